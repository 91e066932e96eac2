/*
 * City obstacle whose image is always the first frame of FLOWERPOT_IDS, unflipped, whatever the
 * facing. It scores 200, uses the hit_flowerpot sound and reports no star type; its numbers go to
 * Obstacle.setLevel.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.commom_Cmcc.Obstacle;
import com.raldario.tiangong_Cmcc.R;

public class Flowerpot extends Obstacle {
	
	private Animation _animFlowerpot;
	
	public Flowerpot(Context context, Game game) {
		_animFlowerpot=new Animation(context,AnimConstants.FLOWERPOT_IDS,true);
		// The first number is 1 here, where BadguyCity and LgCity pass 0, and the pair after 13 is
		// 0, 0.
		setLevel(game,_animFlowerpot,1,13,0,0,32,57);
		
	}
	@Override
	public int getScore() {
		return 200;
	}
	@Override
	public int getMusicType() {
		return R.raw.hit_flowerpot;
	}
	@Override
	public Bitmap getBitmap(boolean isFacingRight) {	
		// Ignores isFacingRight and always takes frame 0.
		return _animFlowerpot.getBitmapByIndex(0, false);
	}
	@Override
	public int[] getStarType() {
		return null;
	}
	

}
