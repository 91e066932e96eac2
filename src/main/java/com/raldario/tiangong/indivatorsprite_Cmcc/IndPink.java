/*
 * Switches the ninja into the stone form when this pink indicator fires. transAvatar picks a
 * facing and start position for its own TransStoneman from the ninja's status, facing and shell,
 * then sets the ninja's status and plays the matching sound. calc and stoneManset pass through to
 * that same TransStoneman. The constructor asks the game for its ninja, so the game must already
 * hold one when this indicator is built.
 */
package com.raldario.tiangong.indivatorsprite_Cmcc;

import android.content.Context;

import com.raldario.tiangong.game.transAvator_Cmcc.TransStoneman;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.city_Cmcc.Eniment;
import com.raldario.tiangong.sprite_Cmcc.Ninja;
import com.raldario.tiangong.sprite_Cmcc.NinjaStatus;
import com.raldario.tiangong.sprite_Cmcc.StarType;
import com.raldario.tiangong_Cmcc.R;

public class IndPink extends IndicatorTypeAbstract{
	private Game _game;
	private TransStoneman _transStoneman;
	public IndPink(Game game, Context context) {
		super(context,R.drawable.xiantaoxiao);
		_game=game;
		Ninja ninja=_game.getNinja();
		_transStoneman=new TransStoneman(_game,context,ninja);
	}
	
	@Override
	public int getRelateType() {
		return Eniment.PINK;
	}

	@Override
	public int[] getStarType() {
		return StarType.Birdstar;
	}
	@Override
	public void transAvatar() {

		int status=_game.getNinja().getStatus();
		boolean isFacingRight=_game.getNinja().getIsFacingRight();
		float startX=_game.getNinja().getX();
		float startY=_game.getNinja().getY();
		
		// Climbing keeps the facing. With a shell and facing left, the form starts 65 scaled units
		// left of the right bound: mostRight 440 and scale 1.5 give x 342.5.
		if(status==NinjaStatus.Climb){
			if(!_game.getNinja().hasShell()){
				_transStoneman.init(isFacingRight,startX,startY);
			}else{
				if(isFacingRight)
				{_transStoneman.init(isFacingRight,startX,startY);}
				else
					_transStoneman.init(isFacingRight, _game.getMostRight()-Game.getScaleX()*65, startY);
			}			
		}else if(status==NinjaStatus.Jump){
			// A jump reverses the facing. A ninja facing right starts the form near the right
			// bound, facing left; a ninja facing left starts it at the left bound, facing right.
			if(isFacingRight)
			{_transStoneman.init(!isFacingRight, _game.getMostRight()-Game.getScaleX()*65, startY);}
			else
				_transStoneman.init(!isFacingRight, _game.getMostLeft(), startY);
		}
		// The status and sound change for every status, even when neither branch called init.
		_game.getNinja().setStatus(NinjaStatus.TransStoneman);
		_game.playSound(R.raw.trans_stoneman);
		
	}
	
	@Override
	public void calc() {
		_transStoneman.calc();
		
	}
	
	
	public void stoneManset() {
			
			_transStoneman.resetTransTime();
		}

}
