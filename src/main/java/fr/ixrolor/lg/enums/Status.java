/*
 * Lists the game phases, from waiting in the lobby through pregame and play to the end.
 */
package fr.ixrolor.lg.enums;

public enum Status {

	WAIT, PREGAME, GAME, FINISH;
}
