/*
 * Base for a still background that stretches one bitmap over the whole screen every frame.
 * Subclasses pass the bitmap through setLevel, which must be called before draw.
 */
package com.raldario.tiangong.sprite.commom_Cmcc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.raldario.tiangong.basic_Cmcc.Sprite;
import com.raldario.tiangong.game_Cmcc.Game;

public abstract class Background implements Sprite {

	@Override
	public void calc() {
	}

	@Override
	public void draw(Canvas canvas) {
		// Measures how long the drawBitmap call takes and logs the milliseconds under the tag
		// "differ".
		long start = System.currentTimeMillis();

		// A null source rectangle draws the whole bitmap, scaled to fill the screen-sized
		// rectangle.
		canvas.drawBitmap(_background, null, new Rect(0, 0, Game.get_actualWidth(), Game.get_actualHeight()), null);

		long finish = System.currentTimeMillis();
		Log.i("differ", "draw-Background: " + (finish - start));
	}

	@Override
	public void getRect(RectF rectf) {
	}

	public void setLevel(Game game, Bitmap background) {
		_game = game;
		_background = background;
	}

	private Game _game;
	private Bitmap _background;
}
