/*
 * Drives the player character as a state machine keyed by NinjaStatus. calc first ends a 3-second
 * invisibility, then dispatches to the climb, fall or jump handler, or forwards the three
 * transform states to the game's avatar logic. Climbing adds the game speed to the game's y
 * position and pins the sprite to the wall it faces. A jump slides it sideways each frame until it
 * reaches the opposite wall, where it climbs again facing back. draw fades the sprite in according
 * to that y position and overlays a shell when one is held. _invisable and isDead are static, so
 * every instance shares them.
 */
package com.raldario.tiangong.sprite_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.basic_Cmcc.Sprite;
import com.raldario.tiangong.game_Cmcc.Game;

public class Ninja implements Sprite {

	private boolean _hasShell;
	boolean flag = false;
	private Game _game;
	public Animation _AnimationJump;
	private Animation _AnimationClimb;
	private Animation _AnimationNinjaFall;
	private Animation _shellBitmap;
	private Bitmap _curShell;

	private Paint _paint;

	private float _x;
	private float _y;
	private float _mostLeft;
	private float _mostRight;

	private boolean _isFacingRight;
	// 是否消失
	private boolean _ninjaDispear;
	// 是否隐身
	public static boolean _invisable;
	public static boolean isDead = false;

	private long _invisableStart;

	// 主角当前状态
	private int _status;

	// 主角当前图片
	private Bitmap _curBitmap;

	public Ninja(Context context, Game game) {

		_game = game;
		_status = NinjaStatus.Climb;
		_isFacingRight = true;
		_invisableStart = 0;

		_paint = new Paint();

		// Starts 10 px left of the left limit, two thirds down the screen, e.g. about 533 on an
		// 800-high screen.
		_x = _game.getMostLeft() - 10;
		_y = Game.get_actualHeight() * 2 / 3;
		_mostLeft = _game.getMostLeft();
		_mostRight = _game.getMostRight();

		_invisable = false;
		_ninjaDispear = false;

		_AnimationClimb = new Animation(context, AnimConstants.NINJA_CLIMB, 50,
				true);
		_AnimationNinjaFall = new Animation(context,
				AnimConstants.NINJA_FALL, 90, true);
		_AnimationJump = new Animation(context, AnimConstants.NINJA_JUMP, 40,
				true);

		_shellBitmap = new Animation(context, AnimConstants.SHELL_IDS, 50, true);
		_curShell = _shellBitmap.getFrameBitmap(!_isFacingRight);

		_curBitmap = _AnimationClimb.getBitmapByIndex(0, false);
	}

	public void reset() {
		_status = NinjaStatus.Climb;
		_isFacingRight = true;

		_x = _game.getMostLeft() - 10;
		_y = Game.get_actualHeight() * 2 / 3;
		_mostLeft = _game.getMostLeft();
		_mostRight = _game.getMostRight();

		_invisable = false;
		_ninjaDispear = false;
		flag = false;

		// Zeroing the game's y position and clearing flag makes draw hide the sprite again until
		// the fade-in threshold is reached.
		_game.setYPosition(0);
	}

	private void calcClimb() {

		_game.addYPosition(_game.getSpeed());

		_curBitmap = _AnimationClimb.getFrameBitmap(!_isFacingRight);

		// Facing left, the image's right edge sits 10 scaled units past mostRight; facing right,
		// its left edge sits 10 scaled units before mostLeft.
		if (!_isFacingRight)
			_x = _mostRight - _curBitmap.getWidth() + 10 * Game.getScaleX();
		else
			_x = _mostLeft - 10 * Game.getScaleX();
	}

	private void calcFall() {

		// Falling forces the game speed to -20 scaled units, e.g. -40 at scale 2, so sprites that
		// add the speed to y move up.
		_game.setSpeed(-(int) (20 * Game.getScaleX()));

		_curBitmap = _AnimationNinjaFall.getFrameBitmap(_isFacingRight);

		// Facing right, it moves 3 px left only once within 100 px of the right limit; facing
		// left, it mirrors this near the left limit.
		if (_isFacingRight) {
			if (_x < _mostRight - 100)
				return;
			_x -= 3;
		} else {
			if (_x > _mostLeft + 100)
				return;
			_x += 3;
		}
	}

	private void calcJump() {

		_curBitmap = _AnimationJump.getFrameBitmap(_isFacingRight);

		int ninjaWidth = _curBitmap.getWidth();

		if (_isFacingRight) {

			// Moves 31 scaled units per frame; with a shell, the stop point uses the shell frame
			// width so that image's right edge lands at the wall.
			_x += 31 * Game.getScaleX();
			// 带壳时按壳的宽度计算
			if (_hasShell) {
				Bitmap bitmap = _shellBitmap.getBitmapByIndex(0, false);
				ninjaWidth = bitmap.getWidth();
			}

			// E.g. mostRight 400, width 60, scale 1 gives a stop x of 350; reaching it snaps
			// there, switches to Climb and faces left.
			if (_x >= _mostRight - ninjaWidth + 10 * Game.getScaleX()) {
				_x = _mostRight - ninjaWidth + 10 * Game.getScaleX();
				_status = NinjaStatus.Climb;
				_isFacingRight = false;
			}
		} else {

			_x -= 31 * Game.getScaleX();

			// A leftward jump stops at mostLeft itself; the next climb frame then moves it to
			// mostLeft minus 10 scaled units.
			if (_x <= _mostLeft) {
				_x = _mostLeft;
				_status = NinjaStatus.Climb;
				_isFacingRight = true;
			}
		}

	}

	@Override
	public void calc() {
		// The 3000 ms window counts from the time endAvatar stored, and on expiry
		// Game.canClickFour is called; invisable() sets the flag without touching that start time.
		if (_invisable
				&& System.currentTimeMillis() - _invisableStart >= 3000) {
			_invisable = false;
			Game.canClickFour();
		}
		if (hasShell())
			_curShell = _shellBitmap.getFrameBitmap(_isFacingRight);
		switch (_status) {
		case NinjaStatus.Climb:
			calcClimb();
			break;
		case NinjaStatus.Falldown:
			calcFall();
			break;
		case NinjaStatus.Jump:
			calcJump();
			break;
		case NinjaStatus.TransFireman:
		case NinjaStatus.TransStoneman:
		case NinjaStatus.TransWaterman:
			Log.i("H", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffdninja");
			_game.calcAvatar();
			break;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// Fully transparent until the game's y position reaches the screen height minus 100 scaled
		// units; after that flag stays set, so frames use alpha 100 while invisible and 255
		// otherwise.
		if (_game.getYPosition() < (Game.get_actualHeight() - 100 * Game
				.getScaleX())) {
			_paint.setAlpha(0);
		} else {
			_paint.setAlpha(255);
			flag = true;
		}
		if (flag) {

			if (_invisable)
				_paint.setAlpha(100);
			else
				_paint.setAlpha(255);

		}

		canvas.drawBitmap(_curBitmap, _x, _y, _paint);
		if (hasShell())
			canvas.drawBitmap(_curShell, _x - 25 * Game.getScaleY(), _y - 25
					* Game.getScaleY(), null);
	}

	/**
	 * Ends a transform by starting the 3-second invisibility window, returning to Climb, clearing
	 * the game's indicator and calling setCollisionFirstTime.
	 */
	public void endAvatar() {

		_invisable = true;
		_invisableStart = System.currentTimeMillis();
		_status = NinjaStatus.Climb;
		_game.clearIndicator();

		_game.setCollisionFirstTime();
	}

	public void endjump() {
		_status = NinjaStatus.Climb;
	}

	public void falldown() {
		_status = NinjaStatus.Falldown;
	}

	public Bitmap getCurbitmap() {
		return _curBitmap;
	}

	public boolean getInvisable() {
		return _invisable;
	}

	public boolean getIsFacingRight() {
		return _isFacingRight;
	}

	@Override
	public void getRect(RectF rect) {
		rect.left = _x;
		rect.right = _x + _curBitmap.getWidth();
		rect.top = _y;
		rect.bottom = _y + _curBitmap.getHeight();
	}

	public int getStatus() {
		return _status;
	}

	public float getX() {
		return _x;
	}

	public float getY() {
		return _y;
	}

	public boolean hasShell() {
		return _hasShell;
	}

	public void initY() {
		_y = Game.get_actualHeight() * 2 / 3;
	}

	public void invisable() {
		_invisable = true;
	}

	public boolean jump() {
		return false;
	}

	public boolean NinjaDispear() {
		return _ninjaDispear;
	}

	public void setHasShell(boolean hasShell) {
		_hasShell = hasShell;
	}

	public void setCurbitmap(Bitmap b) {
		_curBitmap = b;
	}

	public void setIsFacingRight(boolean isFacingRight) {
		_isFacingRight = isFacingRight;
	}

	public void setNinjaDispear() {
		_ninjaDispear = true;
	}

	public void setStatus(int ninjastatus) {
		_status = ninjastatus;
	}

	public void setX(float x) {
		_x = x;
	}

	public void setY(float y) {
		_y = y;
	}
}
