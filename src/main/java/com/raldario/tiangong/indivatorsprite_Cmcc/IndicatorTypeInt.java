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
	 * The Eniment type, RED, PINK or YELLOW, whose pickups this indicator counts.
	 */
	public int getRelateType();

	public Bitmap getBmp();

	public void transAvatar();

	public void calc();
	
	public int[] getStarType();
}
