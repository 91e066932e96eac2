/*
 * Spawns city-level enemies on a countdown. decideEnemy picks spawn odds and an interval base from
 * the score band and passes them to EnemyProduceProbability. Each call to EnemyProduceProbability
 * advances count, and when the countdown ends it rolls 0..99 to take one group of enemies from
 * cacheFactory and add it to the game. count and frame are the only state kept between calls, and
 * init resets them. Higher score bands use a shorter base interval and odds that shift away from
 * clothes lines toward other enemies.
 */
package com.raldario.tiangong.game.produceEnemy_Cmcc;

import com.raldario.tiangong.game_Cmcc.CacheFactory;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.city_Cmcc.Bird;
import com.raldario.tiangong.sprite.city_Cmcc.Eniment;
import com.raldario.tiangong.sprite.commom_Cmcc.Line;
import com.raldario.tiangong.sprite.commom_Cmcc.MonsterOnLine;
import com.raldario.tiangong.sprite.commom_Cmcc.Obstacle;
import com.raldario.tiangong.sprite.commom_Cmcc.Shell;
import com.raldario.tiangong.sprite.commom_Cmcc.ThrowBall;

import java.util.Random;

public class CityProduce implements LevelMonsterProduce {
	/**
	 * frame is the number of calls between spawns and count is the number of calls since the last
	 * spawn; after init the first spawn comes on the 30th call.
	 */
	private int frame;
	private int count;

	Random random=new Random();
	public CityProduce() {
		init();
	}
	@Override
	public void init() {
		count = 0;
		frame = 30;
	}

	@Override
	public void EnemyProduceProbability(int SPECIALLINE, int BIRD, int BADGUY,
			int FLOWER, int BALCONY, int SHELL, Random r, Game game,
			CacheFactory cacheFactory, int base_frame) {

		count++;
		if (count == frame) {
			count = 0;
		
			// The next interval is base_frame plus 0..4, so base 27 gives 27 to 31 calls. Because
			// the test is count == frame, base_frame must be at least 1, or a frame of 0 would
			// never be reached.
			frame = r.nextInt(5)+base_frame;// 随机下次产生的距离
			// roll falls in 0..99. Below SPECIALLINE a clothes line is spawned. Otherwise the ranges
			// BIRD, BADGUY, FLOWER, SHELL and BALCONY are tested in that order, so each is an
			// upper bound. For example, with 58/0/88/0/100/80, a roll of 58..79 gives a badguy,
			// 80..87 also gives a badguy, and 88..99 gives a balcony.
			int roll = r.nextInt(100);// 随机生成下次敌人
			long currPosY = game.getScore();
			
			if (roll >= SPECIALLINE) {
				int aiRange;
				if (roll < BIRD) {
					// 读取缓存的bird
					Bird bird;
					// Below score 3000 a bird gets 50 times Game.getScaleX() and 3.0f; from 3000
					// on it gets 10 times the scale and 5.0f.
					if(currPosY<3000){
						bird = cacheFactory.getBird(r, 50.0f
								* (Game.getScaleX()), 3.0f);
					}else {
						bird = cacheFactory.getBird(r, 10.0f
								* (Game.getScaleX()), 5.0f);
					}
					game.addEnemy(bird);
				} else if (roll < BADGUY) {
					boolean ranColor = r.nextBoolean();
					Obstacle badguy;
					ThrowBall bullet;
					// Below score 2000 the badguy or Lg brings one projectile; from 2000 on it
					// brings two, made with 5.0f and -5.0f. aiRange is ten times the game speed,
					// so speed 6 gives 60.
					if(currPosY<2000){
						if (r.nextInt() < 5) {
							badguy = cacheFactory.getBadguy(ranColor);
							aiRange = game.getSpeed() * 10;
							bullet = cacheFactory.getDart(ranColor, aiRange,
									game.getSpeed(), 5.0f,
									30.0f);
							
						} else {
							badguy = cacheFactory.getLg(ranColor);
							aiRange = game.getSpeed() * 10;
							bullet = cacheFactory.getThumb(ranColor, aiRange,
									game.getSpeed(), 5.0f,
									30.0f);
						}
						game.addEnemy(badguy);
						game.addEnemy(bullet);
					}else{
						if (r.nextInt() < 5) {
									badguy = cacheFactory.getBadguy(ranColor);
									aiRange = game.getSpeed() * 10;
									bullet = cacheFactory.getDart(ranColor, aiRange,
											game.getSpeed(), 5.0f,
											30.0f);
									game.addEnemy(bullet);
									bullet = cacheFactory.getDart(ranColor, aiRange,
											game.getSpeed(), -5.0f,
											30.0f);
									game.addEnemy(bullet);
								} else {
									badguy = cacheFactory.getLg(ranColor);
									aiRange = game.getSpeed() * 10;
									bullet = cacheFactory.getThumb(ranColor, aiRange,
											game.getSpeed(), 5.0f,
											30.0f);
									game.addEnemy(bullet);
									bullet = cacheFactory.getThumb(ranColor, aiRange,
											game.getSpeed(), -5.0f,
											30.0f);
									game.addEnemy(bullet);
								}
						game.addEnemy(badguy);
					}
					
				} else if (roll < FLOWER) {
					Obstacle flowerpot = cacheFactory.getFlowerpot(r);
					game.addEnemy(flowerpot);

				} else if (roll < SHELL) {
					Shell shell;
					shell=cacheFactory.getShellCity(r);
					game.addEnemy(shell);
				} else if (roll < BALCONY) {
					Eniment eniment = cacheFactory.getEniment(
							r.nextInt(3), r);
					game.addEnemy(eniment);
				}
			} else {
				// roll is drawn again, so monster odds are independent of the spawn roll. The line
				// always spawns, and a Mammal rides it 60%, 70% or 90% of the time, rising with
				// the score.
				roll = r.nextInt(100);
				Line line = cacheFactory.getClothesLine(r);
				game.addEnemy(line);
				float mv_rate;
				
				// The Mammal's rate rises with score: 7 up to 3000, 10 above 3000 up to 5000, and
				// 12 beyond, each multiplied by Game.getScaleX().
				if (currPosY <= 5000) {
					if(currPosY>3000){
						if (roll < 70) {
							mv_rate = 10.0f * Game.getScaleX();
							MonsterOnLine monster = cacheFactory.getMammal(r, mv_rate);
							game.addEnemy(monster);
						}
					}else{
						if (roll < 60) {
							mv_rate = 7.0f * Game.getScaleX();
							MonsterOnLine monster = cacheFactory.getMammal(r, mv_rate);
							game.addEnemy(monster);
						}
					}
					
				} else {
					if (roll < 90) {
						mv_rate = 12.0f * Game.getScaleX();
						MonsterOnLine monster = cacheFactory.getMammal(r, mv_rate);
						game.addEnemy(monster);
					}
				}
			}

		}
		
	}

	@Override
	public void decideEnemy(Game game, CacheFactory cacheFactory, int bg_flag,
			Random r) {
		long currPosY=game.getScore();
        // The bands leave gaps (501..600, 1401..1500, 2401..2500, 3401..3500, 4401..4499) that
        // fall to the last branch. Up to 500, SPECIALLINE 100 makes every roll a clothes line.
        if (currPosY <= 500) {
            EnemyProduceProbability(100, 0, 0, 0, 0, 0, r, game, cacheFactory, 29);
        } else if (currPosY <= 1400 && currPosY > 600) {
            //第一关
            EnemyProduceProbability(80, 0, 80, 0, 100, 0, r, game, cacheFactory, 28);
        } else if (currPosY <= 2400 && currPosY > 1500) {
            //第二关
            EnemyProduceProbability(58, 0, 88, 0, 100, 80, r, game, cacheFactory, 27);
        } else if (currPosY <= 3400 && currPosY > 2500) {
            //第三关
            EnemyProduceProbability(34, 65, 86, 0, 100, 85, r, game, cacheFactory, 26);
        } else if (currPosY <= 4400 && currPosY > 3500) {
            //第四关
            EnemyProduceProbability(28, 57, 72, 96, 100, 88, r, game, cacheFactory, 25);
        } else if (currPosY >= 4500) {
            //第五关
            EnemyProduceProbability(25, 50, 65, 80, 100, 90, r, game, cacheFactory, 24);
        } else {
            // Scores in the gaps land here: a roll of 0..4 gives a line, 5..29 gives a shell
            // because SHELL is tested before BALCONY, and 30..99 gives a balcony.
            EnemyProduceProbability(5, 0, 0, 0, 100, 30, r, game, cacheFactory, 24);
        }
		
	}

	@Override
	public long computeNextY(Game game, float speed, Random r, int c) {
		return 0;
	}

}
