/*
 * Adds to Sprite the queries the game makes on an enemy: position, approximate top, score, star
 * and music types, screen state and prime flag.
 */
package com.raldario.tiangong.sprite_Cmcc;

import android.graphics.Bitmap;

import com.raldario.tiangong.basic_Cmcc.Sprite;

public interface Enemy extends Sprite {

	public float getApproximateTop();

	public Bitmap getBitmap(boolean isMirror);

	public int getMusicType();

	public int getScore();

	public int[] getStarType();

	public float getX();

	public float getY();

	public int inScreen();

	public boolean isPrimeEnemy();
}
