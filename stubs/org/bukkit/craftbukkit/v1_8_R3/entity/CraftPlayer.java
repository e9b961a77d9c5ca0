/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.net.InetSocketAddress;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import standin.StandInServer;

public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(StandInServer server, String name, Location location, InetSocketAddress address) {
		super(server, name, location, address);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/** Prints a chat packet as the client shows it: type 2 in the action bar, others as JSON. */
	public void showChat(String json, String text, byte type) {
		if (type == 2) {
			show(" actionbar", text);
		} else {
			show(" json", json);
		}
	}

	public void showTab(String header, String footer) {
		tabHeader = header;
		tabFooter = footer;
		show(" tab", header + " / " + footer);
	}
}
