/*
 * A prime enemy placed against one wall that only scrolls down with the game. setLevel must come
 * first: it stores the bitmap offsets and works out the wall positions from the game's bounds at
 * that moment. init then picks a side and places the obstacle just above the screen. draw shows
 * the current frame, mirrored when it faces left.
 */
package com.raldario.tiangong.sprite.commom_Cmcc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Enemy;

public abstract class Obstacle implements Enemy
{
	private Animation _anim;
	private Bitmap _curBmp;
	private Game _game;
	private float _mostleft;
	private float _mostright;
	private int _bmpLeftFix;
	private int _bmpRightFix;
	private int _bmpTopFix;
	private int _bmpBottomFix;
	private float _x;
	private float _y;
	private boolean _isFacingRight;
	
	public boolean isPrimeEnemy()
	{
		return true;
	}
	
	public void calc()
	{
		_y += _game.getSpeed();
	}
	
	public void draw(Canvas canvas) 
	{
		_curBmp = _anim.getFrameBitmap( ! _isFacingRight);
		canvas.drawBitmap(_curBmp, _x, _y, null);
	}

	public int inScreen() 
	{
		return  _y > Game.get_actualHeight() ? -1 : 0;
	}

	public void init(boolean isFacingRight) 
	{
		_isFacingRight = isFacingRight;
		
		if(_isFacingRight)
		{
			// Facing right means it sits on the left wall, shifted outward by _bmpLeftFix.
			_x = _mostleft - _bmpLeftFix;
		}
		else
		{
			_x = _mostright + _bmpRightFix;
		}
		
		// Starts with its bottom edge at the top of the screen.
		_y = -_curBmp.getHeight();
	}
	
	public void getRect(RectF rectf) 
	{
		if(_curBmp == null)
		{
			rectf.bottom = 0;
			rectf.top = 0;
			rectf.right = 0;
			rectf.left = 0;
		}
		else
		{
		// The hit box is 2 pixels in from each side and 3 up from the bottom, and it reaches
		// _bmpBottomFix above the top.
		rectf.left = _x+2;
		rectf.right = _x + _curBmp.getWidth() - 2;
		rectf.top = _y - _bmpBottomFix;
		rectf.bottom = _y + _curBmp.getHeight() - 3;
		}
	}
	
	public float getApproximateTop()
	{
		return _y;
	}
	
	public void setLevel(Game game, Animation anim, int bmpLeftFix, int bmpRightFix, int bmpTopFix, int bmpBottomFix, int x, int y)
	{
		_anim = anim;
		_game = game;
		_bmpLeftFix = bmpLeftFix;
		_bmpRightFix = bmpRightFix;
		_bmpTopFix = bmpTopFix;
		_bmpBottomFix = bmpBottomFix;
		_curBmp = _anim.getBitmapByIndex(0, false);
		_mostleft = game.getMostLeft();
		// Example: with a right bound of 440, a width of 60 and a scale of 1, _mostright is 367,
		// and with a right fix of 5, init puts x at 372.
		_mostright = game.getMostRight() - _curBmp.getWidth() - 13 * Game.getScaleX();
	}

	@Override
	public float getX() 
	{
		return _x;
	}

	@Override
	public float getY() 
	{
		return _y;
	}
}
