/*
 * Drives the menu activity, started through Host.launch, by tapping at fixed screen points. The
 * tests check the MenuView overlay flags, the sound and music switches, the exit dialog and the
 * hand-off to the game activity. The static flags on MenuView and MenuActivity are read directly,
 * so each tap's effect can be checked without drawing a frame. Two tests also check that the
 * keyguard lock is disabled while an activity runs and enabled again once it is destroyed.
 */
package com.raldario.tiangong_Cmcc;

import static com.raldario.tiangong_Cmcc.Host.content;
import static com.raldario.tiangong_Cmcc.Host.music;
import static com.raldario.tiangong_Cmcc.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.game_Cmcc.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Only ACTION_DOWN is sent; the assertions after each call show that the key-down alone is
	 * acted on.
	 */
	private static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Reads Robolectric's shadow of a keyguard lock obtained from the KeyguardManager to see
	 * whether the lock is enabled.
	 */
	private static boolean keyguardOn() {
		KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.KEYGUARD_SERVICE);
		return shadowOf(keyguard.newKeyguardLock("device")).isEnabled();
	}

	@Test
	public void launcherShowsTheMenuWithMusic() throws Exception {
		Activity menu = Host.launch().get();
		assertTrue(menu instanceof MenuActivity);
		assertTrue(content(menu) instanceof MenuView);
		assertTrue(music().isPlaying());
	}

	@Test
	public void optionsToggleSoundAndMusicAndOpenHelpAndAbout() throws Exception {
		View menu = content(Host.launch().get());
		// The tap at 120,755 opens the options overlay. Taps at x 290 then toggle sound at y 370
		// and music at y 445, and each change shows in both the MenuActivity flag and Preference.
		tap(menu, 120, 755);
		assertTrue(MenuView.paint_option);

		tap(menu, 290, 370);
		assertFalse(MenuActivity.isSound);
		assertFalse(Preference.isSoundEnable());
		tap(menu, 290, 445);
		assertFalse(MenuActivity.isMusic);
		assertFalse(Preference.isMusicEnable());
		assertFalse(music().isPlaying());
		// A second tap on the same point turns music back on, and playback resumes.
		tap(menu, 290, 445);
		assertTrue(MenuActivity.isMusic);
		assertTrue(music().isPlaying());

		// Help and about each replace the options overlay, and a tap at 240,100 returns from
		// either one to options.
		tap(menu, 130, 520);
		assertTrue(MenuView.paint_help);
		assertFalse(MenuView.paint_option);
		tap(menu, 240, 100);
		assertTrue(MenuView.paint_option);
		assertFalse(MenuView.paint_help);
		tap(menu, 350, 520);
		assertTrue(MenuView.paint_about);
		tap(menu, 240, 100);
		assertTrue(MenuView.paint_option);
		assertFalse(MenuView.paint_about);

		// The tap at 420,265 closes the options overlay.
		tap(menu, 420, 265);
		assertFalse(MenuView.paint_option);
	}

	@Test
	public void backClosesTheTopOverlayThenAsksToExit() throws Exception {
		Activity menu = Host.launch().get();
		tap(content(menu), 120, 755);
		tap(content(menu), 350, 520);
		// Back closes the overlays from the top down: about first, then options. Only when none is
		// open does it show the exit dialog.
		back(menu);
		assertTrue(MenuView.paint_option);
		assertFalse(MenuView.paint_about);
		back(menu);
		assertFalse(MenuView.paint_option);
		back(menu);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		// Cancelling keeps the activity running; idling the looper lets the toast that was posted
		// appear.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void exitAsksAndMoreGamesReachesTheService() throws Exception {
		Activity menu = Host.launch().get();
		// The tap at 430,750 opens the exit dialog. The next tap is dispatched straight to the
		// menu view and is logged under GameInterface as viewMoreGames.
		tap(content(menu), 430, 750);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		tap(content(menu), 350, 690);
		assertEquals("viewMoreGames", ShadowLog.getLogsForTag("GameInterface").get(0).msg);
	}

	@Test
	public void startBeginsAClimbingRound() throws Exception {
		ActivityController<GameActivity> game = Host.startGame(Host.launch().get());
		GameSurfaceView view = (GameSurfaceView) content(game.get());
		// The game's own loop thread moves Y here, so this polls up to 100 times at 20 ms for Y to
		// leave 0, then stops the loop so the value read stays fixed.
		for (int i = 0; i < 100 && Game.game.getYPosition() == 0; i++) {
			Thread.sleep(20);
		}
		Host.stopLoop(view);
		assertTrue(Game.game.getYPosition() > 0);
		// The keyguard is off while the game activity lives and on again after destroy.
		assertFalse(keyguardOn());
		game.pause().stop().destroy();
		assertTrue(keyguardOn());
	}

	@Test
	public void leavingTheMenuStoresTheSoundSettings() throws Exception {
		ActivityController<? extends Activity> controller = Host.launch();
		tap(content(controller.get()), 120, 755);
		tap(content(controller.get()), 290, 370);
		assertFalse(keyguardOn());
		controller.pause().stop().destroy();
		assertTrue(keyguardOn());
		// Each default is the opposite of the expected value, so a key that was never written
		// fails the check.
		SharedPreferences config = controller.get().getSharedPreferences("config", Context.MODE_PRIVATE);
		assertFalse(config.getBoolean("isSound", true));
		assertTrue(config.getBoolean("isMusic", false));
	}
}
