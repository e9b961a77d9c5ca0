/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scoreboard.Scoreboard;

import standin.StandInServer;

/** A connected client; the state its screen shows lives here, the rules in StandInServer. */
public class Player extends HumanEntity implements CommandSender, ProjectileSource {
	private final StandInServer server;
	private final String name;
	private final InetSocketAddress address;
	private boolean op;
	private double health = 20;
	private double maxHealth = 20;
	private int foodLevel = 20;
	private int level;
	private float exp;
	private GameMode gameMode;
	private boolean flying;
	private boolean allowFlight;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Inventory openWindow;
	private Location compassTarget;
	private String displayName;
	private String playerListName;
	private Scoreboard scoreboard;
	public Player lastDamager;
	public boolean dead;
	public int heldSlot;
	public org.bukkit.inventory.ItemStack cursor;
	public String tabHeader;
	public String tabFooter;

	public Player(StandInServer server, String name, Location location, InetSocketAddress address) {
		super(location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
		this.server = server;
		this.name = name;
		this.address = address;
		this.displayName = name;
		this.playerListName = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	/** Prints what the client shows, as "[NAME kind] text"; a client that left shows nothing. */
	protected void show(String kind, String text) {
		if (server.getOnlinePlayers().contains(this)) {
			server.print("[" + name + kind + "] " + text);
		}
	}

	@Override
	public void sendMessage(String message) {
		show("", message);
	}

	public void sendTitle(String title, String subtitle) {
		show(" title", title + " / " + subtitle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show(" sound", sound.name());
	}

	public void kickPlayer(String reason) {
		show(" kicked", reason);
		server.quit(this);
	}

	public Player.Spigot spigot() {
		return new Spigot();
	}

	/** Spigot's extra player methods. */
	public class Spigot {
		public void respawn() {
			server.respawn(Player.this);
		}
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double value) {
		if (value < 0 || value > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + " (" + value + ")");
		}
		health = value;
		if (value == 0 && !dead) {
			server.kill(this);
		}
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double value) {
		maxHealth = value;
		health = Math.min(health, value);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int value) {
		level = value;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float value) {
		exp = value;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		flying = value;
	}

	public void setAllowFlight(boolean value) {
		allowFlight = value;
		flying &= value;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void updateInventory() {
	}

	public Inventory getOpenWindow() {
		return openWindow;
	}

	public void openInventory(Inventory window) {
		openWindow = window;
		show(" window", window.getTitle());
	}

	@Override
	public void closeInventory() {
		openWindow = null;
	}

	public Location getCompassTarget() {
		return compassTarget;
	}

	public void setCompassTarget(Location target) {
		compassTarget = target.clone();
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String value) {
		displayName = value;
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public void setPlayerListName(String value) {
		playerListName = value;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}

	public Player getKiller() {
		return dead ? lastDamager : null;
	}
}
