/*
 * Bukkit plugin entry point for a werewolf UHC game, holding static game state (the current
 * Status, the border state and a UUID list) that other classes read through static accessors.
 * onEnable runs the setup in a fixed order: waiting status, roles, item metas, game world and
 * spawn, command executors, listeners, and finally a repeating ping task. onDisable deletes the
 * game world. The class also listens for joins and quits itself, keeping one sidebar
 * ScoreboardSign per online player in the boards map and rewriting the connected-players line on
 * every board whenever someone arrives or leaves.
 */
package fr.ixrolor.lg;

import fr.ixrolor.lg.commands.CmdArmorStand;
import fr.ixrolor.lg.commands.CmdFh;
import fr.ixrolor.lg.commands.CmdForceBorder;
import fr.ixrolor.lg.commands.CmdHost;
import fr.ixrolor.lg.commands.CmdInv;
import fr.ixrolor.lg.commands.CmdKills;
import fr.ixrolor.lg.commands.CmdLg;
import fr.ixrolor.lg.commands.CmdMsg;
import fr.ixrolor.lg.commands.CmdPing;
import fr.ixrolor.lg.commands.CmdSay;
import fr.ixrolor.lg.commands.CmdScenarios;
import fr.ixrolor.lg.commands.CmdUUID;
import fr.ixrolor.lg.commands.CmdY;
import fr.ixrolor.lg.enums.Status;
import fr.ixrolor.lg.events.onBlockBreak;
import fr.ixrolor.lg.events.onCommandExecuted;
import fr.ixrolor.lg.events.onEatChanged;
import fr.ixrolor.lg.events.onEntityDeath;
import fr.ixrolor.lg.events.players.PlayerChat;
import fr.ixrolor.lg.events.players.PlayerCraft;
import fr.ixrolor.lg.events.players.PlayerDamage;
import fr.ixrolor.lg.events.players.PlayerDamageByPlayer;
import fr.ixrolor.lg.events.players.PlayerDeath;
import fr.ixrolor.lg.events.players.PlayerDrop;
import fr.ixrolor.lg.events.players.PlayerInventory;
import fr.ixrolor.lg.events.players.PlayerJoin;
import fr.ixrolor.lg.events.players.PlayerMove;
import fr.ixrolor.lg.events.players.PlayerQuit;
import fr.ixrolor.lg.events.players.PlayerRespawn;
import fr.ixrolor.lg.events.players.onRegen;
import fr.ixrolor.lg.scoreboard.ScoreboardSign;
import fr.ixrolor.lg.tasks.PingTask;
import fr.ixrolor.lg.utils.Groupes;
import fr.ixrolor.lg.utils.Metas;
import fr.ixrolor.lg.utils.Roles;
import fr.ixrolor.lg.utils.Timers;
import fr.ixrolor.lg.world.WorldCreateur;
import fr.ixrolor.lg.world.border.BorderState;
import fr.ixrolor.lg.world.border.Bordure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The Class Main.
 */
public class Main extends JavaPlugin implements Listener
{
	
	/** The instance. */
	public static Main instance;
	
	/** The current. */
	public static Status current;
	
	/** The border state. */
	public static BorderState borderState;
	
	/** The joueursenvie. */
	public static List<UUID> joueursenvie = new ArrayList<UUID>();
	
	/** The boards. */
	public Map<Player, ScoreboardSign> boards = new HashMap<Player, ScoreboardSign>();

	
	/**
	 * On enable.
	 */
	@Override
	public void onEnable()
	{
		// The instance is stored before any other step, so getInstance already returns this plugin
		// to anything called from the setup steps below.
		instance = this;
		// Bukkit's saveDefaultConfig writes the bundled config.yml to the plugin folder only when
		// no file is there yet, so an edited config survives restarts.
		saveDefaultConfig();
		System.out.println("===========================================");
		System.out.println("[Loup-Garou] Mise du jeu en Attente...");
		// The status is set to WAIT before roles, world or listeners exist, so getState never
		// returns null once the plugin is enabled.
		Main.setStatus(Status.WAIT);
		System.out.println("[Loup-Garou] Jeu bien mis en Attente!");
		
		System.out.println("[Loup-Garou] Ajout des roles dans la liste!");
		Roles.addRoles();
		System.out.println("[Loup-Garou] Tous les roles ont éée ajoute!");
		
		System.out.println("[Loup-Garou] Set des Metas des Items");
		Metas.setMetas();
		System.out.println("[Loup-Garou] Toutes les Metas ont bien été mises!");
		
		System.out.println("[Loup-Garou] Génération de la map de jeu");
		// The world is created before generateSpawn is called; the spawn step comes second in this
		// sequence.
		WorldCreateur.createWorld();
		System.out.println("[Loup-Garou] la map à bien été généré");
		
		System.out.println("[Loup-Garou] Création du spawn ..");
		WorldCreateur.generateSpawn();
		System.out.println("[Loup-Garou] Le spawn a bien été crée !");
		
		System.out.println("[Loup-Garou] Chargement des commandes!");
		// Bukkit's getCommand returns null for a name not declared in plugin.yml, so each of these
		// names must be declared there or setExecutor fails during enable.
		getCommand("say").setExecutor(new CmdSay());
		getCommand("msg").setExecutor(new CmdMsg());
		getCommand("inv").setExecutor(new CmdInv());
		getCommand("lg").setExecutor(new CmdLg());
		getCommand("fh").setExecutor(new CmdFh());
		getCommand("y").setExecutor(new CmdY());
		getCommand("uuid").setExecutor(new CmdUUID());
		getCommand("armorstand").setExecutor(new CmdArmorStand());
		getCommand("forceborder").setExecutor(new CmdForceBorder());
		getCommand("host").setExecutor(new CmdHost());
		getCommand("ping").setExecutor(new CmdPing());
		getCommand("kills").setExecutor(new CmdKills());
		getCommand("scenarios").setExecutor(new CmdScenarios());
		System.out.println("[Loup-Garou] Toutes les commandes ont bien été chargées!");
		getServer().setDefaultGameMode(GameMode.ADVENTURE);
		
		System.out.println("[Loup-Garou] Chargement des listeners!");
		// Main registers itself because its own onPlayerJoin and onPlayerQuit handlers maintain
		// the boards map.
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
		getServer().getPluginManager().registerEvents(new PlayerQuit(), this);
		getServer().getPluginManager().registerEvents(new PlayerMove(), this);
		getServer().getPluginManager().registerEvents(new PlayerDrop(), this);
		getServer().getPluginManager().registerEvents(new PlayerDamage(), this);
		getServer().getPluginManager().registerEvents(new PlayerDamageByPlayer(), this);
		getServer().getPluginManager().registerEvents(new PlayerRespawn(), this);
		getServer().getPluginManager().registerEvents(new PlayerDeath(), this);
		getServer().getPluginManager().registerEvents(new PlayerCraft(), this);
		getServer().getPluginManager().registerEvents(new onEntityDeath(), this);
		getServer().getPluginManager().registerEvents(new onCommandExecuted(), this);
		getServer().getPluginManager().registerEvents(new PlayerInventory(), this);
		getServer().getPluginManager().registerEvents(new onBlockBreak(), this);
		getServer().getPluginManager().registerEvents(new onRegen(), this);
		getServer().getPluginManager().registerEvents(new PlayerChat(), this);
		getServer().getPluginManager().registerEvents(new onEatChanged(), this);
		System.out.println("[Loup-Garou] Tous les listeners ont bien été chargées!");
		
		PingTask start = new PingTask(this);
		// Both arguments are in server ticks; at 20 ticks per second, PingTask first runs after
		// one second and then once every second.
		start.runTaskTimer(this, 20, 20);
		
		System.out.println("[Loup-Garou] tout a bien été loadé.");
		System.out.println("============================================");
	}

	
	/**
	 * On disable.
	 */
	@Override
	public void onDisable()
	{
		System.out.println("============================================");
		System.out.println("Suppréssion de la map de jeu..");
			// Deleting the game world on disable means onEnable generates a fresh world on the
			// next start.
			WorldCreateur.delete();
		System.out.println("La map de jeu à bien été supprimé.");
		System.out.println("============================================");
	}
	
	
	/**
	 * Sets the status.
	 *
	 * @param status the new status
	 */
	public static void setStatus(Status status)
	{
		current = status;
	}
	
	
	/**
	 * Gets the single instance of Main.
	 *
	 * @return single instance of Main
	 */
	public static Main getInstance()
	{
		return instance;
	}
	
	
	/**
	 * Gets the state.
	 *
	 * @return the state
	 */
	public static Status getState()
	{
		return current;
	}

	
	/**
	 * On player join.
	 *
	 * @param event the event
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		Player player = event.getPlayer();
		
		// The new player has no board yet, so this loop only refreshes the boards of players who
		// were already connected.
		for(Map.Entry<Player, ScoreboardSign> sign : boards.entrySet())
		{
			// Bukkit fires PlayerJoinEvent once the player is already in the online list, so the
			// count includes the newcomer; with 3 online and a maximum of 20 the line reads 3/20.
			sign.getValue().setLine(0, "§1Connectés :§9 "+ (Bukkit.getOnlinePlayers().size()+"/"+Bukkit.getMaxPlayers()));
		}
		
		// The new board is built and filled before it is put into boards, so the loop above never
		// writes to a half-made board.
		ScoreboardSign scoreboard = new ScoreboardSign(player, "§c§lLG UHC");
		scoreboard.create();
		scoreboard.setLine(0, "§1Connectés :§9 "+ (Bukkit.getOnlinePlayers().size()+"/"+Bukkit.getMaxPlayers()));
		scoreboard.setLine(1, "§3Groupes :§b "+Groupes.groupesLimit);
		scoreboard.setLine(2, "§0 ");
		// Timer, episode, group limit and border are read once, at join time; later changes to
		// these values are not written back to the board in this handler.
		scoreboard.setLine(3, "§4Timer : §c"+Timers.date);
		scoreboard.setLine(4, "§6Episode : §e"+ Timers.épisode);
		scoreboard.setLine(5, "§5 ");
		scoreboard.setLine(6, "§2Border : §a"+Bordure.get());
		// The map is keyed by the Player object, so the entry must be removed on quit for the
		// board to be released.
		boards.put(player, scoreboard);
	}
	
	
	/**
	 * On player quit.
	 *
	 * @param event the event
	 */
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event)
	{
		Player player = event.getPlayer();
		
		for(Map.Entry<Player, ScoreboardSign> sign : boards.entrySet())
		{
			// During PlayerQuitEvent the leaving player is still counted as online, hence the
			// minus one; with 5 online and a maximum of 20 the line reads 4/20. The leaver's own
			// board is also updated here, just before it is destroyed.
			sign.getValue().setLine(0, "§1Connectés :§9 "+ ((Bukkit.getOnlinePlayers().size()-1)+"/"+Bukkit.getMaxPlayers()));
		}
		
		// The check avoids calling destroy on null for a player who never received a board.
		if(boards.containsKey(player))
		{
			// The board is taken out of the map as it is destroyed, so no loop writes to it again.
			boards.remove(player).destroy();
		}
	}

	
	/**
	 * Sets the border state.
	 *
	 * @param state the new border state
	 */
	public static void setBorderState(BorderState state)
	{
		// The border state is only stored here; this class itself never reads it back.
		Main.borderState = state;
	}
}
