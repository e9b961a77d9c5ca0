/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package net.minecraft.server.v1_8_R3;

public interface Packet {
	/** Shows the packet on the screen of the player it was sent to. */
	void show(EntityPlayer player);
}
