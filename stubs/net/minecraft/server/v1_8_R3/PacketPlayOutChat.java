/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
	private final IChatBaseComponent a;
	private final byte b;

	public PacketPlayOutChat(IChatBaseComponent component) {
		this(component, (byte) 1);
	}

	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		a = component;
		b = type;
	}

	public void show(EntityPlayer player) {
		player.getBukkitEntity().showChat(a.json(), a.text(), b);
	}
}
