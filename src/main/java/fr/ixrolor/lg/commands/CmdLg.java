/*
 * Handles the /lg command for each player's role actions in the Loup-Garou game: it checks the
 * sender is a player, then dispatches on the first argument and the argument count. With one
 * argument it runs info and admin actions (role, vote log, compo, pvp, config, restart, win
 * counters); with two or more it treats args[1] as the target of a role power (infect, protect,
 * see, vote, revive, couple, swap). Each power is gated by a game phase check (Main.getState() or
 * TimerStarted.timer), then by comparing the sender's UUID string with the role holder stored in a
 * static field. Success writes to those shared static fields, which the role classes and Win read.
 */
package fr.ixrolor.lg.commands;

import fr.ixrolor.lg.Main;
import fr.ixrolor.lg.camps.assassin.Assassin;
import fr.ixrolor.lg.camps.couple.Couple;
import fr.ixrolor.lg.camps.lg.Ipdl;
import fr.ixrolor.lg.camps.lg.LoupGarous;
import fr.ixrolor.lg.camps.village.Citoyen;
import fr.ixrolor.lg.camps.village.Dictateur;
import fr.ixrolor.lg.camps.village.EnfantSauvage;
import fr.ixrolor.lg.camps.village.Renard;
import fr.ixrolor.lg.camps.village.Salvateur;
import fr.ixrolor.lg.camps.village.Sorciere;
import fr.ixrolor.lg.camps.village.Trublion;
import fr.ixrolor.lg.camps.village.Village;
import fr.ixrolor.lg.camps.village.Voyante;
import fr.ixrolor.lg.enums.Messages;
import fr.ixrolor.lg.enums.Status;
import fr.ixrolor.lg.events.players.PlayerDeath;
import fr.ixrolor.lg.events.players.PlayerInventory;
import fr.ixrolor.lg.events.players.PlayerRespawn;
import fr.ixrolor.lg.tasks.TimerStarted;
import fr.ixrolor.lg.utils.Composition;
import fr.ixrolor.lg.utils.Hosts;
import fr.ixrolor.lg.utils.Pvp;
import fr.ixrolor.lg.utils.Revive;
import fr.ixrolor.lg.utils.Roles;
import fr.ixrolor.lg.utils.Test;
import fr.ixrolor.lg.utils.Votes;
import fr.ixrolor.lg.utils.Win;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Registered as a Bukkit CommandExecutor; holds no state of its own and works only through static
 * fields of the game classes.
 */
public class CmdLg implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every subcommand acts on the sender's UUID or inventory, so console senders get
		// ONLY_PLAYER and fall through to return false.
		if(sender instanceof Player) {
			
			final Player player = (Player) sender;
			
			if (args.length == 0) {
				// An empty /lg only prints this hint and then returns false, so Bukkit also shows
				// the registered usage.
				player.sendMessage("§cUtilisation: /lg <role/love/voir/infecter/proteger/flairer/inverser/choisir> [pseudo1] [pseudo2]");
				
			} else if (args.length == 1) {
				
				// Single-argument subcommands; "flairer" here is the Dictateur's power, while
				// "flairer" with a target in the second switch is the Renard's.
				switch (args[0]) {
				
				case "list":
				case "role":
					if (Main.getState() != Status.WAIT) {
						// Roles.rolesPlayers1 is keyed by UUID, so a player with no entry sees
						// "null" as the role.
						player.sendMessage("§cTon role est: §4" + Roles.rolesPlayers1.get(player.getUniqueId()));
						
						// Only werewolves get the pack list in addition to their role.
						if(!LoupGarous.Lgs.isEmpty()) {
							
							if (LoupGarous.Lgs.contains(player.getUniqueId())) {
								LoupGarous.sendList(player);
							}
						}
					} else player.sendMessage(Messages.NOT_NOW.get());
					break;
					
				case "consulter":
					// A timer of 0 is taken to mean the game has not started, so every role power
					// below refuses to run then.
					if(TimerStarted.timer != 0) {
					
						if (Citoyen.ctyn.toString().equals(player.getUniqueId().toString())) {
							
							// Refused once the counter reaches 2; each successful consult adds
							// one, so a counter starting at 0 allows two consults.
							if(Citoyen.nmbrofConsult == 2) {
								player.sendMessage("§cErreur: Vous avez déjà consulter les votes des joueurs plus de deux fois!");
								
							} else {
					
								Citoyen.nmbrofConsult++;
							
								for (String votePlayer : Votes.votePlayers) {
									player.sendMessage(votePlayer);
								}
							}
							
						} else player.sendMessage("§c§lErreur: Vous n'êtes pas le citoyen !");
					} else player.sendMessage(Messages.NOT_NOW.get());
					break;
				
				case "flairer":
					if(Main.getState() != Status.WAIT) {
						
						if (Dictateur.dictateur != null) {
							
							if (Dictateur.dictateur.toString().equals(player.getUniqueId().toString())) {
								
								// Same limit style as consult: strictly below 2, so two uses from
								// a counter of 0.
								if (Dictateur.nmbrofFlaire < 2)  {
									
									Dictateur.nmbrofFlaire++;
									
									if(!LoupGarous.Lgs.isEmpty()) {
										
										// The Dictateur does not choose a target: the camp shown
										// is that of the player returned by Votes.getVoted(),
										// checked against the werewolf set.
										if (LoupGarous.Lgs.contains(Votes.getVoted().getUniqueId())) {
											player.sendMessage("§eCe joueur appartient au camp des Loup-Garous!");
											
										} else { 
											player.sendMessage("§eCe joueur appartient au camp des Innocents!");

										}
										
									} else player.sendMessage("§eCe joueur appartient au camp des Innocents!");
									
									
								} else player.sendMessage("§c§lErreur:§c Vous avez déjà flairer");
							
							} else player.sendMessage("§c§lErreur:§c Vous n'êtes pas le Dictateur !");
						
						} else player.sendMessage("§c§lErreur:§c Vous n'êtes pas le Dictateur !");
					
					} else player.sendMessage(Messages.NOT_NOW.get());
					break;
					
				case "compo":
					
					// The composition inventory is one shared static instance, opened for anyone
					// without a permission check.
					player.openInventory(PlayerInventory.invcomposition);
						
					break;
							
				case "roles":
							
					// compoHide is checked first, so a hidden composition reports "hidden" even
					// before one has been chosen.
					if(!Composition.compoHide) {
							
						if(Composition.selected) {
								
							player.sendMessage("§5Compostition : ");
								
							for (String role : Composition.roles) {
							player.sendMessage("§d" + role);
							}
							} else player.sendMessage("§cErreur: La composition n'est pas faite !");
						} else player.sendMessage("§cErreur: La composition est caché pour cette partie!");
						
						
					break;
					
				case "pvp":
					
					if(player.isOp()) {
						
						// A plain toggle of the shared Pvp.pvp flag: each call flips it and
						// reports the new state.
						if(!Pvp.pvp) {
							player.sendMessage("§6Pvp : §2ON");
							Pvp.pvp = true;
						} else {
							player.sendMessage("§6Pvp : §4OFF");
							Pvp.pvp = false;
						}
						
						} else player.sendMessage(Messages.NO_PERM.get());
					
					break;
					
				case "config":
					// Only hosts get the config inventory; unlike restart, op alone is not enough.
					if(Hosts.isHost(player))
					PlayerInventory.giveInv(player);
					
					else player.sendMessage(Messages.NO_PERM.get());
					
					break;
					
				case "restart":
					
					if(player.isOp() || Hosts.isHost(player)) {
						
						// Broadcasts before kicking so every player sees the notice, then kicks
						// all online players before reloading the server.
						Bukkit.broadcastMessage("§2[Info]§c Restart de game");
						for (Player players : Bukkit.getOnlinePlayers()) {
							
							players.kickPlayer("§6Restart de la game.");
						}
						
						Bukkit.reload();
						
					} else player.sendMessage(Messages.NO_PERM.get());

					break;

					
				case "win":
					
					if (player.isOp()) {
						
						// Prints the win counters per camp, which infecter below adjusts through
						// Win.addLg and Win.removeVillage/removeAssassin.
						player.sendMessage("§4LGS: " + Win.lgs);
						
						player.sendMessage("§3Couple: " + Win.couple);
						player.sendMessage("§2Village: " + Win.village);
						
						player.sendMessage("§5Lgb: " + Win.lgb);
						
						player.sendMessage("§dAssassin: " + Win.Assassin);
						
					} else player.sendMessage(Messages.NO_PERM.get());
					break;
					
					
				case "test":
					
					if(player.isOp()) {

						String msg = "CCeci est un test de qualité !";
						
						// Sends growing suffixes of msg, one every 100 ms: for the 30-character
						// msg, i = 0 sends "", i = 1 sends "!", and the last pass (i = 29) sends
						// substring(1), "Ceci est un test de qualité !", so the doubled C is
						// dropped.
						for (int i = 0; i < msg.length(); i++) {
							player.sendMessage(msg.substring(msg.length() - i));
							
							try {
								// Sleeps on the thread running the command, so the 30 messages
								// take about three seconds in all.
								Thread.sleep(100);
							} catch (InterruptedException e) {
								
								e.printStackTrace();
							}

						}
						
						} else player.sendMessage(Messages.NO_PERM.get());
					break;
					
				default:
					return false;
				}
				
			} else if (args.length > 1) {
			
				// args[1] is resolved once for every targeted subcommand; Bukkit.getPlayer returns
				// null for a name with no online match, which each case checks before use.
				String targetName = args[1];
				Player target = Bukkit.getPlayer(targetName);

				switch (args[0]) {
					
				case "infecter":
					
					if(TimerStarted.timer != 0) {
						
						// The infect father is identified through LoupGarous.Ipdl, while his flags
						// live on the Ipdl class.
						if(LoupGarous.Ipdl.toString().equals(player.getUniqueId().toString())) {

							if (Ipdl.canRevive) {
								
								if (Ipdl.canEncoreRevive) {
									
									if (target != null) {
										
										// Only a player who just died can be infected
										if (PlayerDeath.canRevives.contains(target.getUniqueId())) {
											
											// All three flags are cleared or set together so a
											// second infecter fails at canRevive or
											// canEncoreRevive.
											Ipdl.canEncoreRevive = false;
											
											Ipdl.hasRevive = true;
											
											// The infection itself is stored in
											// Revive.playerRes_INFECT for the revive logic to act
											// on.
											Revive.playerRes_INFECT = target.getUniqueId();
											
											Ipdl.canRevive = false;
										
											// Called before the target is added to Lgs at the end
											// of this block.
											LoupGarous.sendNewPlayer();
											
											// Unless the target was already a werewolf, it leaves
											// its former camp for the werewolves' (PasLgb and lgs).
											if(!LoupGarous.Lgs.contains(target.getUniqueId())) {
												
												Win.addLg();
												// Only a newly turned player is recorded in PasLgb;
												// the camp counters change once, from village or
												// assassin to werewolves.
												LoupGarous.PasLgb.add(target.getUniqueId());
												
												if (Village.village.contains(target.getUniqueId()))
													Win.removeVillage();
												
												else if(Assassin.Assassin == target.getUniqueId())
													Win.removeAssassin();
												
											}
											
											
											// Added in every case; for a target already in Lgs the
											// set simply keeps it.
											LoupGarous.Lgs.add(target.getUniqueId());
											
											player.sendMessage("§2Vous avez bien infecter §a" + targetName);

											
										} else player.sendMessage("§c§lErreur: Vous ne pouvez pas infecter cette personne !");
									
									} else player.sendMessage(Messages.UNKNOW_PLAYER.get());
								
								} else player.sendMessage("§cErreur: Vous avez déjà infecter un joueur!");
							
							} else player.sendMessage("§cErreur: Vous n'avez personne a infecter");
						
						} else player.sendMessage("§cErreur: Vous n'êtes pas l'Infect père des loups!");
					
					} else player.sendMessage(Messages.NOT_NOW.get());
					
					break;

				case "choisir":
					
					if(TimerStarted.timer != 0) {
						
						if(EnfantSauvage.Enfant.toString().equals(player.getUniqueId().toString())) {
							
							if (target != null) {
							
								// The choice is single-use: canChoose is cleared at once and
								// nothing here sets it back.
								if (EnfantSauvage.canChoose) {
								
									EnfantSauvage.modèle = target.getUniqueId();
									EnfantSauvage.canChoose = false;
									
									player.sendMessage("§2Vous avez bien choisit §a" + targetName + " §2comme modèle");
									
								} else player.sendMessage("§cErreur: Vous avez déjà choisit votre modèle!");
								
							} else player.sendMessage("§cErreur: Ce joueur n'existe pas!");
							
						} else player.sendMessage("§cErreur: Vous n'êtes pas l'Enfant Sauvage!");
						
					} else player.sendMessage(Messages.NOT_NOW.get());
					
					break;

				case "proteger":
					
					if(TimerStarted.timer != 0) {
						
						if(Salvateur.Salvateur.toString().equals(player.getUniqueId().toString())) {
							
							if (target != null) {
								
								if (Salvateur.canSalve) {
									
									// Blocks protecting the same player as the previously stored
									// Salvateur.Salved.
									if (Salvateur.Salved != target.getUniqueId()) {
										
										// Salvateur.Salve applies the protection; canSalve is then
										// cleared so only one protection is given per opening.
										Salvateur.Salve(target);
										
										Salvateur.canSalve = false;
										
										player.sendMessage("§aVous avez donner la salvation à: §2" + targetName + "§a!");
										
									} else player.sendMessage("§cErreur: Vous avez déjà donner la salvation a ce joueur!");
									
								} else player.sendMessage("§cErreur: Vous ne pouvez pas donner la salvation a un joueur maintenant!");
							
							} else player.sendMessage("§cErreur: Ce joueur n'existe pas!");
							
						} else player.sendMessage("§cErreur: Vous n'êtes pas le Salvateur!");
						
					} else player.sendMessage(Messages.NOT_NOW.get());
					
					break;
						
				case "flairer":
					
					if(TimerStarted.timer != 0) {
						
						if(Renard.Renard.toString().equals(player.getUniqueId().toString())) {
							
							if (target != null) {
								
								// getNearbyEntities(10,10,10) covers a box reaching 10 blocks each
								// way around the Renard; only players in it are examined.
								for (Entity e : player.getNearbyEntities(10,10,10)) {
										
									if (e instanceof Player) {
										
									
										// The limit is checked per nearby player, so with the
										// counter at 3 and two players nearby the error is sent
										// twice, and with nobody nearby nothing is sent.
										if(Renard.flaired != 3) {
											
											if (player.getNearbyEntities(10, 10, 10).contains(target)) {
											
												// The camp is revealed only on the entity that is
												// the target, so one command counts at most one
												// sniff.
												if (e == target) {
													
													Renard.flaired++;
													
													if (LoupGarous.Lgs.contains(target.getUniqueId()))
														player.sendMessage("§eCe joueur appartient au camp des Loup-Garous!");
													else player.sendMessage("§eCe joueur appartient au camp des Innocents!");
												}
												
											}
											
										} else player.sendMessage("§cErreur: Vous avez déjà flairer trois fois des joueurs!");
									}
									
								}
								
							}
							
						} else player.sendMessage("§cErreur: Vous n'êtes pas le Renard!");
					
					} else player.sendMessage(Messages.NOT_NOW.get());
					
					break;
						
				case "voir":
					
					if(TimerStarted.timer != 0) {
						
						if(Voyante.Voyante.toString().equals(player.getUniqueId().toString())) {
							
							if(target != null) {
	
								// Reference comparison works because Bukkit.getPlayer returns the
								// online Player object for the sender's own name.
								if(target != player) {
						
									if(Voyante.canLook) {
										
										// hasLook stores Player objects, so each target can be
										// seen at most once.
										if (!Voyante.hasLook.contains(target)) {
										
											String roleTarget = Roles.rolesPlayers1.get(target.getUniqueId());
											
											Voyante.hasLook.add(target);
											
											// The chatty variant broadcasts the role to everyone
											// but omits the target's name; the normal one tells
											// only the Voyante, with the name.
											if(Voyante.isBavarde)
												 Bukkit.broadcastMessage("§4La Voyante Bavarde a espionner le rôle d'un joueur qui est ... §l" + roleTarget);
								
											else player.sendMessage("§4Le joueur: §l" + target.getName() + " §r§4est: §l" + roleTarget);
										
										} else player.sendMessage("§cErreur: Vous avez déjà regarder ce joueur!");
										
									} else player.sendMessage("§cErreur: Vous ne pouvez pas regarder le rôle d'un joueur maintenant!");
									
								} else player.sendMessage("§cErreur: vous ne pouvez vous espionner!");
							
							} else player.sendMessage("§cErreur: Ce joueur n'existe pas!");
					
						} else player.sendMessage("§cErreur: Vous n'êtes pas la Voyante!");
					
					} else player.sendMessage(Messages.NOT_NOW.get());
					
					break;
					
				case "vote":
					
					// Voting has no timer check; it is gated only by Votes.canVote and the
					// one-vote-per-player hasVoted set.
					if(target != null) {
						
						if(Votes.canVote) {
							
							if(!Votes.hasVoted.contains(player.getUniqueId())) {
								
								// In test mode each vote is also logged to the server console.
								if(Test.modeTest)
									System.out.println("[Loup-Garou] " + player.getName() + " à voté pour: " + targetName);
								
								Votes.addVote(target, player);
								
								player.sendMessage("§aVous avez bien voté pour : §2" + targetName + " !");
								
							} else player.sendMessage("§cErreur: Vous avez dejà votez!");
							
						} else player.sendMessage(Messages.NOT_NOW.get());
						
					} else player.sendMessage(Messages.UNKNOW_PLAYER.get());
					
					break;
					
				case "sauver":
					
					if(TimerStarted.timer != 0) {
					
						if(Sorciere.Soso.toString().equals(player.getUniqueId().toString())) {
								
							if(!Sorciere.hasRevive) {
								
								if (Sorciere.canRevive) {
								
									if(target != null) {
								
										// Only a player currently in the respawning set can be
										// saved; the revive is recorded in Revive.playerRes_SOSO.
										if(PlayerRespawn.isRespawning.contains(target.getUniqueId())) {
											
											Revive.playerRes_SOSO = target.getUniqueId();
											
											// hasRevive makes the save single-use; canRevive is
											// left for other code to change.
											Sorciere.hasRevive = true;
											
											player.sendMessage("§aGrâce a vous, " + target.getName() + " à été ressucité");
										
										} else player.sendMessage("§c§lErreur: Vous ne pouvez pas ressuciter cette personne !");
										
									} else player.sendMessage(Messages.UNKNOW_PLAYER.get());
								
								} else player.sendMessage("§cErreur: Vous n'avez aucun joueur a ressuciter!");
							
							} else player.sendMessage("§cErreur: Vous avec déjà ressuciter un joueur!");
							
						} else player.sendMessage("§cErreur: Vous n'êtes pas la Sorcière!");
					
					} else player.sendMessage(Messages.NOT_NOW.get());
				
					break;
					
				case "love":
					
					if(TimerStarted.timer != 0) {
					
						if(Couple.Cupidon.toString().equals(player.getUniqueId().toString())) {
							
							String premierePerson = args[1];
							Player joueur1 = Bukkit.getPlayer(premierePerson);
								
							String deuxiemePerson = args.length > 2 ? args[2] : null;
							// args.length > 1 only guarantees args[1]: with a single name there is
							// no second player, and Cupidon is told these players don't exist.
							Player joueur2 = deuxiemePerson != null ? Bukkit.getPlayer(deuxiemePerson) : null;
								
							if(joueur1 != null && joueur2 != null) {
									
								// Names are compared ignoring case, so Cupidon cannot pair himself
								// under any spelling.
								if(!joueur1.getName().equalsIgnoreCase(player.getName()) && !joueur2.getName().equalsIgnoreCase(player.getName())) {
										
									if(!joueur1.getName().equalsIgnoreCase(joueur2.getName())) {
											
										if(!Couple.isSelected()) {
												
											// Marked before the messages go out, so the couple is
											// fixed even if sending fails later.
											Couple.isSelected = true;
												
											Couple.sendCouple(player, joueur1, joueur2);
											Couple.sendAmoureux(joueur1, joueur2);
												
										} else player.sendMessage("§c§lErreur : §cVous avez déjà choisit le couple !");
											
									} else player.sendMessage("§cErreur: Vous ne pouvez pas vous mettre en couple les deux mêmes personnes!");
									
								} else player.sendMessage("§cErreur: Vous ne pouvez pas vous mettre en couple!");
								
							} else player.sendMessage("§cErreur: Ces joueurs n'existent pas!");
										
							} else player.sendMessage("§cErreur: Vous n'êtes pas le cupidon!");
						
					} else player.sendMessage(Messages.NOT_NOW.get());
					break;
						
				case "inverser":
					
					if(TimerStarted.timer != 0) {
								
						if(Trublion.Trubli.toString().equals(player.getUniqueId().toString())) {
							
							String premierePerson = args[1];
							Player joueur1 = Bukkit.getPlayer(premierePerson);

							String deuxiemePerson = args.length > 2 ? args[2] : null;
							// As with "love", a single name leaves no second player.
							Player joueur2 = deuxiemePerson != null ? Bukkit.getPlayer(deuxiemePerson) : null;
							
							
							// Unlike love, the single-use flag is checked before the named players
							// are validated.
							if(!Trublion.hasChanged) {
										
								if(joueur1 != null && joueur2 != null) {
									
									// Here players are compared by reference instead of by name,
									// which is enough because getPlayer returns the same online
									// object per player.
									if(player != joueur1 && player != joueur2) {
										
										if (joueur1 != joueur2) {
	
											// Set before the swap messages so the swap cannot be
											// repeated.
											Trublion.hasChanged = true;

											Trublion.sendTrubli(player, joueur1, joueur2);
											Trublion.sendéchangés(joueur1, joueur2);
											
										} else player.sendMessage("§cErreur: Vous ne pas échanger les deux mêmes personnes!");
									
									} else player.sendMessage("§cErreur: Vous ne pouvez pas échanger votre rôle ");
									
								} else player.sendMessage("§cErreur: Ces joueurs n'existent pas!");

							} else player.sendMessage("§cErreur: Vous avez dejà échangez deux rôles!");
							
						} else player.sendMessage("§cErreur: Vous n'êtes pas le Trublion!");
					
					} else player.sendMessage(Messages.NOT_NOW.get());
					break;
				default:
					return false;
				}
			}
			
		} else sender.sendMessage(Messages.ONLY_PLAYER.get());
		// Returns false, so Bukkit also prints the command's registered usage text, only for a
		// sender that is not a player, no argument or an unknown subcommand (the defaults above).
		return sender instanceof Player && args.length > 0;
	}

}
