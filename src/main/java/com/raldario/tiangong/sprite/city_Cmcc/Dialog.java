/*
 * draw takes the current frame of the DIALOG animation unflipped, logs it, scales it to fill a
 * screen-sized rectangle and then calls calc. calc and reset both just set _y to 0. getRect leaves
 * the rectangle it is given unchanged.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.basic_Cmcc.Sprite;
import com.raldario.tiangong.game_Cmcc.Game;

/**
 * Dialog sprite stretched over the whole screen.
 */
public class Dialog implements Sprite{
	public Bitmap bitmap = null;
	public Game game;
	public Context context;
	public Animation dialog;
	public float _y;
	Rect rect;
	public Dialog(Context context, Game game) {
		this.context = context;
		this.game = game;
		dialog = new Animation(context,AnimConstants.DIALOG,500,false);
		// The target rectangle is sized only once, here, from the game's actual width and height.
		rect = new Rect(0,0,Game.get_actualWidth(),Game.get_actualHeight());
	}
	@Override
	public void draw(Canvas canvas) {
		bitmap = dialog.getFrameBitmap(false);
		Log.i("E","aaaaaaaaaaaaaaa"+bitmap);
		// With a null source rectangle, the whole frame is scaled to fill rect, whatever the
		// frame's own size.
		canvas.drawBitmap(bitmap, null, rect, null);
		calc();
	}

	@Override
	public void calc() {
			_y = 0;
	}
	public void reset() {
		_y = 0;
	}
	@Override
	public void getRect(RectF rect) {
		
	}

}
