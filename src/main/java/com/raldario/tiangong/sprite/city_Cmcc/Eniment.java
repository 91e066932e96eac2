/*
 * Falling item of one of three kinds, RED, PINK or YELLOW; the constructor picks the image for the
 * kind. init places it just above the screen, a little past the left or right bound, and calc
 * moves it straight down at the game speed. The facing only chooses the starting side. It reports
 * a score of 50 and a music type of 0, marks itself a prime enemy, and getType lets callers tell
 * the kinds apart.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.ImageManager;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Enemy;
import com.raldario.tiangong.sprite_Cmcc.StarType;
import com.raldario.tiangong_Cmcc.R;

public class Eniment implements Enemy{
	private Bitmap _bmp;
	private float _x;
	private float _y;
	private Game _game;
	private boolean _isFacingRight;
	private float _mostleft;
	private float _mostright;
	private int _type;
	/**
	 * Kind codes passed to the constructor; IndRed, IndPink and IndYellow return these from
	 * getRelateType.
	 */
	public final static int RED=0;
	public final static int PINK=1;
	public final static int YELLOW=2;
	
	@Override
	public int[] getStarType() {
		// RED gives Birdstar, PINK Dartstar and YELLOW Mammalstar.
		return _type==RED?StarType.Birdstar:_type==PINK?StarType.Dartstar:StarType.Mammalstar;
	}
	
	public Eniment(Context context,Game game, int type) {
		_game=game;
		_type=type;
		// Any type other than these three leaves _bmp null, and getRect then reports an empty
		// rectangle.
		if(type==RED)
			{_bmp=ImageManager.load(context,R.drawable.xiandanda,false);}
		else if(type==PINK)
			{_bmp=ImageManager.load(context,R.drawable.xiantaoda,false);}
		else if(type==YELLOW)
			{_bmp=ImageManager.load(context,R.drawable.jiuhuda,false);}
	}
	@Override
	public void draw(Canvas canvas) {
		
		canvas.drawBitmap(_bmp, _x, _y, null);
	}
	@Override
	public void calc() {
		
		_y+=_game.getSpeed();
	}
	@Override
	public float getApproximateTop() {
		// Always 0, whereas Bird returns its y.
		return 0;
	}
	@Override
	public Bitmap getBitmap(boolean isFacingRight) {
		return _bmp;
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
		if(_y>Game.get_actualHeight()){
			return -1;
		}else{
			return 0;
		}
	}
	@Override
	public boolean isPrimeEnemy() {
		return true;
	}
	@Override
	public void getRect(RectF prevRect) {
		if(_bmp==null){
			prevRect.bottom=0;
			prevRect.top=0;
			prevRect.right=0;
			prevRect.left=0;
		}else {
			prevRect.left=_x;
			prevRect.right=_x+_bmp.getWidth();
			prevRect.top=_y;
			prevRect.bottom=_y+_bmp.getHeight();
		}
	}
	public int getType(){
		return _type;
	}
	public void init(boolean isFacingRight){
		_isFacingRight=isFacingRight;		
		// The bounds reach 6 scaled units past the left edge and 5 past the right. With scale 1.5,
		// mostLeft 40, mostRight 440 and a 60-wide image, x starts at 31 or 387.5.
		_mostleft=_game.getMostLeft()-6*Game.getScaleX();
		_mostright=_game.getMostRight()-_bmp.getWidth()+5*Game.getScaleX();
		if(_isFacingRight){
			_x=_mostleft;			
		}else{
			_x=_mostright;		
		}
		// Starts one image height above the top, just out of view.
		_y=-_bmp.getHeight();
	}

}
