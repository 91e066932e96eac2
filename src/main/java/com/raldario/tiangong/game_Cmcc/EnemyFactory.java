package com.raldario.tiangong.game_Cmcc;

import com.raldario.tiangong.game.produceEnemy_Cmcc.LevelMonsterProduce;

/**
 * Hands each frame to the level's producer, which decides whether an enemy appears and which.
 */
public class EnemyFactory {

	public void getNextEnemy(Game game, CacheFactory cacheFactory,
			LevelMonsterProduce levelMonsterProduce) {
		// Passes the current level and the game's own random source to the producer; this class
		// keeps no state of its own.
		levelMonsterProduce.decideEnemy(game, cacheFactory, game.getLevel().get_level(),
				game.getRandom());
	}
}
