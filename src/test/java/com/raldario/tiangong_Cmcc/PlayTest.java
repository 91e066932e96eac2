/*
 * Plays rounds from Host.play and checks climbing, jumping, enemy contact, items, the high-score
 * banner, pausing, surface loss and the game-over screen. meet() puts an enemy at the ninja's
 * height so that contact happens on the next calc. die() does this with a badguy and then advances
 * the main looper by one second, so the delayed switch to GameOverView runs. Most tests step
 * frames themselves through Host.frame. A few let the view's own loop run and poll Game.game with
 * sleeps before stopping it with Host.stopLoop.
 */
package com.raldario.tiangong_Cmcc;

import static com.raldario.tiangong_Cmcc.Host.content;
import static com.raldario.tiangong_Cmcc.Host.frame;
import static com.raldario.tiangong_Cmcc.Host.frames;
import static com.raldario.tiangong_Cmcc.Host.played;
import static com.raldario.tiangong_Cmcc.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;

import com.raldario.tiangong.basic.sound_Cmcc.SoundManagerImpl;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.game_Cmcc.Preference;
import com.raldario.tiangong.sprite.city_Cmcc.Clothesline;
import com.raldario.tiangong.sprite.city_Cmcc.Eniment;
import com.raldario.tiangong.sprite.city_Cmcc.Mammal;
import com.raldario.tiangong.sprite.city_Cmcc.ShellCity;
import com.raldario.tiangong.sprite_Cmcc.Enemy;
import com.raldario.tiangong.sprite_Cmcc.Ninja;
import com.raldario.tiangong.sprite_Cmcc.NinjaStatus;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/** Puts an enemy in the round and the ninja at its height, so that they meet on the next frame. */
	static Enemy meet(Enemy enemy) {
		Game.game.addEnemy(enemy);
		// Only Y is matched to the enemy; the ninja's X is left where it is.
		Game.game.getNinja().setY(enemy.getY());
		return enemy;
	}

	static Enemy badguy() {
		// The tests that use it show that this enemy kills a ninja it touches unless something
		// protects him.
		return Game.game.getCacheF().getBadguy(true);
	}

	static void die(GameSurfaceView view) throws Exception {
		meet(badguy());
		frame(view);
		// One second of looper time lets the delayed switch to the game-over view run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
	}

	@Test
	public void aTapJumpsToTheOtherWallOnceTheNinjaHasClimbedAScreen() throws Exception {
		GameSurfaceView view = Host.play();
		Ninja ninja = Game.game.getNinja();
		// Before a screen has been climbed, a tap leaves the ninja climbing.
		tap(view, 240, 400);
		assertEquals(NinjaStatus.Climb, ninja.getStatus());
		// This gives the ninja up to 100 frames to climb one screen height.
		for (int i = 0; i < 100 && Game.game.getYPosition() < Game.get_actualHeight(); i++) {
			frame(view);
		}
		tap(view, 240, 400);
		assertEquals(NinjaStatus.Jump, ninja.getStatus());
		assertTrue(played(R.raw.jump));
		// The jump gets up to 30 frames. It lands on the right wall facing left, with X equal to
		// the rightmost bound minus the bitmap width plus 10.
		for (int i = 0; i < 30 && ninja.getStatus() == NinjaStatus.Jump; i++) {
			frame(view);
		}
		assertEquals(NinjaStatus.Climb, ninja.getStatus());
		assertFalse(ninja.getIsFacingRight());
		assertEquals(Game.game.getMostRight() - ninja.getCurbitmap().getWidth() + 10, ninja.getX(), 0.01);
	}

	@Test
	public void aSoundAskedForBeforeTheSoundsHaveLoadedIsLeftOut() throws Exception {
		// each new process loads the sounds again on a thread of their own; the last one loads last
		for (int i = 0; i < 3; i++) {
			// Each pass releases the sound manager and asks for an effect at once, before the new
			// load has filled the sound map; the test passes as long as no call throws.
			Host.newProcess();
			Preference.setSoundEnable(true);
			SoundManagerImpl.getInstance(RuntimeEnvironment.getApplication()).playSoundEffect(R.raw.kill_tianbing);
		}
	}

	@Test
	public void enemiesComeAndScrollDownWithTheGame() throws Exception {
		GameSurfaceView view = Host.play();
		// Thirty frames are enough for the first enemy, a clothesline, to be produced.
		frames(view, 30);
		Enemy line = (Enemy) Game.game.getEnemies().get(0);
		assertTrue(line instanceof Clothesline);
		float top = line.getApproximateTop();
		frame(view);
		// Each frame moves an enemy down by exactly the game speed.
		assertEquals(top + Game.game.getSpeed(), line.getApproximateTop(), 0);
	}

	@Test
	public void anEnemyKillsTheNinjaAndTheGameOverScreenShowsAndKeepsTheBest() throws Exception {
		GameSurfaceView view = Host.play();
		GameActivity activity = (GameActivity) view.getContext();
		frames(view, 20);
		meet(badguy());
		frame(view);
		assertEquals(Game.GAME_OVER, Game.game.get_status());
		assertTrue(Ninja.isDead);
		// The status changes at once, but the game-over view appears only after the looper has run
		// for a second.
		assertFalse(content(activity) instanceof GameOverView);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(content(activity) instanceof GameOverView);
		// The best score is stored as a long under score in the config preferences and equals this
		// round's final score.
		long best = activity.getSharedPreferences("config", Context.MODE_PRIVATE).getLong("score", 0);
		assertTrue(best > 0);
		assertEquals(best, Game.game.getScore());

		// A new game activity reads the stored best back into Game.
		Host.loadGame(new Intent(RuntimeEnvironment.getApplication(), GameActivity.class));
		Host.stopLoop((GameSurfaceView) content(GameActivity._gameActivity));
		assertEquals(best, Game.game.getBestScore());
	}

	@Test
	public void aShellProtectsOnceAndScores() throws Exception {
		GameSurfaceView view = Host.play();
		Game game = Game.game;
		ShellCity shell = new ShellCity(view.getContext(), game);
		shell.init(true);
		meet(shell);
		// Touching the shell puts it on the ninja and removes it from the enemies.
		frame(view);
		assertTrue(game.getNinja().hasShell());
		assertFalse(game.getEnemies().contains(shell));

		Enemy badguy = meet(badguy());
		long score = game.getScore();
		// The next badguy uses up the shell instead of killing the ninja. The badguy is removed,
		// the ninja keeps climbing, Game.vtf shows, and at least 20 points are added.
		game.calc();
		assertFalse(game.getEnemies().contains(badguy));
		assertFalse(game.getNinja().hasShell());
		assertEquals(NinjaStatus.Climb, game.getNinja().getStatus());
		assertTrue(Game.vtf.isShow());
		assertTrue(game.getScore() >= score + 20);
	}

	@Test
	public void aMammalMetInAJumpIsKilledAndScores() throws Exception {
		GameSurfaceView view = Host.play();
		Game game = Game.game;
		Mammal mammal = new Mammal(view.getContext(), game);
		mammal.init(true, 0);
		game.addEnemy(mammal);
		// The ninja is 10 away from the mammal, which still counts as contact, and is in mid-jump,
		// so the mammal dies and the jump goes on.
		game.getNinja().setY(mammal.getY() + 10);
		game.getNinja().setStatus(NinjaStatus.Jump);
		game.calc();
		assertFalse(game.getEnemies().contains(mammal));
		assertEquals(NinjaStatus.Jump, game.getNinja().getStatus());
		assertTrue(Game.isAddScore);
		assertTrue(played(R.raw.kill_tianbing));
	}

	@Test
	public void harmfulEnemiesPassAnInvisibleNinja() throws Exception {
		GameSurfaceView view = Host.play();
		// endAvatar leaves the ninja invisible, so a harmful enemy passes by and stays in the
		// list.
		Game.game.getNinja().endAvatar();
		Enemy badguy = meet(badguy());
		frame(view);
		assertEquals(NinjaStatus.Climb, Game.game.getNinja().getStatus());
		assertTrue(Game.game.getEnemies().contains(badguy));
	}

	@Test
	public void threeItemsOfAKindTransformAndTheTransformationClearsTheWay() throws Exception {
		GameSurfaceView view = Host.play();
		Game game = Game.game;
		Ninja ninja = game.getNinja();
		// Two pinks then two yellows leave the count at 2 with no transformation, so the second
		// kind starts the count over.
		for (int type : new int[] { Eniment.PINK, Eniment.PINK, Eniment.YELLOW, Eniment.YELLOW }) {
			Eniment item = new Eniment(view.getContext(), game, type);
			item.init(true);
			meet(item);
			frame(view);
		}
		assertEquals(2, game.getCount());
		assertEquals(NinjaStatus.Climb, ninja.getStatus());
		Eniment item = new Eniment(view.getContext(), game, Eniment.YELLOW);
		item.init(true);
		meet(item);
		frame(view);
		// A third yellow in a row turns the ninja into TransFireman and starts the avatar state.
		assertEquals(NinjaStatus.TransFireman, ninja.getStatus());
		assertTrue(game.isAvatar());

		Enemy badguy = badguy();
		game.addEnemy(badguy);
		// The flag is cleared so that a true value afterwards can only come from the kill made
		// during the transformation.
		Game.isAddScore = false;
		game.calc();
		assertFalse(game.getEnemies().contains(badguy));
		assertTrue(Game.isAddScore);

		// When the transformation ends, within 120 frames, the ninja climbs again, invisible, and
		// the avatar state is over.
		for (int i = 0; i < 120 && ninja.getStatus() == NinjaStatus.TransFireman; i++) {
			frame(view);
		}
		assertEquals(NinjaStatus.Climb, ninja.getStatus());
		assertTrue(ninja.getInvisable());
		assertFalse(game.isAvatar());
	}

	@Test
	public void theHighScoreBannerShowsOncePastTheBestAndHoldsBackEnemies() throws Exception {
		// A stored best of 1200 sets the score the banner waits for.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
				.putLong("score", 1200).commit();
		GameSurfaceView view = Host.play();
		Game game = Game.game;
		// No frames are stepped here, so both loops wait for the score to be raised outside this
		// test's thread.
		while (game.getScore() < 1150) {
		}
		// At 1150 the banner is not yet shown; once the score passes 1200 it is, together with the
		// record sound.
		assertFalse(game.highScoreShowed());
		while (game.getScore() <= 1200) {
		}
		assertTrue(game.highScoreShowed());
		assertTrue(played(R.raw.record));
		// While the banner is up no enemy appears; after it goes, 35 frames bring one.
		for (int i = 0; i < 100 && game.highScoreShowed(); i++) {
			frame(view);
			assertTrue(game.getEnemies().isEmpty());
		}
		assertFalse(game.highScoreShowed());
		frames(view, 35);
		assertFalse(game.getEnemies().isEmpty());
		assertFalse(game.highScoreShowed());
	}

	@Test
	public void thePauseIconPausesAndContinueAndBackWork() throws Exception {
		GameSurfaceView view = Host.play();
		GameActivity activity = (GameActivity) view.getContext();
		Game game = Game.game;
		frames(view, 5);
		// 450,770 is the pause icon.
		tap(view, 450, 770);
		assertTrue(GameSurfaceView.isPause);
		assertEquals(Game.GAME_PAUSE, game.get_status());
		int continueColor = frame(view).getPixel(150, 330);
		// Pixel 150,330 of the paused frame has the continue button's colour.
		assertEquals(Color.parseColor("#2E8B57"), continueColor);
		float height = game.getYPosition();
		frames(view, 3);
		// Three frames while paused leave the height unchanged.
		assertEquals(height, game.getYPosition(), 0);

		// 240,355 continues the round.
		tap(view, 240, 355);
		assertFalse(GameSurfaceView.isPause);
		frames(view, 3);
		assertTrue(game.getYPosition() > height);

		// Back pauses the round as well, and 240,445 on the pause panel then finishes the
		// activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(GameSurfaceView.isPause);
		frame(view);
		tap(view, 240, 445);
		Host.idle();
		assertTrue(activity.isFinishing());
	}

	/** The threads that run a game screen's loop. */
	static Set<Thread> loops() {
		Set<Thread> loops = new HashSet<>();
		// A thread counts when any frame of its stack is GameSurfaceView.run; the set keeps each
		// thread once.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement element : thread.getStackTrace()) {
				if (element.getClassName().equals(GameSurfaceView.class.getName())
						&& element.getMethodName().equals("run")) {
					loops.add(thread);
				}
			}
		}
		return loops;
	}

	@Test
	public void aSurfaceThatGoesAndComesBackHasOneLoopThatCarriesOnAfterContinue() throws Exception {
		// Subtracting the loop threads that already existed leaves only those this test starts.
		Set<Thread> earlier = loops();
		GameSurfaceView view = (GameSurfaceView) content(Host.startGame(Host.launch().get()).get());
		for (int i = 0; i < 10; i++) {
			Set<Thread> before = loops();
			before.removeAll(earlier);
			// In each of ten cycles, destroy must end every loop started since, and create must
			// leave exactly one new loop; the 50 ms sleep gives it time to start.
			view.surfaceDestroyed(view.getHolder());
			for (Thread loop : before) {
				assertFalse(loop.isAlive());
			}
			view.surfaceCreated(view.getHolder());
			Thread.sleep(50);
			Set<Thread> now = loops();
			now.removeAll(earlier);
			assertEquals(1, now.size());
		}
		// Losing the surface leaves the round paused.
		assertTrue(GameSurfaceView.isPause);

		tap(view, 240, 355);
		float height = Game.game.getYPosition();
		// After continue, the view's own loop raises the height again.
		for (int i = 0; i < 100 && Game.game.getYPosition() == height; i++) {
			Thread.sleep(20);
		}
		Host.stopLoop(view);
		assertTrue(Game.game.getYPosition() > height);
	}

	@Test
	public void backWhileTheRoundLoadsPausesItAndTheRoundStillShows() throws Exception {
		Activity menu = Host.launch().get();
		tap(content(menu), 50, 690);
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class,
				shadowOf(menu).getNextStartedActivity()).create().start().resume();
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Game.GAME_PAUSE, Game.game.get_status());
		// loaded waits until the game screen shows, which confirms it still appears after the
		// early pause.
		Host.stopLoop((GameSurfaceView) content(Host.loaded(controller).get()));
	}

	@Test
	public void theGameOverScreenRetriesFromTheStartOrGoesBackToTheMenu() throws Exception {
		GameSurfaceView view = Host.play();
		GameActivity activity = (GameActivity) view.getContext();
		Game game = Game.game;
		frames(view, 40);
		die(view);
		// 240,435 retries at once, leaving score 1, no enemies and height 0; the new view appears
		// after idling.
		tap(content(activity), 240, 435);
		assertEquals(1, game.getScore());
		assertTrue(game.getEnemies().isEmpty());
		assertEquals(0, game.getYPosition(), 0);
		Host.idle();
		GameSurfaceView again = (GameSurfaceView) content(activity);
		assertNotSame(view, again);
		Host.stopLoop(again);
		frame(again);
		// After one frame the ninja is on the left wall, with X equal to the leftmost bound minus
		// 10.
		assertEquals(game.getMostLeft() - 10, game.getNinja().getX(), 0.01);

		die(again);
		// 240,535 returns to the menu by finishing the activity.
		tap(content(activity), 240, 535);
		assertTrue(activity.isFinishing());
	}
}
