/*
 * Switches the ninja into the water form. transAvatar starts its own TransWaterman at the ninja's
 * current x and y, then sets the ninja's status and plays the water sound. calc passes each frame
 * through to that TransWaterman. The indicator reports Eniment.RED as its related type and
 * Dartstar as its star type. The game must already hold a ninja when this indicator is built.
 */
package com.raldario.tiangong.indivatorsprite_Cmcc;

import android.content.Context;
import android.util.Log;

import com.raldario.tiangong.game.transAvator_Cmcc.TransWaterman;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.city_Cmcc.Eniment;
import com.raldario.tiangong.sprite_Cmcc.Ninja;
import com.raldario.tiangong.sprite_Cmcc.NinjaStatus;
import com.raldario.tiangong.sprite_Cmcc.StarType;
import com.raldario.tiangong_Cmcc.R;

public class IndRed extends IndicatorTypeAbstract{
	private Game _game;
	private TransWaterman _transWaterman;
	public IndRed(Game game, Context context) {
		super(context,R.drawable.xiandanxiao);
		_game=game;
		Ninja ninja=_game.getNinja();
		_transWaterman=new TransWaterman(_game,context,ninja);
	}

	@Override
	public int getRelateType() {
		return Eniment.RED;
	}

	@Override
	public int[] getStarType() {
		return StarType.Dartstar;
	}
	
	@Override
	public void transAvatar() {
		int status=_game.getNinja().getStatus();
		// Logs the current status value under the tag E.
		Log.i("E","\ufffd\u0275\ufffd\ufffd\ufffd\u05f4\u032c"+status);
		boolean isFacingRight=_game.getNinja().getIsFacingRight();
		float startX=_game.getNinja().getX();
		float startY=_game.getNinja().getY();
		
		// Climbing keeps the ninja's facing and jumping reverses it. Any other status skips init
		// but still changes the status below.
		if(status==NinjaStatus.Climb){
			_transWaterman.init(isFacingRight,startX,startY);
		}else if(status==NinjaStatus.Jump){
			_transWaterman.init(!isFacingRight,startX,startY);
		}
		_game.getNinja().setStatus(NinjaStatus.TransWaterman);
		_game.playSound(R.raw.trans_waterman);
		
	}

	@Override
	public void calc() {
		_transWaterman.calc();
		
	}

}
