/*
 * Runs each player's death countdown after a respawn and settles it as either a revival or a final
 * death. On respawn the player is parked at a fixed point and a one-second repeating task counts
 * down from a stored value. A pending Infect or Sorcière revival, or the Ancien's one spare life
 * at the seventh second left, returns the player to a random spot in survival and cancels the
 * task. When the count reaches 0 the death is made final: camp counters in Win are lowered, the
 * killer is rewarded, the stuff is dropped, and a lover's partner dies with them. The static maps
 * and list are shared with the death and revival code, keyed by player UUID.
 */
package fr.ixrolor.lg.events.players;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.camps.assassin.Assassin;
import fr.ixrolor.lg.camps.couple.Couple;
import fr.ixrolor.lg.camps.lg.LoupGarous;
import fr.ixrolor.lg.camps.village.Ancien;
import fr.ixrolor.lg.camps.village.EnfantSauvage;
import fr.ixrolor.lg.camps.village.Trublion;
import fr.ixrolor.lg.camps.village.Village;
import fr.ixrolor.lg.camps.village.Voleur;
import fr.ixrolor.lg.enums.Status;
import fr.ixrolor.lg.utils.Composition;
import fr.ixrolor.lg.utils.PlayerDeathed;
import fr.ixrolor.lg.utils.Revive;
import fr.ixrolor.lg.utils.Roles;
import fr.ixrolor.lg.utils.Son;
import fr.ixrolor.lg.utils.Stuff;
import fr.ixrolor.lg.utils.Win;
import fr.ixrolor.lg.world.tp.Teleportation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerRespawn implements Listener {

    /**
     * Countdown start per player, read once when each task is created; every revival here writes
     * 10 back so the next death starts from 10.
     */
    public static Map<UUID, Integer> playerTimer = new HashMap<>();
    /**
     * Scheduler task id of each player's countdown, kept so a revival, a final death or a lover's
     * death can cancel it.
     */
    public static Map<UUID, Integer> playerTask = new HashMap<>();
    /**
     * Players whose countdown is still running; a final death and each revival remove them, and
     * the couple branch uses it to tell whether the partner is also mid-countdown.
     */
    public static List<UUID> isRespawning = new ArrayList<>();

    /**
     * Parks the player, marks them as respawning and starts the countdown task, storing its id
     * under the player's UUID.
     */
    @EventHandler
    public static void onPlayerRespawn(PlayerRespawnEvent event){
        Player player = event.getPlayer();
        // Every respawn goes to this fixed point in the world named "world", whatever the
        // countdown later decides.
        event.setRespawnLocation(new Location(Bukkit.getWorld("world"), 0, 239, 0));
        isRespawning.add(player.getUniqueId());

        // Counts down once per second; the player can still be revived before the timer reaches 0
        playerTask.put(player.getUniqueId(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new BukkitRunnable(){
            // Unboxing the stored value means playerTimer must already hold an entry for this
            // player, or creating the task throws a NullPointerException.
            int timer = playerTimer.get(player.getUniqueId());

            @Override
            public void run() {
                // The task first runs with no delay, so a stored 10 gives 9 on the first run and 0
                // on the tenth run, at tick 180, about nine seconds after respawn.
                timer--;
                // The pending infection is matched by comparing this player's UUID with
                // Revive.playerRes_INFECT using ==, and it is checked on every run until the timer
                // reaches 0.
                if(Revive.playerRes_INFECT == player.getUniqueId()) {
                    // Random x and z in 0 to 999 of Teleportation.current, with y taken from the
                    // highest block there, so the revived player lands on the surface.
                    int x = new Random().nextInt(1000);
                    int z = new Random().nextInt(1000);
                    player.teleport(new Location(Teleportation.current, x, Teleportation.current.getHighestBlockAt(x, z).getY(), z));
                    player.setGameMode(GameMode.SURVIVAL);
                    isRespawning.remove(player.getUniqueId());
                    PlayerDeathed.morts.remove(player.getUniqueId());
                    player.sendMessage("§9Vous vous êtes fait infecté par l'Infect Père des loups vous êtes maintenant du camp des loups!");
                    player.sendMessage("§9/lg list pour plus d'infos");
                    // Clearing the field stops the same revival from firing again in a later
                    // countdown.
                    Revive.playerRes_INFECT = null;
                    // Cancelling stops later runs, but this run still goes on, so the local timer
                    // is reset too: the Ancien and final-death checks below must not match.
                    Bukkit.getScheduler().cancelTask(playerTask.get(player.getUniqueId()));
                    // This resets the stored countdown for the player's next death.
                    playerTimer.put(player.getUniqueId(), 10);
                    timer = 10;
                }

                // Same revival as the infection, for the Sorcière, and again the player's camp
                // lists are left alone.
                if(Revive.playerRes_SOSO == player.getUniqueId()){
                    int x = new Random().nextInt(1000);
                    int z = new Random().nextInt(1000);
                    player.teleport(new Location(Teleportation.current, x, Teleportation.current.getHighestBlockAt(x, z).getY(), z));
                    player.setGameMode(GameMode.SURVIVAL);
                    player.sendMessage("§aLa Sorcière a décidé de vous réssuciter!");
                    isRespawning.remove(player.getUniqueId());
                    PlayerDeathed.morts.remove(player.getUniqueId());
                    Revive.playerRes_SOSO = null;
                    Bukkit.getScheduler().cancelTask(playerTask.get(player.getUniqueId()));
                    playerTimer.put(player.getUniqueId(), 10);
                    timer = 10;
                }

                // With a start of 10 this is the third run, about two seconds after respawn.
                if(timer == 7) {
                    if(Ancien.Ancien == player.getUniqueId()){
                        if(!Ancien.repop) {
                            int x = new Random().nextInt(1000);
                            int z = new Random().nextInt(1000);
                            player.teleport(new Location(Teleportation.current, x, Teleportation.current.getHighestBlockAt(x, z).getY(), z));
                            player.setGameMode(GameMode.SURVIVAL);
                            player.sendMessage("§aVous avez utilisez votre deuxième vie, par conséquant, si vous mourrez une autre fois vous mourrez instantanément");
                            isRespawning.remove(player.getUniqueId());
                            PlayerDeathed.morts.remove(player.getUniqueId());
                            // Marks the spare life as used, so the Ancien's next death takes the
                            // else path.
                            Ancien.repop = true;
                            // The local timer stays at 7 after the cancel, so the timer == 0 block
                            // below skips this last run.
                            Bukkit.getScheduler().cancelTask(playerTask.get(player.getUniqueId()));
                            playerTimer.put(player.getUniqueId(), 10);
                        }else {
                            // With the spare life already spent, jumping to 0 makes the death
                            // final in this same run instead of waiting seven more seconds.
                            timer = 0;
                        }
                    }
                }

                // Final death: each step below runs once, in this order, before the task is
                // cancelled.
                if(timer == 0) {
                    if(LoupGarous.PasLgb.contains(player.getUniqueId())) {
                        LoupGarous.Lgs.remove(player.getUniqueId());
                        LoupGarous.PasLgb.remove(player.getUniqueId());
                       Win.removeLg();
                    }else if(Village.village.contains(player.getUniqueId()) && (Couple.Cupidon != player.getUniqueId() || PlayerDeathed.morts.contains(Couple.couple1))) {
                        Win.removeVillage();
                    }else if(Couple.couples.contains(player.getUniqueId()) || Couple.Cupidon == player.getUniqueId()) {
                        // A lover leaves no count here (the couple's is lowered below). The Cupidon
                        // is counted in the couple until both lovers are dead, then in the village.
                        if(Couple.Cupidon == player.getUniqueId())
                            Win.removeCouple();
                    }else if(Assassin.Assassin == player.getUniqueId()){
                        Win.removeAssassin();
                    }else if(LoupGarous.Lgb == player.getUniqueId()){
                        Win.removeLgb();
                    }
                    Composition.remove(player);
                    if (!LoupGarous.Lgs.isEmpty()) {
                        if(LoupGarous.Lgs.contains(PlayerDeath.playerKiller.get(player.getUniqueId())) && Bukkit.getPlayer(PlayerDeath.playerKiller.get(player.getUniqueId())) != null) {
                            Bukkit.getPlayer(PlayerDeath.playerKiller.get(player.getUniqueId())).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1200, 0, false, false));
                            Bukkit.getPlayer(PlayerDeath.playerKiller.get(player.getUniqueId())).addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 2400, 1));
                        }
                    }

                    // Roles leave rolesPlayers1 when their players die for good, so a dead
                    // Assassin or Voleur no longer triggers these checks. The Assassin's reward is
                    // 60 ticks, 3 s each.
                    if(Roles.rolesPlayers1.containsValue("Assassin")) {
                        if (Assassin.Assassin == PlayerDeath.playerKiller.get(player.getUniqueId()) && Bukkit.getPlayer(Assassin.Assassin) != null) {
                            Bukkit.getPlayer(PlayerDeath.playerKiller.get(player.getUniqueId())).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60, 0, false, false));
                            Bukkit.getPlayer(PlayerDeath.playerKiller.get(player.getUniqueId())).addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 60, 1));
                        }
                    }

                    if(Roles.rolesPlayers1.containsValue("Voleur")) {
                        // When the Voleur made its first kill, it takes the dead player's role
                        // through sendNewRole. Its later kills are ordinary kills.
                        if(!Voleur.hasVoled && Voleur.voleur == PlayerDeath.playerKiller.get(player.getUniqueId())){
                            Voleur.hasVoled = true;
                            Voleur.sendNewRole(player);
                            if(Couple.couple.contains(player.getUniqueId())) Couple.voled(player, Bukkit.getPlayer(Voleur.voleur));
                        }
                    }

                    Main.joueursenvie.remove(player.getUniqueId());

                    // The victim is marked dead before the couple check, so the Cupidon test at
                    // the end of that branch sees an up-to-date list.
                    PlayerDeathed.morts.add(player.getUniqueId());
                    isRespawning.remove(player.getUniqueId());

                    if(Couple.couple.contains(player.getUniqueId())){
                        Couple.couple.remove(player.getUniqueId());
                        // After the victim is removed, the first remaining entry is taken as the
                        // partner, so the list is expected to hold the two lovers.
                        Player autre = Bukkit.getPlayer(Couple.couple.get(0));
                        Location loc = PlayerDeath.deathLocations.get(player.getUniqueId());
                        Son.mort();

                        Main.joueursenvie.remove(autre.getUniqueId());
                        PlayerDeathed.morts.add(autre.getUniqueId());
                        // A partner still waiting to respawn has its own countdown, which is
                        // cancelled here, and its stuff is dropped where it died.
                        Location autreLoc = isRespawning.remove(autre.getUniqueId()) ? PlayerDeath.deathLocations.get(autre.getUniqueId()) : autre.getLocation();
                        if(playerTask.containsKey(autre.getUniqueId())) Bukkit.getScheduler().cancelTask(playerTask.get(autre.getUniqueId()));
                        Bukkit.broadcastMessage("§c§m----------------------------------");
                        Bukkit.broadcastMessage("§4§l " + player.getName() + " §4est mort il était §o" + Roles.rolesPlayers.get(player.getUniqueId()));
                        Bukkit.broadcastMessage("§c§m----------------------------------");
                        player.setDisplayName("§8" + player.getName() + " §o" + "[" + Roles.rolesPlayers.get(player.getUniqueId()) + "]");
                        player.setPlayerListName("§8" + player.getName() + " §o" + "[" + Roles.rolesPlayers.get(player.getUniqueId()) + "]");
                        Bukkit.broadcastMessage("§c§m----------------------------------");
                        Bukkit.broadcastMessage("§5\u2764 §4§l " + autre.getName() + " §4dans un élant de chagrin, rejoint §l" + player.getName() + "§4 dans sa tombe RIP, il était §o" + Roles.rolesPlayers.get(autre.getUniqueId()) + " §5\u2764");
                        Bukkit.broadcastMessage("§c§m----------------------------------");
                        autre.setDisplayName("§8" + autre.getName() + " §o" + "[" + Roles.rolesPlayers.get(autre.getUniqueId()) + "]");
                        autre.setPlayerListName("§8" + autre.getName() + " §o" + "[" + Roles.rolesPlayers.get(autre.getUniqueId()) + "]");
                        Stuff.dropStuff(loc, player);
                        Stuff.dropStuff(autreLoc, autre);
                        Roles.rolesPlayers1.remove(player.getUniqueId());
                        Roles.rolesPlayers1.remove(autre.getUniqueId());
                        // One removal for each lover; if the Cupidon is still alive it also moves
                        // from the couple count to the village count. With a couple count of 3
                        // (two lovers and the Cupidon) this brings it to 0 and adds 1 to the
                        // village.
                        Win.removeCouple();
                        Win.removeCouple();
                        if (!PlayerDeathed.morts.contains(Couple.Cupidon)) {
                            Win.removeCouple();
                            Win.addVillage();
                        }
                        // Resets the local count so no later run, before the cancel takes effect,
                        // can match 0 again.
                        timer = 10;

                        // Here the Trublion's death teleports every online player, spectators
                        // included, while the single-death branch moves only the players in
                        // joueursenvie.
                        if(player.getUniqueId() == Trublion.Trubli){
                            Bukkit.broadcastMessage("§c§lLe Trublion est mort, par conséquant, tout le monde a été téléporté aléatoirement sur la carte!");
                            for(Player players : Bukkit.getOnlinePlayers()){
                                int x = new Random().nextInt(1000);
                                int z = new Random().nextInt(1000);
                                players.teleport(new Location(Teleportation.current, x, Teleportation.current.getHighestBlockAt(x, z).getY(), z));
                            }
                        }
                        player.setGameMode(GameMode.SPECTATOR);
                        autre.setGameMode(GameMode.SPECTATOR);
                        PlayerDeath.deathLocations.remove(player);
                        // Stops later runs of this task; the partner's task, if any, was already
                        // cancelled above.
                        Bukkit.getScheduler().cancelTask(playerTask.get(player.getUniqueId()));
                        // In this branch the win check runs whatever the game state.
                        Win.detectWin();
                    }else{
                        Location loc = PlayerDeath.deathLocations.get(player.getUniqueId());
                        Son.mort();
                        Bukkit.broadcastMessage("§c§m----------------------------------");
                        Bukkit.broadcastMessage("§4§l " + player.getName() + " §4est mort il était §o" + Roles.rolesPlayers.get(player.getUniqueId()));
                        Bukkit.broadcastMessage("§c§m----------------------------------");
                        player.setDisplayName("§8" + player.getName() + " §o" + "[" + Roles.rolesPlayers.get(player.getUniqueId()) + "]");
                        player.setPlayerListName("§8" + player.getName() + " §o" + "[" + Roles.rolesPlayers.get(player.getUniqueId()) + "]");

                        // Drops the inventory at the recorded death location, not at the waiting
                        // point the player respawned to.
                        Stuff.dropStuff(loc, player);

                        // Removing the role here hides it from the containsValue checks made on
                        // later deaths.
                        Roles.rolesPlayers1.remove(player.getUniqueId());
                        timer = 10;

                        if(player.getUniqueId() == Trublion.Trubli){
                            Bukkit.broadcastMessage("§c§lLe Trublion est mort, par conséquant, tout le monde a été téléporté aléatoirement sur la carte!");
                            for(UUID playersID : Main.joueursenvie){
                                Player players = Bukkit.getPlayer(playersID);
                                int x = new Random().nextInt(1000);
                                int z = new Random().nextInt(1000);
                                players.teleport(new Location(Teleportation.current, x, Teleportation.current.getHighestBlockAt(x, z).getY(), z));
                            }
                        }else if(player.getUniqueId() == EnfantSauvage.modèle){
                            if(!PlayerDeathed.morts.contains(EnfantSauvage.Enfant)){
                                EnfantSauvage.changeCamp();
                            }
                        }
                        // The win check only runs while the game is in the GAME state, once the roles
                        // are dealt.
                        if(Main.getState() == Status.GAME && Composition.selected) {
                            Win.detectWin();
                        }
                        PlayerDeath.deathLocations.remove(player);
                        Bukkit.getScheduler().cancelTask(playerTask.get(player.getUniqueId()));
                        // Spectator mode is set last, after the drop, the broadcasts and the win
                        // check.
                        player.setGameMode(GameMode.SPECTATOR);
                    }
                }
            }
        }, 0, 20));
    }
}
