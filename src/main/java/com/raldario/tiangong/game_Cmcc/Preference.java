/*
 * Keeps the sound and music switches in static fields, which last only while the process runs, and
 * reads the stored best score from the app's private config preferences.
 */
package com.raldario.tiangong.game_Cmcc;

import android.app.Activity;
import android.content.SharedPreferences;

public class Preference {

	private static boolean isSoundEnable;
	private static boolean isMusicEnable;
	
	
	public static boolean isSoundEnable() {
		return isSoundEnable;
	}
	
	public static void setSoundEnable(boolean _isSoundEnable) {
		isSoundEnable = _isSoundEnable;
	}
	
	public static boolean isMusicEnable() {
		return isMusicEnable;
	}
	
	public static void setMusicEnable(boolean _isMusicEnable) {
		isMusicEnable= _isMusicEnable;
	}
	
	public static long getBest(Activity activity, Level level){
		SharedPreferences preference = activity.getSharedPreferences("config", Activity.MODE_PRIVATE);
		// Reads the long under key score, returning 0 when nothing has been stored; the level
		// argument does not change the key.
		return preference.getLong("score", 0);
	}
	
}
