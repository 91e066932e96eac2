/*
 * City line built on Line: the CLOTHESLINE_IDS animation goes to Line.setLevel, and the overrides
 * here give no score, no sound, no bitmap and no star type. Line.setLevel takes the animation
 * before the game, the reverse of the setLevel calls in BadguyCity and BorderCity.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.commom_Cmcc.Line;

public class Clothesline extends Line{
	
	private Animation _animClothline;
	
	public Clothesline(Context context, Game game) {
		_animClothline=new Animation(context,AnimConstants.CLOTHESLINE_IDS,true);
		setLevel(_animClothline,game);
	}

	@Override
	public int getScore() {	
		return 0;
	}

	@Override
	public int getMusicType() {	
		return 0;
	}
	@Override
	public Bitmap getBitmap(boolean isFacingRight) {
		return null;
	}
	@Override
	public int[] getStarType() {
		return null;
	}	
}
