/*
 * A shell enemy that only drifts down with the game scroll. setLevel must run before init and
 * before drawing, because it caches the first animation frame and init reads the side limits set
 * from that frame's width. init places the shell on the left or right limit by direction, calc
 * adds the game speed to y each frame, and it yields no score, star type or music type.
 */
package com.raldario.tiangong.sprite.commom_Cmcc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Enemy;

public class Shell implements Enemy {

	private Animation _anim;
	private Game _game;
	private Bitmap _curBitmap;

	private boolean _isFacingRight;

	private float _x;
	private float _y;

	private float _mostLeft;
	private float _mostRight;

	public void calc() {

		_y += _game.getSpeed();
	}

	public void draw(Canvas canvas) {

		canvas.drawBitmap(_curBitmap, _x, _y, null);
	}

	public void getRect(RectF rect) {
		if (_curBitmap == null) {
			rect.bottom = 0;
			rect.top = 0;
			rect.right = 0;
			rect.left = 0;
		} else {
			rect.left = _x;
			rect.right = _x + _curBitmap.getWidth();
			rect.top = _y;
			rect.bottom = _y + _curBitmap.getHeight();
		}
	}

	public float getApproximateTop() {
		return _y;
	}

	public int getScore() {
		return 0;
	}

	public int inScreen() {
		// Returns -1 once the top edge reaches the actual screen height, e.g. y 800 on an 800-high
		// screen, else 0; x is not checked.
		return _y >= Game.get_actualHeight() ? -1 : 0;
	}

	public void init(boolean direction) {

		_isFacingRight = direction;
		if (_isFacingRight)
			_x = _mostLeft;
		else
			_x = _mostRight;
	}

	public boolean isPrimeEnemy() {
		return true;
	}

	public void setLevel(Game game, Animation anim) {
		_anim = anim;
		_game = game;
		_curBitmap = _anim.getBitmapByIndex(0, false);
		_mostLeft = game.getMostLeft();
		// Subtracting the frame width makes the shell's right edge, not its left, stop at the
		// game's rightmost x.
		_mostRight = game.getMostRight() - _curBitmap.getWidth();
	}

	@Override
	public Bitmap getBitmap(boolean isFacingRight) {
		return null;
	}

	@Override
	public float getX() {
		return _x;
	}

	@Override
	public float getY() {
		return _y;
	}

	@Override
	public int[] getStarType() {
		return null;
	}

	@Override
	public int getMusicType() {
		return 0;
	}

}
