/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit;

/** Minecraft 1.8 ids; the last two arguments are the largest stack and whether it can be eaten. */
public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), BEDROCK(7), GRAVEL(13), GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), LOG(17),
	TNT(46), BOOKSHELF(47), OBSIDIAN(49), TORCH(50), DIAMOND_ORE(56), STAINED_GLASS(95), TRIPWIRE_HOOK(131),
	EMERALD_BLOCK(133), ANVIL(145), REDSTONE_BLOCK(152), STAINED_CLAY(159), STAINED_GLASS_PANE(160), BARRIER(166),
	FLINT_AND_STEEL(259, 1, false), BOW(261, 1, false), ARROW(262), COAL(263), DIAMOND(264), IRON_INGOT(265),
	GOLD_INGOT(266), DIAMOND_SWORD(276, 1, false), IRON_HELMET(306, 1, false), IRON_CHESTPLATE(307, 1, false),
	IRON_LEGGINGS(308, 1, false), IRON_BOOTS(309, 1, false), DIAMOND_BOOTS(313, 1, false), PORK(319, 64, true),
	GRILLED_PORK(320, 64, true), PAINTING(321), GOLDEN_APPLE(322, 64, true), SIGN(323, 16, false), REDSTONE(331),
	PAPER(339), BOOK(340), COMPASS(345), FISHING_ROD(346, 1, false), GLOWSTONE_DUST(348), DIODE(356),
	RAW_BEEF(363, 64, true), COOKED_BEEF(364, 64, true), RAW_CHICKEN(365, 64, true), COOKED_CHICKEN(366, 64, true),
	POTION(373, 1, false), EMERALD(388), BAKED_POTATO(393, 64, true), EMPTY_MAP(395), ENCHANTED_BOOK(403, 1, false),
	REDSTONE_COMPARATOR(404), RABBIT(411, 64, true), COOKED_RABBIT(412, 64, true), NAME_TAG(421),
	MUTTON(423, 64, true), COOKED_MUTTON(424, 64, true), BANNER(425, 16, false);

	private final int id;
	private final int maxStackSize;
	private final boolean edible;

	Material(int id) {
		this(id, 64, false);
	}

	Material(int id, int maxStackSize, boolean edible) {
		this.id = id;
		this.maxStackSize = maxStackSize;
		this.edible = edible;
	}

	public int getId() {
		return id;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	public boolean isEdible() {
		return edible;
	}
}
