/*
 * City obstacle drawn from the BADGUY_IDS animation; the frame it returns follows the facing given
 * to getBitmap. It scores 300, uses the hit_badguy sound and reports Badguystar. Its layout
 * numbers go to Obstacle.setLevel as they are.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.commom_Cmcc.Obstacle;
import com.raldario.tiangong.sprite_Cmcc.StarType;
import com.raldario.tiangong_Cmcc.R;

public class BadguyCity extends Obstacle{
	private Animation _animBadguyCity;
	
	public BadguyCity(Context context, Game game) {
		_animBadguyCity=new Animation(context,AnimConstants.BADGUY_IDS,600,true);
		// Of the six numbers, only the last two differ from LgCity's: 38 and 60 here against 73
		// and 73.
		setLevel(game,_animBadguyCity,0,13,5,3,38,60);
	}

	@Override
	public int getScore() {	
		return 300;
	}

	@Override
	public int getMusicType() {
		
		return R.raw.hit_badguy;
	}
	@Override
	public Bitmap getBitmap(boolean isFacingRight) {
	
		return _animBadguyCity.getFrameBitmap(isFacingRight);
	}
	@Override
	public int[] getStarType() {	
		return StarType.Badguystar;
	}

}
