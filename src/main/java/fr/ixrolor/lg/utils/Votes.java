/*
 * Holds one episode's shared vote state in static fields. addVote tallies a ballot, selectVotes
 * picks the most-voted UUID into voted, getVoted turns that UUID back into an online Player, and
 * resetVotes clears everything for the next round. canVotes and noVotes only flip the canVote
 * flag.
 */
package fr.ixrolor.lg.utils;

import fr.ixrolor.lg.camps.village.Ange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Votes {
	public static Map<UUID, Integer> votes = new HashMap<>();
	/**
	 * Keyed by count, so when two targets reach the same count only the later one is kept.
	 */
	public static Map<Integer, UUID> votesPlayers = new HashMap<>();
	public static List<String> votePlayers = new ArrayList<>();
	/**
	 * addVote only records senders here; it does not turn away a sender who is already listed.
	 */
	public static List<UUID> hasVoted = new ArrayList<>();
	public static boolean canVote = false;
	public static boolean canConsulte = false;
	public static UUID voted = null;

	
	public static void addVote(Player target, Player sender) {
		if(votes.containsKey(target.getUniqueId())) {
			votes.put(target.getUniqueId(), votes.get(target.getUniqueId()) + 1);
			votesPlayers.put(votes.get(target.getUniqueId()), target.getUniqueId());
		}else {
			votes.put(target.getUniqueId(), 1);
			votesPlayers.put(1, target.getUniqueId());
		}
		
		votePlayers.add("§c" + sender.getName() + " §4> §c" + target.getName());
			
		if(!hasVoted.contains(sender.getUniqueId())) 
			hasVoted.add(sender.getUniqueId());
		
	}

	public static void canVotes() {
		canVote = true;
	}

	public static void noVotes() {
		canVote = false;
	}
	
	// The angel counts as having 0 votes when nobody voted for them
	public static int angeVotes() {
		return votes.getOrDefault(Ange.ange, 0);
	}
	
	public static int getVotedInt() {
		// Throws NoSuchElementException when no votes were cast.
		return Collections.max(votes.values());
	}
	
	public static void selectVotes() {
		if(votes.isEmpty() == false) {
			// With a tie, the winner is whichever tied entry the HashMap iterates first, so the
			// choice is arbitrary.
			voted = Collections.max(votes.entrySet(), Map.Entry.comparingByValue()).getKey();
		}
	}
	
	
	public static Player getVoted() {
		return Bukkit.getPlayer(voted);
	}

	/**
	 * hasVoted is cleared too, so everyone may vote once again each episode.
	 */
	public static void resetVotes() {
		voted = null;
		hasVoted.clear();
		votes.clear();
		votesPlayers.clear();
		votePlayers.clear();
	}
}
