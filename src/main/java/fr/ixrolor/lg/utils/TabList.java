/*
 * Sends one player a tab-list header and footer by building the v1_8_R3 server packet directly.
 * Both strings become JSON chat components, the footer is put into the packet by reflection, and
 * the packet is sent on the player's connection.
 */
package fr.ixrolor.lg.utils;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabList {

	public static void sendHeaderFooter(Player player, String header, String footer) {
		// Each string is wrapped as a one-field JSON object with a "text" key and parsed by the
		// server's chat serializer.
		IChatBaseComponent headerComponent = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + header + "\"}");
		IChatBaseComponent footerComponent = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + footer + "\"}");
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(headerComponent);
		try {
			// The constructor only takes the header; the footer is the private field "b".
			Field field = PacketPlayOutPlayerListHeaderFooter.class.getDeclaredField("b");
			field.setAccessible(true);
			field.set(packet, footerComponent);
		} catch (Exception e) {
			// If the field cannot be set, the stack trace is printed and the packet is still sent,
			// carrying only the header.
			e.printStackTrace();
		}
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
	}
}
