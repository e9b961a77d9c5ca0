/*
 * Tracks the state of the wolf role that can infect a wolf's victim, and prompts that role in chat
 * when a player dies to a wolf. The prompt is sent twice: first as a plain message, then as a raw
 * JSON chat packet whose click runs the infect command for the dead player.
 */
package fr.ixrolor.lg.camps.lg;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Ipdl {
    public static boolean canEncoreRevive = true;
    public static UUID PlayerRevive;
    public static boolean hasRevive = false;
    public static boolean canRevive = false;
    public static boolean revive = false;
    public static void sendCanRevive(Player mort) {
        // The role holder is found through LoupGarous.Ipdl, so that UUID must be set and its
        // player online before this is called.
        Player Ipdl = Bukkit.getPlayer(LoupGarous.Ipdl);
        Ipdl.sendMessage("§9§l" + mort.getName() + "§9 est mort des griffes d'un Loup vous pouvez l'infecter avec la commande /lg infecter pour qu'il devienne a son tour un Loup-Garou!");
        PlayerConnection connection = ((CraftPlayer) Ipdl).getHandle().playerConnection;
        IChatBaseComponent baseComponent;
        PacketPlayOutChat packet;
        // The dead player's name goes into the click value, so clicking for a player named Steve
        // runs /lg infecter Steve.
        baseComponent = IChatBaseComponent.ChatSerializer.a("{\"text\":\"[Cliquez ici pour infecter le joueur]\",\"color\":\"green\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/lg infecter " + mort.getName() + "\"}}");
        packet = new PacketPlayOutChat(baseComponent);
        connection.sendPacket(packet);
    }
}
