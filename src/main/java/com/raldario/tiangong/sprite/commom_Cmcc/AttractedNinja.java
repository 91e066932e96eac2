/*
 * A sprite being sucked into a black hole at x2, y2. init records the start point, bitmap and fade
 * rate and marks the sprite busy. calc turns the angle and shrinks the radius, so the sprite
 * spirals inward. draw renders it rotated, shrinking and fading, then steps those values on. Once
 * draw has faded alpha to 0, the next calc frees the slot, and with kill set it also calls
 * Game.changeLevel.
 */
package com.raldario.tiangong.sprite.commom_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.FloatMath;

import com.raldario.tiangong.basic_Cmcc.Sprite;
import com.raldario.tiangong.game_Cmcc.Game;

public class AttractedNinja implements Sprite {

	public AttractedNinja(Game game, Context context) {
		_game = game;
		// About 5 degrees in radians, so the sprite makes a full turn in roughly 72 frames.
		deltadegree = 0.087222F;
		_matrix = new Matrix();
		_paint = new Paint();
	}

	@Override
	public void calc() {
		degree += deltadegree;
		calcDistanceToBlackhole();
		// Scales the fresh distance by a constant every frame, so the radius toward the centre
		// shrinks geometrically.
		_dis = _dis * 0.9F;
		// y here counts upward; draw flips it with 480 - y.
		y1 = _dis * FloatMath.sin(degree) + y2;
		x1 = _dis * FloatMath.cos(degree) + x2;
		// alpha drops only in draw, so a sprite stays busy until draw has faded it out completely.
		if (alpha == 0)
			_beInited = false;
		if (_isNinja && alpha == 0) {
			_game.changeLevel();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// 重置矩阵
		_matrix.reset();
		// 旋转
		_matrix.setRotate(rotate, _bmp.getWidth() / 2.0F, _bmp.getHeight() / 2.0F);
		// 缩放
		_matrix.postScale(scale, scale);
		// 设置透明度
		_paint.setAlpha(alpha);
		// 设置图片位置
		_matrix.postTranslate(x1 - _bmp.getWidth() / 2.0F * scale, 480.0F - (y1 + _bmp.getHeight() / 2.0F * scale));

		canvas.drawBitmap(_bmp, _matrix, _paint);

		// Clamped so scale never goes negative. Starting at 1.0 and losing 0.0125 per frame, it
		// reaches 0 after 80 frames.
		if (scale - deltaScale < 0) {
			scale = 0;
		} else {
			scale -= deltaScale;
		}

		rotate -= deltaRotate;
		// Keeps the angle between -360 and 360 degrees instead of letting it grow without limit.
		rotate = rotate % 360.0F;

		// Starting from 255, alpha reaches 0 after 43 frames with a step of 6, or 32 frames with a
		// step of 8, before scale reaches 0.
		alpha -= deltaAlpha;
		if (alpha < 0) {
			alpha = 0;
		}
	}

	@Override
	public void getRect(RectF rectf) {
	}

	private float degree;
	private float deltadegree;

	private float x1, y1;
	private float x2, y2;// 黑洞坐标
	private Bitmap _bmp;

	private float deltaRotate;
	private float rotate;

	private float deltaScale;
	private float scale;

	private int deltaAlpha;
	private int alpha;

	private Matrix _matrix;
	private Paint _paint;

	private boolean _beInited;
	private Game _game;

	private float _dis;

	private boolean _isNinja;

	private void calcDistanceToBlackhole() {
		// The distance to the hole is measured fresh from the current point, so each call to calc
		// gives 90% of the real distance.
		_dis = FloatMath.sqrt((y2 - y1) * (y2 - y1) + (x2 - x1) * (x2 - x1));
	}

	public boolean beInited() {
		return _beInited;
	}

	public void init(float x1, float y1, float x2, float y2, Bitmap bitmap, boolean kill) {
		this.x1 = x1;
		this.x2 = x2;
		this.y1 = y1;
		this.y2 = y2;
		_bmp = bitmap;
		_beInited = true;

		// The angle of the start seen from the black hole, in whichever quadrant it lies.
		degree = (float) Math.atan2(y1 - y2, x1 - x2);

		rotate = 0;
		scale = 1.0F;

		deltaRotate = 12.0F;
		deltaScale = 0.0125F;

		alpha = 255;
		// A kill sprite fades faster (8 per frame instead of 6), so the level change comes sooner.
		if (kill) {
			deltaAlpha = 8;
		} else {
			deltaAlpha = 6;
		}
		_isNinja = kill;
	}

}
