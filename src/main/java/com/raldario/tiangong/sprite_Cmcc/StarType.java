package com.raldario.tiangong.sprite_Cmcc;

/**
 * Constant int tables, grouped by name. The arrays are public and mutable, so callers must not
 * write into them.
 */
public final class StarType {

	/**
	 * Eight entries, while the other tables below hold three each. Code that walks these tables
	 * should use length rather than a fixed count.
	 */
	public static final int[] Boowstar = {2130837525, 
		2130837526,2130837527,
		2130837528,2130837529,2130837530,2130837531,
		2130837532};
	
	public static final int[] Badguystar = {2130837509, 
		2130837510,2130837511};

	public static final int[] Candystar = {2130837534, 2130837535,2130837536,};
	 
	public static final int[] Birdstar = {2130837517, 2130837518,2130837519,};
	
	public static final int[] Dartstar = {2130837542,2130837543,2130837544};
	
	public static final int[] Mammalstar = {2130837645,2130837646,2130837647};
	
	 public static final int[] Balconystar = {2130837513,2130837514,2130837515};
	
}
