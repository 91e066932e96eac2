/*
 * A rope enemy stretched between the two walls that falls at the game's speed. init picks a random
 * frame from its animation and puts it just above the screen. inScreen reports -1 once it has
 * passed the bottom. It is not a prime enemy, its hit rectangle is left untouched, and getX and
 * getY are fixed at 0.
 */
package com.raldario.tiangong.sprite.commom_Cmcc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Enemy;

import java.util.Random;

public abstract class Line implements Enemy
{
	private Animation _animClothline;
	private Bitmap _rope;
	private long _yPosition;
	private Game _game;
		
	public boolean isPrimeEnemy()
	{
		return false;
	}
	
	public void calc()
	{
		_yPosition += _game.getSpeed();
	}
	
	public void draw(Canvas canvas) 
	{
		canvas.drawBitmap(_rope,
			null, 
			new RectF(_game.getMostLeft(),
				_yPosition, 
				_game.getMostRight(),
				_yPosition + _rope.getHeight()),
				null);
	}

	public void init(Random rnd, int screenWidth, int screenHeight) 
	{
		// Any frame of the animation is equally likely.
		int i = rnd.nextInt(_animClothline.getResId().length);
		
		_rope = _animClothline.getBitmapByIndex(i, false);
		// Starts fully above the top edge, so it scrolls into view from there.
		_yPosition = -_rope.getHeight();
	}

	public int inScreen()
	{
		// Returns -1 once the top has reached the screen's bottom edge, meaning the rope is gone;
		// otherwise 0.
		return _yPosition >= Game.get_actualHeight() ? -1 : 0;
	}

	public void getRect(RectF rectf) 
	{
	}
	
	/**
	 * Must be called before init, which reads _animClothline, and before calc or draw, which use
	 * _game.
	 */
	public void setLevel(Animation animClothline, Game game)
	{
		_game = game;
		_animClothline = animClothline;
	}
	
	public float getApproximateTop() 
	{
		return _yPosition;
	}

	@Override
	public float getX() 
	{
		return 0;
	}

	@Override
	public float getY() 
	{
		return 0;
	}
}
