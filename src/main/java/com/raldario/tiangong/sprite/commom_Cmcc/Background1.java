/*
 * The second backdrop, which follows Background0 down the screen. It is drawn one Background0
 * height above its own _y, so its top appears as Background0 scrolls away. Drawing stops once _y
 * passes the Background0 height plus 300 plus its own height. The bitmap is a static field and
 * must be set through set before draw.
 */
package com.raldario.tiangong.sprite.commom_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.basic_Cmcc.Sprite;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong_Cmcc.GameSurfaceView;

public class Background1 implements Sprite {

	public static Bitmap _background1;
	private Game _game;
	public float _y;
	private Context context;
	private Background0 background;

	public Background1(Context context, Game game) {
		_game = game;
		this.context = context;
		_y = 0;

	}

	public void reset() {
		_y = 0;
	}

	@Override
	public void calc() {
		if (Game.game.get_status() == Game.GAME_PAUSE || GameSurfaceView.isPause)
			return;

		// 更新背景坐标
		_y += _game.getSpeed();
	}

	@Override
	public void draw(Canvas canvas) {
		// Only the opening backdrop's bitmap height is read from this new Background0. Creating it
		// loads that drawable again on every draw.
		background = new Background0(context, _game);

		// 绘制地图
		if (_y < (background._background0.getHeight() + 300 + _background1.getHeight())) { // 如果y在背景0的图片高度+300+_background1图片高度内

			// 绘制Background1
			canvas.drawBitmap(_background1, null, new Rect(0, (int) _y - background._background0.getHeight(),
					Game.get_actualWidth(), (int) (_y - background._background0.getHeight() + _background1.getHeight())),
					null);
			// 更新坐标
			calc();
		}
	}

	public void set(Bitmap bitmap, Animation _animBackground1) {
		// Writes the static field, so every Background1 shares the same bitmap.
		this._background1 = bitmap;
	}

	@Override
	public void getRect(RectF rectf) {
	}

}
