/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
	private IChatBaseComponent a;
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
		a = header;
	}

	public void show(EntityPlayer player) {
		player.getBukkitEntity().showTab(a == null ? "" : a.text(), b == null ? "" : b.text());
	}
}
