/*
 * An enemy that walks side to side between the walls while it scrolls down with the game. setLevel
 * must come first: it stores the animation, takes frame 0 as the size and places the monster above
 * the screen. init then sets the facing and walking speed. calc bounces x between the bounds and
 * adds the game speed to y. draw picks the current frame, mirrored when facing left, and stores it
 * for calc and getRect.
 */
package com.raldario.tiangong.sprite.commom_Cmcc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Enemy;

public abstract class MonsterOnLine implements Enemy
{
	private Animation _anim;
	private Bitmap _curBitmap;
	private float _x;
	private float _y;
	private boolean _isFacingRight;
	private Game _game;
	private float _speed;
	
	public boolean isPrimeEnemy()
	{
		return false;
	}
	
	public void  calc()
	{
		float leftBound = _game.getMostLeft();
		// The bitmap width is subtracted so that the monster's right edge stops at the wall.
		float rightBound = _game.getMostRight() - _curBitmap.getWidth();
		
		if(_isFacingRight)
		{
			_x += _speed;
			
			// Example: with rightBound 400, x at 395 and speed 10, x is clamped to 400 and the
			// monster turns left.
			if(_x >= rightBound)
			{
				_x = rightBound;
				_isFacingRight = false;
			}
		}
		else
		{
			_x -= _speed;
			
			if(_x <= leftBound)
			{
				_x = leftBound;
				_isFacingRight = true;
			}
		}
		
		_y += _game.getSpeed();
	}
	
	public void draw(Canvas canvas) 
	{
		_curBitmap = _anim.getFrameBitmap(! _isFacingRight);
		canvas.drawBitmap(_curBitmap, _x, _y, null);
	}

	public void init(boolean isFacingRight, float speed)
	{
		_isFacingRight = isFacingRight;
		
		if(_isFacingRight)
		{
			_x = _game.getMostLeft();
		}
		else
		{
			// Uses the frame 0 width stored by setLevel, so setLevel must have run first.
			_x = _game.getMostRight() - _curBitmap.getWidth();
		}
		
		_speed = speed;
	}
	
	public int inScreen()
	{
		return _y >= Game.get_actualHeight() ? -1 : 0;
	}

	public void getRect(RectF rectf) 
	{
		if(_curBitmap == null)
		{
			rectf.bottom = 0;
			rectf.top = 0;
			rectf.right = 0;
			rectf.left = 0;
		}
		else
		{
			// Trims 30 pixels from the back of the monster and 5 from the front, so the larger
			// margin switches sides with the facing. Top and bottom each lose 5.
			if(_isFacingRight)
			{
				rectf.left = _x+30;
				rectf.right = _x + _curBitmap.getWidth()-5;
			}
			else
			{
				rectf.left = _x+5;
				rectf.right =_x + _curBitmap.getWidth()-30;
			}
			rectf.top = _y+5;
			rectf.bottom = _y + _curBitmap.getHeight()-5;
		}
	}
	
	public void setLevel(Animation anim, Game game)
	{
		_game = game;
		_anim = anim;
		_curBitmap = _anim.getBitmapByIndex(0, false);
		// Starts 150 pixels, scaled by the X factor, above the screen's top edge.
		_y=-150 * Game.getScaleX();
	}

	public float getApproximateTop()
	{
		return _y;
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
