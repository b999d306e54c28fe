/*
 * Global audio switches, loaded and saved through PlayerInfo and ManageUserData.
 */
package com.bratato.slotmachine.managers;

public class GameValues {

	public static boolean isMusicOn = true;
	public static boolean isSoundOn = true;
	public static int counter = 3;
}
