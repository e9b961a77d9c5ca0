/*
 * Holds fixed French chat messages with § colour codes, each constant storing its text at
 * construction; get returns that text unchanged, for example NO_PERM when a sender lacks the
 * rights for a command.
 */
package fr.ixrolor.lg.enums;

public enum Messages {

	UNKNOW_PLAYER("§c§lErreur: §cce joueur est introuvable !"),
	ONLY_PLAYER("§c§lErreur: §cseul un joueur peut executer cette commande !"),
	NOT_NOW("§c§lErreur:§c Vous ne pouvez pas faire cette commande maintenant !"),
	COMMAND_OFF("§c§lErreur:§c Cette commande est désactivée!"),
	CAN_CONSULTE("§aC'est votre moment ! vous pouvez regarder les votes des joueurs avec la commande /lg consulter"),
	CAN_FLAIRER("§aC'est votre moment ! vous pouvez flairer le joueur qui à pris les votes avec la commande /lg flairer"),
	NO_PERM("§c§lErreur: §cvous n'avez pas la permission d'éxécuter cette commande !");

	private final String message;

	Messages(String msg) {
		this.message = msg;
	}
	public String get() {

		return message;
	}
}
