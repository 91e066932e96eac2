package com.raldario.tiangong.indivatorsprite_Cmcc;

import android.graphics.Bitmap;

/**
 * Contract for one indicator: a count of pickups, an icon and the transform it starts.
 */
public interface IndicatorTypeInt {
	public int getCount();

	public void reset();

	public void addCount();
	
	/**
	 * 0, 1 and 2 are what IndRed, IndPink and IndYellow return.
	 */
	public int getRelateType();

	public Bitmap getBmp();

	public void transAvatar();

	public void calc();
	
	public int[] getStarType();
}
