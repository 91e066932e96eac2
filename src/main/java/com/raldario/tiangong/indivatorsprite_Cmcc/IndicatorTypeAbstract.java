/*
 * Base for the indicators: it loads the icon bitmap once and keeps a pickup count that addCount
 * raises and reset sets back to 0. Subclasses supply the transform, calc and star type.
 * getRelateType defaults to 0, the same value as Eniment.RED.
 */
package com.raldario.tiangong.indivatorsprite_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.tiangong.basic_Cmcc.ImageManager;
import com.raldario.tiangong.game_Cmcc.Game;

public abstract class IndicatorTypeAbstract implements IndicatorTypeInt{
	/**
	 * Fixed at 3 and read only by getTransTypeNum.
	 */
	private int transTypeNumer=3;
	private Bitmap _bmp;
	private int _count=0;
	
	public IndicatorTypeAbstract(Context context, int bitmapId){
		_bmp =ImageManager.load(context, bitmapId, false);
	}
	
	@Override
	public Bitmap getBmp() {
		return _bmp;
	}

	@Override
	public int getCount() {
		return _count;
	}

	@Override
	public void reset() {
		_count=0;
	}
	
	@Override
	public void addCount() {
		// While Game.isTexiao is set, one call jumps the count straight to 3, the value
		// getTransTypeNum returns. Otherwise three calls take it from 0 to 3.
		if(Game.isTexiao){
			_count=3;
		}else{
			_count+=1;
		}		
	}
	
	@Override
	public int getRelateType() {
		return 0;
	}
	
	public int getTransTypeNum(){
		return transTypeNumer;
	}
}
