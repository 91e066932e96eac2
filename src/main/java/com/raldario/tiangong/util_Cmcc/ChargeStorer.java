/*
 * Static readers and writers for three boolean flags in the private "charge" preferences file.
 * Each call opens the file by name, and writes use commit, so they finish before the method
 * returns.
 */
package com.raldario.tiangong.util_Cmcc;

import android.content.Context;
import android.content.SharedPreferences;

public class ChargeStorer {

	public static void saveCharged(Context context, boolean isCharged){
		SharedPreferences setting = context.getSharedPreferences("charge", Context.MODE_PRIVATE);
		setting.edit().putBoolean("isCharged", isCharged).commit();
	}   
	
	public static void saveFirst(Context context, boolean isCharged){
		SharedPreferences setting = context.getSharedPreferences("charge", Context.MODE_PRIVATE);
		setting.edit().putBoolean("isFirst", isCharged).commit();
	} 
	
	public static boolean isFirst(Context context){
		SharedPreferences setting = context.getSharedPreferences("charge", Context.MODE_PRIVATE);
		// Defaults to true, so a first run is reported until saveFirst stores false.
		return setting.getBoolean("isFirst", true);
	}
	
	public static void saveSended(Context context, boolean isCharged){
		SharedPreferences setting = context.getSharedPreferences("charge", Context.MODE_PRIVATE);
		setting.edit().putBoolean("isSended", isCharged).commit();
	}  
	
	public static boolean isCharged(Context context){
		SharedPreferences setting = context.getSharedPreferences("charge", Context.MODE_PRIVATE);
		// A missing key reads as false, so nothing counts as charged or sent until the matching
		// save method has run.
		return setting.getBoolean("isCharged", false);
	}
	
	public static boolean isSended(Context context){
		SharedPreferences setting = context.getSharedPreferences("charge", Context.MODE_PRIVATE);
		return setting.getBoolean("isSended", false);
	} 
}
