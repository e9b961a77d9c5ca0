/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * The stand-in server: loads the plugin as a real server does and plays the players' clients from
 * console lines (see README), printing what each client shows. Its folder is the working directory.
 */
public class StandInServer implements Server {
	private final File pluginFile;
	private final boolean console;
	private final List<String> output = new ArrayList<String>();
	private final List<Player> players = new ArrayList<Player>();
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final CommandSender consoleSender = new CommandSender() {
		public void sendMessage(String message) {
			print("[CONSOLE] " + message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean isOp() {
			return true;
		}
	};
	private GameMode defaultGameMode = GameMode.SURVIVAL;
	private JavaPlugin plugin;
	private URLClassLoader loader;
	private boolean stopped;

	/** Starts a server with the plugin built at pluginFile (a jar or a classes folder) enabled. */
	public StandInServer(File pluginFile, boolean console) {
		this.pluginFile = pluginFile;
		this.console = console;
		Bukkit.setServer(this);
		worlds.put("world", new World(this, "world"));
		enable();
	}

	public static void main(String[] args) throws IOException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		StandInServer server = new StandInServer(new File(args[0]), true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (!server.stopped && (line = in.readLine()) != null) {
			server.run(line);
		}
		if (!server.stopped) {
			server.run("stop");
		}
	}

	public void print(String line) {
		output.add(line);
		if (console) {
			System.out.println(line);
		}
	}

	/** Block coordinates of a location, as printed. */
	public static String at(Location location) {
		return location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ();
	}

	// ---------------------------------------------------------------- plugin loading

	/** Takes the plugin's own classes and resources from the plugin, the host's from the server. */
	private static class PluginClassLoader extends URLClassLoader {
		PluginClassLoader(URL url, ClassLoader parent) {
			super(new URL[] { url }, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				boolean host = name.startsWith("java") || name.startsWith("org.bukkit.") || name.startsWith("net.minecraft.")
						|| name.startsWith("standin.") || name.startsWith("org.apache.") || name.startsWith("com.google.") || name.startsWith("org.yaml.");
				if (loaded == null && !host) {
					try {
						loaded = findClass(name);
					} catch (ClassNotFoundException e) {
						loaded = null;
					}
				}
				return loaded != null ? loaded : super.loadClass(name, resolve);
			}
		}

		@Override
		public URL getResource(String name) {
			URL own = findResource(name);
			return own != null ? own : super.getResource(name);
		}
	}

	private void enable() {
		try {
			loader = new PluginClassLoader(pluginFile.toURI().toURL(), getClass().getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			Map<?, ?> declared = (Map<?, ?>) description.get("commands");
			for (Map.Entry<?, ?> command : declared.entrySet()) {
				Object usage = ((Map<?, ?>) command.getValue()).get("usage");
				// Only each command's usage is read from plugin.yml; aliases and permission are
				// not, so no alias resolves and no permission is checked, unlike on a real server.
				commands.put((String) command.getKey(), new PluginCommand((String) command.getKey(), usage == null ? "" : (String) usage));
			}
			plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.init((String) description.get("name"));
			System.out.println("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + description.get("version"));
			// The plugin's onLoad is never called, where a real server calls it when loading the
			// plugin, before onEnable.
			plugin.onEnable();
		} catch (Exception | LinkageError e) {
			System.out.println("Error occurred while enabling the plugin");
			e.printStackTrace(System.out);
		}
	}

	private void disable() {
		try {
			plugin.onDisable();
		} catch (RuntimeException e) {
			e.printStackTrace(System.out);
		}
		scheduler.cancelTasks(plugin);
		pluginManager.unregisterAll(plugin);
		commands.clear();
		try {
			loader.close();
		} catch (IOException e) {
			e.printStackTrace(System.out);
		}
	}

	/** Disables the plugin and loads it again in a new class loader, with fresh static state. */
	public void reload() {
		disable();
		enable();
	}

	// ---------------------------------------------------------------- what Bukkit asks of the server

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void setDefaultGameMode(GameMode mode) {
		defaultGameMode = mode;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public List<Player> getOnlinePlayers() {
		// A snapshot; a real server returns a live read-only view that later joins and quits
		// change.
		return new ArrayList<Player>(players);
	}

	/** The exact name ignoring case, else the shortest online name that starts with it. */
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
			if (player.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	public Player getPlayer(UUID id) {
		for (Player player : players) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	/** Makes the world and a folder of its name in the server folder. */
	public World createWorld(String name, long seed) {
		if (!worlds.containsKey(name)) {
			worlds.put(name, new World(this, name));
			new File(name).mkdirs();
		}
		return worlds.get(name);
	}

	public boolean unloadWorld(String name) {
		return worlds.remove(name) != null;
	}

	public List<Entity> getNearbyEntities(Entity around, double x, double y, double z) {
		List<Entity> candidates = new ArrayList<Entity>(players);
		candidates.addAll(around.getWorld().getEntities());
		List<Entity> near = new ArrayList<Entity>();
		Location center = around.getLocation();
		for (Entity entity : candidates) {
			Location at = entity.getLocation();
			if (entity != around && at.getWorld() == center.getWorld() && Math.abs(at.getX() - center.getX()) <= x
					&& Math.abs(at.getY() - center.getY()) <= y && Math.abs(at.getZ() - center.getZ()) <= z) {
				near.add(entity);
			}
		}
		return near;
	}

	private <T extends Event> T call(T event) {
		return pluginManager.callEvent(event);
	}

	// ---------------------------------------------------------------- what happens to players

	public void quit(Player player) {
		if (players.contains(player)) {
			player.closeInventory();
			String message = call(new PlayerQuitEvent(player, "\u00a7e" + player.getName() + " left the game")).getQuitMessage();
			players.remove(player);
			broadcastIfSet(message);
		}
	}

	private void broadcastIfSet(String message) {
		if (message != null && !message.isEmpty()) {
			Bukkit.broadcastMessage(message);
		}
	}

	/** Damage from a cause, or from an entity (damager) that a player may have sent (attacker). */
	private void damage(Player victim, double amount, DamageCause cause, Entity damager, Player attacker) {
		if (victim.dead || victim.getGameMode() == GameMode.SPECTATOR) {
			return;
		}
		EntityDamageEvent event = call(damager == null ? new EntityDamageEvent(victim, cause, amount) : new EntityDamageByEntityEvent(damager, victim, cause, amount));
		if (!event.isCancelled()) {
			if (attacker != null) {
				victim.lastDamager = attacker;
			}
			// The event's raw damage comes off whole: armour and effects do not lower it, and no
			// invulnerability ticks follow, unlike on a real server.
			victim.setHealth(Math.max(0, victim.getHealth() - event.getDamage()));
		}
	}

	public void kill(Player player) {
		player.dead = true;
		Location at = player.getLocation();
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack item : player.getInventory().getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		for (ItemStack item : player.getInventory().getArmorContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		// The death message is always the name followed by "died"; a real server words it by the
		// cause of death.
		PlayerDeathEvent event = call(new PlayerDeathEvent(player, drops, player.getName() + " died"));
		if (!event.getKeepInventory()) {
			for (ItemStack item : drops) {
				at.getWorld().dropItemNaturally(at, item);
			}
			player.getInventory().clear();
			player.getInventory().setArmorContents(new ItemStack[4]);
		}
		broadcastIfSet(event.getDeathMessage());
	}

	public void respawn(Player player) {
		if (player.dead) {
			player.dead = false;
			player.lastDamager = null;
			player.setHealth(player.getMaxHealth());
			player.setFoodLevel(20);
			player.teleport(call(new PlayerRespawnEvent(player, player.getWorld().getSpawnLocation())).getRespawnLocation());
		}
	}

	/** Runs a command typed by a player, or by the console (player null). */
	private void command(Player player, String line) {
		CommandSender sender = player == null ? consoleSender : player;
		// Console commands fire no event here; a real server fires a ServerCommandEvent for them
		// first.
		if (player != null) {
			PlayerCommandPreprocessEvent event = call(new PlayerCommandPreprocessEvent(player, line));
			if (event.isCancelled()) {
				return;
			}
			line = event.getMessage();
		}
		String[] words = line.substring(1).split(" ");
		String label = words[0].toLowerCase();
		PluginCommand command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length)) && !command.getUsage().isEmpty()) {
				for (String usage : command.getUsage().replace("<command>", label).split("\n")) {
					sender.sendMessage(usage);
				}
			}
		} catch (RuntimeException | LinkageError e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace(System.out);
		}
	}

	private void chat(Player player, String text) {
		// Fired on the calling thread, whereas a real server fires this event off the main thread
		// for chat sent by a client.
		AsyncPlayerChatEvent async = call(new AsyncPlayerChatEvent(player, text));
		if (!async.isCancelled()) {
			PlayerChatEvent event = new PlayerChatEvent(player, async.getMessage());
			event.setFormat(async.getFormat());
			if (!call(event).isCancelled()) {
				print("[chat] " + String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
			}
		}
	}

	/** Clicks a slot of the open window (its own slots, then the player's 36), or of the inventory. */
	private void click(Player player, int slot) {
		Inventory window = player.getOpenWindow();
		Inventory top = window != null ? window : player.getInventory();
		Inventory clicked = top;
		int index = slot;
		if (window != null && slot >= window.getSize()) {
			clicked = player.getInventory();
			index = slot - window.getSize();
		}
		ItemStack current = clicked.getItem(index);
		// The window-wide slot goes to getSlot; in Bukkit, getSlot counts within the clicked
		// inventory and the window-wide number comes from getRawSlot.
		if (!call(new InventoryClickEvent(player, top, current, slot)).isCancelled() && current != null && clicked.getItem(index) == current) {
			// The stack is taken up on the cursor.
			player.cursor = current;
			clicked.setItem(index, null);
		}
	}

	private void drop(Player player, int slot) {
		ItemStack stack = player.getInventory().getItem(slot);
		// Changing the event's item does not change what is dropped, which is the slot's own
		// stack; on a real server the event's item is the dropped entity itself.
		if (stack != null && !call(new PlayerDropItemEvent(player, new Item(player.getLocation(), stack.clone()))).isCancelled()) {
			player.getInventory().setItem(slot, null);
			player.getWorld().dropItemNaturally(player.getLocation(), stack);
		}
	}

	/** Right-click with the held item; food is eaten. */
	private void use(Player player) {
		ItemStack held = player.getInventory().getItem(player.heldSlot);
		if (!call(new PlayerInteractEvent(player, held)).isCancelled() && held != null && held.getType().isEdible()
				&& player.getInventory().getItem(player.heldSlot) == held) {
			// One item is eaten at once, with no PlayerItemConsumeEvent and no food gained, where
			// a real server does both after the eating time.
			held.setAmount(held.getAmount() - 1);
			if (held.getAmount() <= 0) {
				player.getInventory().setItem(player.heldSlot, null);
			}
		}
	}

	private void move(Player player, double x, double y, double z) {
		Location from = player.getLocation();
		player.teleport(new Location(player.getWorld(), x, y, z));
		if (call(new PlayerMoveEvent(player, from, player.getLocation())).isCancelled()) {
			player.teleport(from);
		}
	}

	private void slay(Player player, EntityType type, List<ItemStack> drops) {
		Location at = player.getLocation();
		call(new EntityDeathEvent(new LivingEntity(at, type, UUID.randomUUID()), drops));
		for (ItemStack item : drops) {
			at.getWorld().dropItemNaturally(at, item);
		}
	}

	private void show(Player player) {
		String me = "[" + player.getName() + " show] ";
		print(me + "health " + player.getHealth() + "/" + player.getMaxHealth() + " food " + player.getFoodLevel() + " level " + player.getLevel()
				+ " exp " + player.getExp() + " mode " + player.getGameMode() + (player.dead ? " dead" : ""));
		print(me + "at " + player.getLocation());
		for (PotionEffect effect : player.getActivePotionEffects()) {
			print(me + "effect " + effect);
		}
		print(me + "name " + player.getDisplayName() + " list " + player.getPlayerListName());
		if (player.getCompassTarget() != null) {
			print(me + "compass " + player.getCompassTarget());
		}
		for (int slot = 0; slot < 36; slot++) {
			if (player.getInventory().getItem(slot) != null) {
				print(me + "slot " + slot + " " + player.getInventory().getItem(slot));
			}
		}
		ItemStack[] armor = player.getInventory().getArmorContents();
		for (int slot = 0; slot < 4; slot++) {
			if (armor[slot] != null) {
				print(me + "armour " + slot + " " + armor[slot]);
			}
		}
		if (player.cursor != null) {
			print(me + "cursor " + player.cursor);
		}
		Inventory window = player.getOpenWindow();
		if (window != null) {
			print(me + "window " + window.getTitle());
			for (int slot = 0; slot < window.getSize(); slot++) {
				if (window.getItem(slot) != null) {
					print(me + "window " + slot + " " + window.getItem(slot));
				}
			}
		}
		Objective sidebar = player.getScoreboard() == null ? null : player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			print(me + "sidebar " + sidebar.getDisplayName());
			for (String line : sidebar.getEntriesByScore()) {
				print(me + "sidebar " + line);
			}
		}
		if (player.tabHeader != null) {
			print(me + "tab " + player.tabHeader + " / " + player.tabFooter);
		}
	}

	// ---------------------------------------------------------------- the console

	/** Runs one console line (see README) and returns what it printed. */
	public List<String> run(String line) {
		int from = output.size();
		print("> " + line);
		if (!stopped && !line.trim().isEmpty() && !line.startsWith("#")) {
			try {
				runLine(line.trim());
			} catch (RuntimeException e) {
				print("Bad line: " + e);
			}
		}
		return new ArrayList<String>(output.subList(from, output.size()));
	}

	private void runLine(String line) {
		String[] w = line.split(" ");
		if (line.startsWith("/")) {
			command(null, line);
		} else if (w[0].equals("join")) {
			if (getPlayer(w[1]) == null || !getPlayer(w[1]).getName().equals(w[1])) {
				Player player = new CraftPlayer(this, w[1], worlds.get("world").getSpawnLocation(),
						new InetSocketAddress("127.0.0.1", 50000 + players.size()));
				player.setOp(w.length > 2 && w[2].equals("op"));
				player.setGameMode(defaultGameMode);
				players.add(player);
				// Only PlayerJoinEvent fires; a real server fires AsyncPlayerPreLoginEvent and
				// PlayerLoginEvent before it.
				broadcastIfSet(call(new PlayerJoinEvent(player, "\u00a7e" + w[1] + " joined the game")).getJoinMessage());
			}
		} else if (w[0].equals("tick")) {
			for (int i = Integer.parseInt(w[1]); i > 0; i--) {
				scheduler.tick();
				for (World world : new ArrayList<World>(worlds.values())) {
					world.tick();
				}
			}
		} else if (w[0].equals("setblock")) {
			worlds.get(w[1]).setTypeAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), Material.valueOf(w[5]));
		} else if (w[0].equals("stop")) {
			disable();
			stopped = true;
		} else {
			Player player = getPlayer(w[w[0].equals("show") || w[0].equals("quit") ? 1 : 0]);
			if (player == null) {
				throw new IllegalArgumentException("no player " + w[1]);
			}
			String rest = line.substring(line.indexOf(' ') + 1);
			String action = w[0].equals("show") || w[0].equals("quit") ? w[0] : w[1];
			if (action.startsWith("/")) {
				command(player, rest);
			} else if (action.equals("show")) {
				show(player);
			} else if (action.equals("quit")) {
				quit(player);
			} else if (action.equals("chat")) {
				chat(player, rest.substring(5));
			} else if (action.equals("hold")) {
				player.heldSlot = Integer.parseInt(w[2]);
			} else if (action.equals("use")) {
				use(player);
			} else if (action.equals("click")) {
				click(player, Integer.parseInt(w[2]));
			} else if (action.equals("close")) {
				player.closeInventory();
			} else if (action.equals("drop")) {
				drop(player, Integer.parseInt(w[2]));
			} else if (action.equals("move")) {
				move(player, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			} else if (action.equals("break")) {
				Block block = player.getWorld().getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				if (!call(new BlockBreakEvent(block, player, 0)).isCancelled()) {
					block.breakNaturally();
				}
			} else if (action.equals("craft")) {
				final ItemStack result = new ItemStack(Material.valueOf(w[2]));
				if (!call(new CraftItemEvent(() -> result.clone(), player)).isCancelled()) {
					// The result goes straight into the inventory; in a real crafting grid a plain
					// click puts it on the cursor.
					player.getInventory().addItem(result);
				}
			} else if (action.equals("hit")) {
				damage(getPlayer(w[2]), Double.parseDouble(w[3]), DamageCause.ENTITY_ATTACK, player, player);
			} else if (action.equals("shoot")) {
				damage(getPlayer(w[2]), Double.parseDouble(w[3]), DamageCause.PROJECTILE, new Arrow(player.getLocation(), player), player);
			} else if (action.equals("damage")) {
				damage(player, Double.parseDouble(w[3]), DamageCause.valueOf(w[2]), null, null);
			} else if (action.equals("hunger")) {
				FoodLevelChangeEvent event = call(new FoodLevelChangeEvent(player, player.getFoodLevel() - 1));
				if (!event.isCancelled()) {
					player.setFoodLevel(event.getFoodLevel());
				}
			} else if (action.equals("regen")) {
				EntityRegainHealthEvent event = call(new EntityRegainHealthEvent(player, Double.parseDouble(w[2]), EntityRegainHealthEvent.RegainReason.SATIATED));
				if (!event.isCancelled()) {
					player.setHealth(Math.min(player.getMaxHealth(), player.getHealth() + event.getAmount()));
				}
			} else if (action.equals("slay")) {
				List<ItemStack> drops = new ArrayList<ItemStack>();
				for (int i = 3; i < w.length; i++) {
					drops.add(new ItemStack(Material.valueOf(w[i])));
				}
				slay(player, EntityType.valueOf(w[2]), drops);
			} else {
				throw new IllegalArgumentException("unknown action " + action);
			}
		}
	}
}
