/*
 * The opening backdrop, which scrolls down at the game's speed until it has moved one full image
 * height. draw both renders it and calls calc, so the scroll advances only while the image is
 * still showing. reset brings it back to the top.
 */
package com.raldario.tiangong.sprite.commom_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.basic_Cmcc.ImageManager;
import com.raldario.tiangong.basic_Cmcc.Sprite;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong_Cmcc.GameSurfaceView;
import com.raldario.tiangong_Cmcc.R;

public class Background0 implements Sprite {
	public Bitmap _background0;// 由于要在其他关卡类引入此类，所以为了开发方便，此处用public
	public float _y;// 背景0的y值（也就是顶端y值）

	private Game _game;

	public Background0(Context context, Game game) {
		_game = game;
		_y = 0;
		_background0 = ImageManager.load(context, R.drawable.lantianmen, false);
	}

	public void reset() {
		_y = 0;
	}

	@Override
	public void calc() {
		// While the game or the surface view is paused, _y stays fixed.
		if (Game.game.get_status() == Game.GAME_PAUSE || GameSurfaceView.isPause)
			return;

		_y += _game.getSpeed();
	}

	@Override
	public void draw(Canvas canvas) {
		// Once _y reaches the bitmap's height, the backdrop has fully left the screen. Nothing is
		// drawn and calc is no longer reached from here.
		if (_y < _background0.getHeight()) {
			/*
			 * 绘制背景0
			 */
			canvas.drawBitmap(_background0, null, new Rect(0, (int) _y, Game.get_actualWidth(),
					(int) (_y + Game.get_actualHeight())), null);
			calc();
		}
	}

	@Override
	public void getRect(RectF rectf) {
	}

	/**
	 * Only the bitmap is stored; the animation argument is not used.
	 */
	public void set(Bitmap _background0, Animation _animBackground0) {
		this._background0 = _background0;
	}
}
