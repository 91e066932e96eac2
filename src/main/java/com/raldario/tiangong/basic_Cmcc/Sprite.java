/*
 * Contract for game objects: update state in calc, write current bounds into a RectF the caller
 * supplies, and draw onto a Canvas.
 */
package com.raldario.tiangong.basic_Cmcc;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface Sprite {
	
	public void calc();

	public void getRect(RectF rect);
	
	public void draw(Canvas canvas);
}
