/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.block;

public class BlockState {
	private final Block block;
	private final org.bukkit.Material type;

	BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
	}

	public boolean update() {
		block.setType(type);
		return true;
	}
}
