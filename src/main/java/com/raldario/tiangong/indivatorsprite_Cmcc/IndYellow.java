/*
 * Switches the ninja into the fire form. transAvatar starts its own TransFireman at the ninja's x
 * and y, keeping the facing when climbing and reversing it when jumping. It then sets the ninja's
 * status and plays the fire sound, and calc passes each frame through to the TransFireman. The
 * indicator reports Eniment.YELLOW and Mammalstar.
 */
package com.raldario.tiangong.indivatorsprite_Cmcc;

import android.content.Context;

import com.raldario.tiangong.game.transAvator_Cmcc.TransFireman;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.city_Cmcc.Eniment;
import com.raldario.tiangong.sprite_Cmcc.Ninja;
import com.raldario.tiangong.sprite_Cmcc.NinjaStatus;
import com.raldario.tiangong.sprite_Cmcc.StarType;
import com.raldario.tiangong_Cmcc.R;

public class IndYellow extends IndicatorTypeAbstract{
	private Game _game;
	private TransFireman _transFireman;
	public IndYellow(Game game, Context context) {
		super(context,R.drawable.jiuhuxiao);
		_game=game;
		Ninja ninja=_game.getNinja();
		_transFireman=new TransFireman(_game,context,ninja);
	}

	@Override
	public int getRelateType() {
		return Eniment.YELLOW;
	}

	@Override
	public int[] getStarType() {
		return StarType.Mammalstar;
	}
	
	@Override
	public void transAvatar() {
		int status=_game.getNinja().getStatus();
		boolean isFacingRight=_game.getNinja().getIsFacingRight();
		float startX=_game.getNinja().getX();
		float startY=_game.getNinja().getY();
		
		if(status==NinjaStatus.Climb){
			_transFireman.init(isFacingRight,startX,startY);
		}else if(status==NinjaStatus.Jump){
			_transFireman.init(!isFacingRight,startX,startY);
		}
		// This runs for every status, including ones where neither branch started the
		// TransFireman.
		_game.getNinja().setStatus(NinjaStatus.TransFireman);
		_game.playSound(R.raw.trans_fireman);
		
	}

	@Override
	public void calc() {
		_transFireman.calc();
		
	}

}
