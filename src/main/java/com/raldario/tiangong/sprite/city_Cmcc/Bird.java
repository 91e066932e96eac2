/*
 * Bird enemy that drops in from above the screen and then crosses it on a slant. init must run
 * after construction: it places the bird just above the top at one side bound. calc makes it fall
 * at the game speed until it reaches the Y given to init, pause for three calls, then glide
 * sideways while falling faster until it hits the far bound. draw advances the animation and
 * caches the frame that getBitmap and getRect use.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Enemy;
import com.raldario.tiangong.sprite_Cmcc.StarType;

public class Bird implements Enemy{
	private Bitmap _curBitmap;
	private boolean _isFacingRight;
	private float _x;
	private float _y;
	private float _speedX;
	private float _speedY;
	private Game _game;
	private float _startMoveY;
	private float _mostleft;
	private float _mostright;
	private Animation animBird;
	/**
	 * Counts the calc calls made after the bird reaches _startMoveY; sideways movement starts from
	 * the fourth.
	 */
	private int count ;
	
	@Override
	public int[] getStarType() {
		
		return StarType.Birdstar;
	}
	
	public Bird(Context context,Game game) {
		_game=game;
		animBird=new Animation(context,AnimConstants.BIRD,90,true);
		_curBitmap=animBird.getBitmapByIndex(0, false);	
		
	}
	@Override
	public void draw(Canvas canvas) {
		_curBitmap=animBird.getFrameBitmap(_isFacingRight);
		canvas.drawBitmap(_curBitmap, _x, _y, null);
	}
	@Override
	public void calc() {
		// Before _startMoveY the bird only drifts down with the game speed. During the three-call
		// pause after that, neither x nor y changes.
		if(_y<_startMoveY)
		{
			_y+=_game.getSpeed();
		}
		else
		{	count =count +1;
			if(count >=4)
			{
				if(_isFacingRight)
				{
					_x+=_speedX;
					// At the bound, x is clamped and the fall slows back to the game speed alone.
					// Before that, the bird falls by the game speed plus _speedY.
					if(_x>=_mostright)
					{
						_x=_mostright;
						_y+=_game.getSpeed();
					}
					else
					{
						_y+=_game.getSpeed()+_speedY;
					}
				}
				else
				{
					_x-=_speedX;
					if(_x<=_mostleft)
					{
						_x=_mostleft;
						_y+=_game.getSpeed();
					}
					else
					{
						_y+=_game.getSpeed()+_speedY;
					}
				}
			}
		}
		
	}
	@Override
	public float getApproximateTop() {
		return _y;
	}
	@Override
	public Bitmap getBitmap(boolean isFacingRight) {	
		return _curBitmap;
	}
	@Override
	public int getMusicType() {	
		return 0;
	}
	
	@Override
	public int getScore() {
		return 50;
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
	public int inScreen() {
		// Returns -1 once the top edge passes the screen height, and 0 otherwise, including while
		// the bird is still above the screen.
		if(_y>Game.get_actualHeight()){
			return -1;
		}else{
			return 0;
		}
	}
	@Override
	public boolean isPrimeEnemy() {
		return false;
	}
	@Override
	public void getRect(RectF prevRect) {
		
		if(_curBitmap==null){
			prevRect.bottom=0;
			prevRect.top=0;
			prevRect.right=0;
			prevRect.left=0;
		}else {
			// The hit box is trimmed 3 px on the left, 5 on the right and 5 at the bottom. A 40 by
			// 30 frame at (100, 50) gives left 103, right 135, top 50, bottom 75.
			prevRect.left=_x+3;
			prevRect.right=_x+_curBitmap.getWidth()-5;
			prevRect.top=_y;
			prevRect.bottom=_y+_curBitmap.getHeight()-5; 
		}
		
	}
	
	
	
	
	/**
	 * An initSpeed of 2 gives _speedX 9 and _speedY 5. _mostright subtracts the frame width so the
	 * bird's right edge stops at the game's right bound. y starts at minus the frame height, just
	 * out of view; both use the frame the constructor cached.
	 */
	public void  init(boolean isFacingRight,float startMove,float initSpeed){
		_isFacingRight=isFacingRight;
		_startMoveY=startMove;
		_speedX=initSpeed+7;
		_speedY=initSpeed+3;
		_mostleft=_game.getMostLeft();
		_mostright=_game.getMostRight()-_curBitmap.getWidth();
		if(_isFacingRight){
			_x=_mostleft;
			
		}else{
			_x=_mostright;
			
		}
		_y=-_curBitmap.getHeight();
		
	}
	
}
