/*
 * City throwable built on ThrowBall from the DART animation, passed in through selectLevel rather
 * than setLevel. Its frame follows the facing given to getBitmap, its sound is hit_dart and its
 * star type is Dartstar.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.commom_Cmcc.ThrowBall;
import com.raldario.tiangong.sprite_Cmcc.StarType;
import com.raldario.tiangong_Cmcc.R;

public class Dart extends ThrowBall{
	private Animation _animDart;
	
	public Dart(Context context, Game game) {
		_animDart=new Animation(context,AnimConstants.DART,30,true);
		selectLevel(_animDart,game);
	}

	@Override
	public int getMusicType() {
	
		return R.raw.hit_dart;
	}
	@Override
	public Bitmap getBitmap(boolean isFacingRight) {
	
		return _animDart.getFrameBitmap(isFacingRight);
	}
	@Override
	public int[] getStarType() {	
		return StarType.Dartstar;
	}
}
