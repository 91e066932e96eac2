/*
 * A projectile enemy that scrolls down with the game until its y reaches the shoot position, then
 * also moves sideways and down at its own speeds. selectLevel must run before init, which reads
 * the cached bitmap height and the side limits. draw refreshes the frame, mirrored when facing
 * left, and paints it only after launch.
 */
package com.raldario.tiangong.sprite.commom_Cmcc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Enemy;
import com.raldario.tiangong.sprite_Cmcc.StarType;

public class ThrowBall implements Enemy {

	private Animation _anim;
	private Game _game;
	private Bitmap _bmp;

	private boolean _isFacingRight;

	private float _x;
	private float _y;
	private float _mostLeft;
	private float _mostRight;

	private float _speedX;
	private float _speedY;
	private float _shootPosition;

	public void calc() {
		// After launch, e.g. speedX 5, speedY 3 and game speed 4, x moves 5 toward the far side
		// and y grows by 7 per frame.
		if (_y >= _shootPosition) {
			if (_isFacingRight)
				_x += _speedX;
			else
				_x -= _speedX;
			_y += _speedY;
		}
		_y += _game.getSpeed();
	}

	public void draw(Canvas canvas) {

		_bmp = _anim.getFrameBitmap(!_isFacingRight);
		if (_y >= _shootPosition)
			canvas.drawBitmap(_bmp, _x, _y, null);
	}

	public void getRect(RectF rect) {
		if (_bmp == null) {
			rect.bottom = 0;
			rect.top = 0;
			rect.right = 0;
			rect.left = 0;
		} else {
			rect.left = _x;
			rect.right = _x + _bmp.getWidth();
			rect.top = _y;
			rect.bottom = _y + _bmp.getHeight();
		}
	}

	public float getApproximateTop() {
		return _y;
	}

	public int getScore() {

		return 50;
	}

	public int inScreen() {

		// Returns -1 once the ball passes below the screen or beyond the far limit in its travel
		// direction, e.g. x above mostRight when moving right; 0 otherwise.
		return (!(_y > Game.get_actualHeight()) && (_isFacingRight ? !(_x > _mostRight)
				: !(_x < _mostLeft))) ? 0 : -1;
	}

	public void init(boolean isFacingRight, float shootPosition, float speedX,
			float speedY, float bmpFix) {

		_isFacingRight = isFacingRight;

		if (_isFacingRight)
			_x = _mostLeft;
		else
			_x = _mostRight;
		// Starts one bitmap height above the top edge, shifted down by bmpFix.
		_y = -_bmp.getHeight() + bmpFix;

		_speedX = speedX;
		_speedY = speedY;
		_shootPosition = shootPosition;
	}

	public boolean isPrimeEnemy() {

		return true;
	}

	public void selectLevel(Animation anim, Game game) {

		_anim = anim;
		_bmp = anim.getBitmapByIndex(0, false);
		_game = game;

		_mostLeft = _game.getMostLeft();
		_mostRight = _game.getMostRight() - _bmp.getWidth();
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
		return StarType.Dartstar;
	}

	@Override
	public int getMusicType() {
		return 0;
	}

}
