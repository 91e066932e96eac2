/*
 * Contract for reacting to a ninja–enemy collision: collisionResult applies the hit's effects to
 * game, ninja, indicator and floating text, and colExtraOp performs extra effects for one enemy.
 */
package com.raldario.tiangong.game.collision_Cmcc;

import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.commom_Cmcc.Vtf;
import com.raldario.tiangong.sprite_Cmcc.Enemy;
import com.raldario.tiangong.sprite_Cmcc.IndicatorSprite;
import com.raldario.tiangong.sprite_Cmcc.Ninja;

public interface CollsionResult {

	public abstract void collisionResult(Game game, Ninja ninja, IndicatorSprite indicator,
			Enemy enemy, Vtf floatingText);
	abstract void colExtraOp(Enemy enemy,boolean toCache,Game game);

}
