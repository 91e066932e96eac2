/*
 * Builds the level-specific parts Game asks for in init: backgrounds, border, dialog, collision
 * handling, indicator types, enemy production and the monster-score animation. selectLevel must be
 * called first, since most getters read the selected level and would fail on a null level. For any
 * level other than City those getters return null, while getBackground0, getBackground1 and
 * getDialog always build the City or common versions.
 */
package com.raldario.tiangong.game_Cmcc;

import android.content.Context;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game.collision_Cmcc.CollisionCityResult;
import com.raldario.tiangong.game.collision_Cmcc.CollsionResult;
import com.raldario.tiangong.game.produceEnemy_Cmcc.CityProduce;
import com.raldario.tiangong.game.produceEnemy_Cmcc.LevelMonsterProduce;
import com.raldario.tiangong.indivatorsprite_Cmcc.IndPink;
import com.raldario.tiangong.indivatorsprite_Cmcc.IndRed;
import com.raldario.tiangong.indivatorsprite_Cmcc.IndYellow;
import com.raldario.tiangong.indivatorsprite_Cmcc.IndicatorTypeAbstract;
import com.raldario.tiangong.sprite.city_Cmcc.Background0City;
import com.raldario.tiangong.sprite.city_Cmcc.Background1City;
import com.raldario.tiangong.sprite.city_Cmcc.BackgroundCity;
import com.raldario.tiangong.sprite.city_Cmcc.BorderCity;
import com.raldario.tiangong.sprite.city_Cmcc.Dialog;
import com.raldario.tiangong.sprite.commom_Cmcc.Background;
import com.raldario.tiangong.sprite.commom_Cmcc.Background0;
import com.raldario.tiangong.sprite.commom_Cmcc.Background1;
import com.raldario.tiangong.sprite.commom_Cmcc.Border;

public class LevelMng {

	private Context _context;
	private Game _game;
	private Level _level;
	
	public LevelMng(Context context, Game game){
		_context = context;
		_game = game;
	}
	
	public Background getBackground(){
		Background ret = null;
		// Returns null for any level other than City, which Game then places into layer 1 as the
		// background.
		if(_level.get_level() == Level.City){
			ret = new BackgroundCity(_context, _game);
		}
		return ret;
	}
	
	public Background0 getBackground0(){
        // Not level-checked: always builds the City version.
        return new Background0City(_context,_game);
	}
	
	public Background1 getBackground1(){
        return new Background1City(_context, _game);
	}
	
	public Dialog getDialog(){
		return new Dialog(_context, _game);
	}
	
	public Border getBorder(){
		Border ret = null;
		if(_level.get_level() == Level.City){
			ret = new BorderCity(_context, _game);
		}
		return ret;
	}
	
	public CollsionResult getCollsionResult(){
		CollsionResult ret = null;
		if(_level.get_level() == Level.City){
			ret = new CollisionCityResult();
		}
		return ret;
	}
	
	public IndicatorTypeAbstract[] getIndTypes(Context context, Game game){
		IndicatorTypeAbstract[] ret = null;
		if(_level.get_level() == Level.City){
			// Order of the indicator types is pink, yellow, red, as handed to IndicatorSprite.
			ret = new IndicatorTypeAbstract[]{
					new IndPink(game, context),
					new IndYellow(game, context),
					new IndRed(game, context),
			};
		}
		return ret;
	}
	
	public LevelMonsterProduce getLevelMonsterProduce(){
		LevelMonsterProduce ret = null;
		if(_level.get_level() == Level.City){
			ret = new CityProduce();
		}
		return ret;
	}
	
	public Animation getMonsterScoreAnim(){
		Animation ret = null;
		if(_level.get_level() == Level.City){
			// Animation built from the monster-score frame ids; the false argument is passed as
			// given.
			ret = new Animation(_context, AnimConstants.MONSTER_SCORE_IDS, false);
		}
		return ret;
	}

	public void selectLevel(Level level) {
		_level = level;
	}
}
