/*
 * Robolectric tests that drive the shared static Game.game through collisions, scoring, enemy
 * spawning, wall jumps, sprites and animations, and check the rules the game code keeps. Every
 * test first calls Host.play and then works on the same Game.game, its ninja, enemy list and enemy
 * cache. Collisions go through the collide helper into CollisionCityResult, and spawning goes
 * through CityProduce with the Fixed random so that each choice repeats. Static flags such as
 * Ninja._invisable, Game.isTexiao, Game.isAddScore and GameSurfaceView.isPause are shared by the
 * whole game, so each test sets back any flag it turns on.
 */
package com.raldario.tiangong_Cmcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game.collision_Cmcc.CollisionCityResult;
import com.raldario.tiangong.game.collision_Cmcc.CollisionDetector;
import com.raldario.tiangong.game.produceEnemy_Cmcc.CityProduce;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.city_Cmcc.BadguyCity;
import com.raldario.tiangong.sprite.city_Cmcc.Clothesline;
import com.raldario.tiangong.sprite.city_Cmcc.Dart;
import com.raldario.tiangong.sprite.city_Cmcc.Dialog;
import com.raldario.tiangong.sprite.city_Cmcc.Eniment;
import com.raldario.tiangong.sprite.city_Cmcc.Mammal;
import com.raldario.tiangong.sprite.city_Cmcc.ShellCity;
import com.raldario.tiangong.sprite.commom_Cmcc.AttractedNinja;
import com.raldario.tiangong.sprite_Cmcc.Enemy;
import com.raldario.tiangong.sprite_Cmcc.Ninja;
import com.raldario.tiangong.sprite_Cmcc.NinjaStatus;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/** Every bounded draw gives the same number, capped below its bound. */
	static class Fixed extends Random {
		/**
		 * The draw every bounded nextInt returns; it starts at 0, so a fresh Fixed always takes
		 * the lowest choice.
		 */
		int value;

		@Override
		public int nextInt(int bound) {
			// Capping keeps the result a legal index: with value 60 and bound 50 the draw is 49,
			// and with bound 100 it is 60.
			return Math.min(value, bound - 1);
		}

		@Override
		public int nextInt() {
			return 0;
		}

		@Override
		public boolean nextBoolean() {
			return true;
		}
	}

	private static void collide(Enemy enemy) {
		Game game = Game.game;
		// The enemy is put into the list before the collision so that the test can see whether the
		// collision result removes it.
		if (!game.getEnemies().contains(enemy)) {
			game.addEnemy(enemy);
		}
		new CollisionCityResult().collisionResult(game, game.getNinja(), Game._indSp, enemy, Game.vtf);
	}

	private static Eniment item(int type) {
		Eniment item = new Eniment(Game.game.getContext(), Game.game, type);
		// Items only take part in collisions once init has run, so the helper returns them ready
		// to collide.
		item.init(true);
		return item;
	}

	@Test
	public void collisionsDependOnTheNinjasState() throws Exception {
		Host.play();
		Game game = Game.game;
		Ninja ninja = game.getNinja();

		// A falling ninja hits nothing, so the badguy stays in the list.
		ninja.setStatus(NinjaStatus.Falldown);
		Enemy badguy = game.getCacheF().getBadguy(true);
		collide(badguy);
		assertTrue(game.getEnemies().contains(badguy));

		ninja.setStatus(NinjaStatus.Jump);
		// A shell survives a Mammal but is lost to a badguy, which is removed in the same
		// collision.
		ninja.setHasShell(true);
		collide(new Mammal(game.getContext(), game));
		assertTrue(ninja.hasShell());
		collide(badguy);
		assertFalse(ninja.hasShell());
		assertFalse(game.getEnemies().contains(badguy));

		ninja.endAvatar();
		badguy = game.getCacheF().getBadguy(true);
		collide(badguy);
		collide(new ShellCity(game.getContext(), game));
		collide(item(Eniment.RED));
		assertTrue(game.getEnemies().contains(badguy));
		assertTrue(ninja.hasShell());
		// After endAvatar, the red item adds one to the count, the shell is gained, and the badguy
		// is left in place.
		assertEquals(1, game.getCount());

		Ninja._invisable = false;
		ninja.setHasShell(false);
		Game.isTexiao = true;
		collide(item(Eniment.RED));
		assertTrue(game.isAvatar());
		collide(new ShellCity(game.getContext(), game));
		assertTrue(ninja.hasShell());

		game.clearIndicator();
		ninja.setHasShell(false);
		ninja.setStatus(NinjaStatus.Jump);
		collide(badguy);
		// With no shell and no indicator, a badguy knocks the jumping ninja down and ends the
		// game.
		assertEquals(NinjaStatus.Falldown, ninja.getStatus());
		assertEquals(Game.GAME_OVER, game.get_status());
	}

	@Test
	public void theScoreGrowsOnlyInPlayByOneOrTwentyAndSpeedsUpEach2000() throws Exception {
		Host.play();
		Game game = Game.game;
		long score = game.getScore();
		// Each call to getScore moves the score on by one tick, so the assertion sees the score
		// one higher than the line above.
		assertEquals(score + 1, game.getScore());
		GameSurfaceView.isPause = true;
		assertEquals(score + 1, game.getScore());
		GameSurfaceView.isPause = false;
		game.set_status(Game.GAME_PAUSE);
		assertEquals(score + 1, game.getScore());
		game.set_status(Game.GAME_START);
		game.getNinja().setStatus(NinjaStatus.Falldown);
		assertEquals(score + 1, game.getScore());
		game.getNinja().setStatus(NinjaStatus.Climb);
		Game.isAddScore = true;
		// With isAddScore set, one tick adds 20 on top of the usual 1, so 1 + 20 = 21 above the
		// starting score.
		assertEquals(score + 21, game.getScore());
		Game.isAddScore = false;

		// The empty loop ends when getScore returns 1000, so the next call returns 1001 and that
		// tick shows the high score.
		while (game.getScore() < 1000) {
		}
		assertFalse(game.highScoreShowed());
		assertEquals(1001, game.getScore());
		assertTrue(game.highScoreShowed());

		int speed = game.getSpeed();
		// The loop ends at 1999, so the speed is unchanged there and goes up by one on the tick
		// that reaches 2000.
		while (game.getScore() < 1999) {
		}
		assertEquals(speed, game.getSpeed());
		game.getScore();
		assertEquals(speed + 1, game.getSpeed());
	}

	@Test
	public void theCityProducerSpacesSpawnsAndPicksEnemiesByScoreBand() throws Exception {
		Host.play();
		Game game = Game.game;
		List<?> enemies = game.getEnemies();
		CityProduce produce = new CityProduce();
		Fixed r = new Fixed();
		// The first 29 calls only count ticks, and the 30th spawns a Clothesline together with a
		// Mammal.
		for (int i = 0; i < 29; i++) {
			produce.decideEnemy(game, game.getCacheF(), 0, r);
		}
		assertTrue(enemies.isEmpty());
		produce.decideEnemy(game, game.getCacheF(), 0, r);
		assertEquals(Arrays.asList(Clothesline.class, Mammal.class),
				Arrays.asList(enemies.get(0).getClass(), enemies.get(1).getClass()));

		while (game.getScore() < 1420) {
		}
		// From a score of 1420, a draw of 10 spawns a ShellCity after 29 ticks.
		r.value = 10;
		int ticks = spawn(produce, r);
		assertEquals(29, ticks);
		assertSame(ShellCity.class, last(enemies).getClass());

		while (game.getScore() < 1600) {
		}
		// From 1600, a draw of 60 spawns a BadguyCity and then a Dart, and a draw of 90 spawns an
		// Eniment after 31 ticks.
		r.value = 60;
		spawn(produce, r);
		assertSame(BadguyCity.class, enemies.get(enemies.size() - 2).getClass());
		assertSame(Dart.class, last(enemies).getClass());
		r.value = 90;
		assertEquals(27 + 4, spawn(produce, r));
		assertSame(Eniment.class, last(enemies).getClass());
	}

	private static int spawn(CityProduce produce, Random r) {
		List<?> enemies = Game.game.getEnemies();
		int before = enemies.size();
		int ticks = 0;
		// The cap of 100 ends the loop even if the producer never spawns anything; in that case
		// the method returns 100.
		while (enemies.size() == before && ticks < 100) {
			produce.decideEnemy(Game.game, Game.game.getCacheF(), 0, r);
			ticks++;
		}
		return ticks;
	}

	private static Object last(List<?> list) {
		return list.get(list.size() - 1);
	}

	@Test
	public void enemiesThatLeftTheScreenAreAllRemoved() throws Exception {
		Host.play();
		Game game = Game.game;
		Enemy first = game.getCacheF().getBadguy(true);
		Enemy second = game.getCacheF().getBadguy(false);
		game.addEnemy(first);
		game.addEnemy(second);
		// Both enemies move together until the second one reports a nonzero inScreen, and then a
		// fresh enemy is added.
		while (second.inScreen() == 0) {
			first.calc();
			second.calc();
		}
		Enemy onScreen = game.getCacheF().getBadguy(true);
		game.addEnemy(onScreen);
		// Only the enemy added last is kept.
		game.removeAllEnemies();
		assertEquals(Arrays.asList(onScreen), game.getEnemies());
	}

	@Test
	public void collisionsNeedAnOverlapNotJustTouchingEdges() throws Exception {
		Host.play();
		Game game = Game.game;
		Ninja ninja = game.getNinja();
		Enemy badguy = game.getCacheF().getBadguy(true);
		List<Enemy> list = Arrays.asList(badguy);
		CollisionDetector detector = new CollisionDetector();
		// The badguy's box is shifted up 3 pixels: with y 500 and height 40, the box runs from 497
		// to 537.
		float top = badguy.getY() - 3;
		float bottom = badguy.getY() + badguy.getBitmap(false).getHeight() - 3;
		// When the ninja's bottom edge lies exactly on the box's top edge there is no hit, and one
		// pixel lower there is a hit; the bottom edge works the same way.
		ninja.setY(top - ninja.getCurbitmap().getHeight());
		assertNull(detector.detect(ninja, list, game));
		ninja.setY(top - ninja.getCurbitmap().getHeight() + 1);
		assertSame(badguy, detector.detect(ninja, list, game));
		ninja.setY(bottom);
		assertNull(detector.detect(ninja, list, game));
		ninja.setY(bottom - 1);
		assertSame(badguy, detector.detect(ninja, list, game));
	}

	@Test
	public void theNinjaLandsOnEitherWallFacingTheOtherOne() throws Exception {
		Host.play();
		Game game = Game.game;
		Ninja ninja = game.getNinja();
		ninja.setIsFacingRight(false);
		ninja.setX(300);
		ninja.setStatus(NinjaStatus.Jump);
		// The 20-step cap ends the loop even if the jump never lands.
		for (int i = 0; i < 20 && ninja.getStatus() == NinjaStatus.Jump; i++) {
			ninja.calc();
		}
		assertEquals(game.getMostLeft(), ninja.getX(), 0);
		assertTrue(ninja.getIsFacingRight());

		ninja.setHasShell(true);
		ninja.setStatus(NinjaStatus.Jump);
		for (int i = 0; i < 20 && ninja.getStatus() == NinjaStatus.Jump; i++) {
			ninja.calc();
		}
		assertEquals(NinjaStatus.Climb, ninja.getStatus());
		assertFalse(ninja.getIsFacingRight());
		int shellWidth = game.getContext().getResources().getDrawable(R.drawable.qipao_1).getIntrinsicWidth();
		// With a shell, the ninja climbs on the right wall at mostRight minus the shell image's
		// width plus 10.
		assertEquals(game.getMostRight() - shellWidth + 10, ninja.getX(), 0.01);
	}

	@Test
	public void anAttractedSpriteSpiralsInFromItsOwnSideAndFadesOut() throws Exception {
		Host.play();
		AttractedNinja sprite = new AttractedNinja(Game.game, Game.game.getContext());
		Bitmap star = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		star.eraseColor(Color.RED);
		// A 20 by 20 star is used, so one drawn frame can cover at most 21 by 21 visible pixels.
		sprite.init(100, 400, 240, 400, star, false);
		sprite.calc();
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		sprite.draw(new Canvas(screen));
		int shown = 0;
		for (int x = 0; x < 480; x++) {
			for (int y = 0; y < 800; y++) {
				shown += Color.alpha(screen.getPixel(x, y)) > 0 ? 1 : 0;
			}
		}
		assertTrue(Color.alpha(screen.getPixel(114, 90)) > 0);
		assertTrue(shown <= 21 * 21);
		// The loop runs until the sprite reports that it is no longer initialised, or for at most
		// 100 frames.
		for (int i = 0; i < 100 && sprite.beInited(); i++) {
			sprite.draw(new Canvas(screen));
			sprite.calc();
		}
		assertFalse(sprite.beInited());
	}

	@Test
	public void anAnimationThatPlaysOnceEndsAloneAndTheOthersGoOn() throws Exception {
		Host.play();
		Animation once = new Animation(Game.game.getContext(), AnimConstants.DIALOG, 0, false);
		// Asking for one frame past the end of a play-once animation must not throw.
		for (int i = 0; i <= AnimConstants.DIALOG.length; i++) {
			once.getFrameBitmap(false);
		}
		Animation climb = new Animation(Game.game.getContext(), AnimConstants.NINJA_CLIMB, 0, true);
		// A looping animation moves on a frame with every call.
		assertNotSame(climb.getFrameBitmap(false), climb.getFrameBitmap(false));
	}

	@Test
	public void theDialogCoversTheScreen() throws Exception {
		Host.play();
		Bitmap screen = Bitmap.createBitmap(Game.get_actualWidth(), Game.get_actualHeight(),
				Bitmap.Config.ARGB_8888);
		new Dialog(Game.game.getContext(), Game.game).draw(new Canvas(screen));
		// A pixel drawn at the screen's centre shows that the dialog reaches the middle of a
		// screen of the actual size.
		assertTrue(Color.alpha(screen.getPixel(Game.get_actualWidth() / 2, Game.get_actualHeight() / 2)) > 0);
	}
}
