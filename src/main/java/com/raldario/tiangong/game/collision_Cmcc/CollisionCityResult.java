/*
 * Decides what happens when the ninja touches a city-level enemy. collisionResult picks the
 * outcome from avatar mode, invisibility, shell possession, ninja status and enemy type, then acts
 * through Game calls: it plays sounds, removes the enemy, grants or drops the shell, flags score,
 * or ends the run. Once the ninja is in Falldown, later collisions change nothing, so a death is
 * applied once. colExtraOp stores the game and context it is given, and operation relies on that
 * stored game, so operation only runs from within colExtraOp.
 */
package com.raldario.tiangong.game.collision_Cmcc;

import android.content.Context;

import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.city_Cmcc.BadguyCity;
import com.raldario.tiangong.sprite.city_Cmcc.Bird;
import com.raldario.tiangong.sprite.city_Cmcc.Dart;
import com.raldario.tiangong.sprite.city_Cmcc.Eniment;
import com.raldario.tiangong.sprite.city_Cmcc.Flowerpot;
import com.raldario.tiangong.sprite.city_Cmcc.LgCity;
import com.raldario.tiangong.sprite.city_Cmcc.Mammal;
import com.raldario.tiangong.sprite.city_Cmcc.ShellCity;
import com.raldario.tiangong.sprite.city_Cmcc.Thumb;
import com.raldario.tiangong.sprite.commom_Cmcc.Vtf;
import com.raldario.tiangong.sprite_Cmcc.Enemy;
import com.raldario.tiangong.sprite_Cmcc.IndicatorSprite;
import com.raldario.tiangong.sprite_Cmcc.Ninja;
import com.raldario.tiangong.sprite_Cmcc.NinjaStatus;
import com.raldario.tiangong_Cmcc.R;

public class CollisionCityResult implements CollsionResult {
	
	private Context context;
	private Game _game;

	@Override
	public void collisionResult(Game game, Ninja ninja, IndicatorSprite indicator,
			Enemy enemy, Vtf floatingText) {

		// status 3: dead
		if((ninja.getStatus()!=NinjaStatus.Falldown)&&(enemy!=null))

		if(!ninja.getInvisable()){

		// In avatar mode every enemy is consumed with no harm to the ninja: a hit sound by type
		// (types not listed play none), the score flag, and removal; a ShellCity also grants the
		// shell if it is missing.
		if(game.isAvatar()) {
			if (enemy instanceof ShellCity) {
				if(!ninja.hasShell()) {
					ninja.setHasShell(true);
					game.playSound(R.raw.shell_on);
				}
			}
			else if(enemy instanceof Bird) {
				game.playSound(R.raw.hit_bird);
			}
			else if((enemy instanceof BadguyCity)||(enemy instanceof LgCity)) {
				game.playSound(R.raw.hit_badguy);
			}
			else if((enemy instanceof Dart)||(enemy instanceof Thumb)) {
				game.playSound(R.raw.hit_dart);
			}
			else if(enemy instanceof Flowerpot) {
				game.playSound(R.raw.hit_flowerpot);
			}
			else if(enemy instanceof Mammal) {
				game.playSound(R.raw.hit_mammal);
			}
			addScore(floatingText);
			game.removeEnemy(enemy, true);
		}
		else if(enemy instanceof ShellCity) {
			if(!ninja.hasShell()) {
				ninja.setHasShell(true);
				game.playSound(R.raw.shell_on);
			}
			game.removeEnemy(enemy, true);
		}
		else if(enemy instanceof Eniment){
			indicator.add(enemy);
			game.playSound(R.raw.hit_balcony);
			game.removeEnemy(enemy,true);
		}
		else if(ninja.hasShell()){
			if(enemy instanceof Bird)
				game.playSound(R.raw.hit_bird);
			else if((enemy instanceof BadguyCity)||(enemy instanceof LgCity))
				game.playSound(R.raw.hit_badguy);
			else if((enemy instanceof Dart)||(enemy instanceof Thumb))
				game.playSound(R.raw.hit_dart);
			else if(enemy instanceof Flowerpot)
				game.playSound(R.raw.hit_flowerpot);
			else if(enemy instanceof Mammal)
				game.playSound(R.raw.hit_mammal);

			if(ninja.getStatus()==NinjaStatus.Climb)
				ninja.setHasShell(false);
			else if(ninja.getStatus()==NinjaStatus.Jump)
				if(enemy instanceof Mammal) {
					game.playSound(R.raw.kill_tianbing);
					ninja.setHasShell(true);
				}
				else
					ninja.setHasShell(false);

			addScore(floatingText);
			game.removeEnemy(enemy,true);
			game.playSound(R.raw.shell_off);

		}else{

			// Without a shell, only a jump onto a Mammal is survived. Every other contact sets the
			// static Ninja.isDead flag, switches to Falldown and schedules the end of the game.
			if(ninja.getStatus()==NinjaStatus.Jump){
				
				if(enemy instanceof Mammal) {
					game.playSound(R.raw.kill_tianbing);
					addScore(floatingText);
					game.removeEnemy(enemy, true);
				}
				else{
					Ninja.isDead=true;
					ninja.setStatus(NinjaStatus.Falldown);
					game.endGameDelayed();
				}
			}
			else{
				Ninja.isDead=true;
				ninja.setStatus(NinjaStatus.Falldown);
				game.endGameDelayed();
			}
		}

		}
		else{

			// While invisible, only pickups act: a ShellCity grants the shell and an Eniment goes
			// to the indicator; any other enemy stays in play and does no harm.
			if (enemy instanceof ShellCity) {
				if(!ninja.hasShell()) {
					ninja.setHasShell(true);
					game.playSound(R.raw.shell_on);
				}
				game.removeEnemy(enemy, true);
			}

			else if(enemy instanceof Eniment){
				indicator.add(enemy);
				game.playSound(R.raw.hit_balcony);
				game.removeEnemy(enemy,true);
			}

		}
	}

	/**
	 * Only flags a score gain, by showing the floating text and setting the static
	 * Game.isAddScore; no amount is passed or applied here.
	 */
	public void addScore(Vtf floatingText){
		floatingText.setShow(true);
		Game.isAddScore=true;
	}

	/**
	 * Overload taking a Context, separate from the interface method; with toCache false it does
	 * nothing. A ShellCity gives the game's ninja the shell, and any other enemy passes its score,
	 * music type and star type to operation.
	 */
	public void colExtraOp(Enemy enemy, boolean toCache, Game game,
			Context context) {
		this._game=game;
		this.context=context;
		
		if(enemy instanceof ShellCity){
			if (toCache){
				_game.getNinja().setHasShell(true);
				_game.playSound(R.raw.shell_on);
			}
		}
		else{
			if (toCache){
				int score=enemy.getScore();
				int type=enemy.getMusicType();
				int[] starType=enemy.getStarType();
				operation(score, type, starType);
			}
		}
	}
	private void operation(int score,int type,int[] starType){
		_game.starCol(score);
		_game.playSound(type);
		_game.setColStar(starType);
	}

	/**
	 * The interface's three-argument form is empty here; the extra effects live in the overload
	 * that takes a Context.
	 */
	@Override
	public void colExtraOp(Enemy enemy, boolean toCache, Game game) {
		
	}

}
