/*
 * Border phases, advanced by the stage tasks from STAGE1 through STAGE2 to STOP.
 */
package fr.ixrolor.lg.world.border;

public enum BorderState {

	STAGE1, STAGE2, STOP;	
	
}
