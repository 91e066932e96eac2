/*
 * City obstacle like BadguyCity but drawn from BADGUY_LG. It has the same score of 300, the
 * hit_badguy sound and Badguystar, and its frame follows the facing given to getBitmap.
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

public class LgCity extends Obstacle{
	private Animation _animLg;
	
	public LgCity(Context context, Game game) {
		_animLg=new Animation(context,AnimConstants.BADGUY_LG,600,true);
		// Only the last two numbers differ from BadguyCity's: 73 and 73 here against 38 and 60.
		setLevel(game,_animLg,0,13,5,3,73,73);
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
	
		return _animLg.getFrameBitmap(isFacingRight);
	}
	@Override
	public int[] getStarType() {	
		return StarType.Badguystar;
	}

}
