/*
 * Contract for a level's enemy spawner. In CityProduce, init resets the spawn countdown, and
 * decideEnemy chooses odds from the game's score and hands them to EnemyProduceProbability, which
 * adds enemies to the game.
 */
package com.raldario.tiangong.game.produceEnemy_Cmcc;

import com.raldario.tiangong.game_Cmcc.CacheFactory;
import com.raldario.tiangong.game_Cmcc.Game;

import java.util.Random;

public interface LevelMonsterProduce {
	public void EnemyProduceProbability(int SPECIALLINE, int BIRD, int BADGUY,
			int FLOWER, int BALCONY, int SHELL, Random r, Game game,
			CacheFactory cacheFactory, int base_frame);

	void decideEnemy(Game game, CacheFactory cacheFactory, int bg_flag, Random r);

	void init();

	long computeNextY(Game game, float speed, Random r, int c);
}
