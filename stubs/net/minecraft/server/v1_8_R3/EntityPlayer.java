/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class EntityPlayer {
	private final CraftPlayer bukkitEntity;
	public PlayerConnection playerConnection = new PlayerConnection(this);
	/** The client's ping in milliseconds; 0 on the loopback. */
	public int ping;

	public EntityPlayer(CraftPlayer bukkitEntity) {
		this.bukkitEntity = bukkitEntity;
	}

	public CraftPlayer getBukkitEntity() {
		return bukkitEntity;
	}
}
