/*
 * Holds the Sorciere's UUID and revive flags, and prompts her when a player dies. The prompt is a
 * plain message naming the dead player and the save command, then a raw JSON chat packet whose
 * click runs that same command.
 */
package fr.ixrolor.lg.camps.village;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Sorciere {
    public static UUID Soso;
    public static boolean hasRevive = false;
    public static boolean canRevive = false;
    public static boolean revive = false;
    public static void sendCanRevive(Player mort) {
        // The local Player shadows the static UUID of the same name. The UUID must be set and its
        // player online, or the calls below have no player to work on.
        Player Soso = Bukkit.getPlayer(Sorciere.Soso);
        Soso.sendMessage("§9§l" + mort.getName() + "§9 est mort vous pouvez le ressuciter avec la commande /lg sauver "+ mort.getName() + " ou en cliquant le message suivant : ");
        PlayerConnection connection = ((CraftPlayer) Soso).getHandle().playerConnection;
        IChatBaseComponent baseComponent;
        PacketPlayOutChat packet;
        // The packet is built from the server's internal chat serializer, so this ties the class
        // to the v1_8_R3 server. Clicking for a player named Alex runs /lg sauver Alex.
        baseComponent = IChatBaseComponent.ChatSerializer.a("{\"text\":\"[Cliquez ici pour ressuciter le joueur]\",\"color\":\"green\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/lg sauver "+ mort.getName() + "\"}}");
        packet = new PacketPlayOutChat(baseComponent);
        connection.sendPacket(packet);
    }
}
