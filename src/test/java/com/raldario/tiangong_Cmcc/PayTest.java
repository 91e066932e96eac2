/*
 * Exercises the four item buttons along the bottom of the game screen and the pay dialog they
 * open. Each test starts from Host.play, where the view's loop thread is stopped, so frame() steps
 * the game; the static buy_ flags, counts and click_ flags on Game and GameSurfaceView are read
 * directly. GameInterface.setBillingResult sets the billing answer: Host.newProcess sets 2, under
 * which a purchase fails, and the tests set 1 to make one succeed. The tests also cover what a
 * purchase grants, the clickable flags that GameSurfaceView.logic computes, and what is saved when
 * the surface goes.
 */
package com.raldario.tiangong_Cmcc;

import static com.raldario.tiangong_Cmcc.Host.content;
import static com.raldario.tiangong_Cmcc.Host.frame;
import static com.raldario.tiangong_Cmcc.Host.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import cn.cmgame.billing.api.GameInterface;

import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Ninja;
import com.raldario.tiangong.sprite_Cmcc.NinjaStatus;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * The x positions of the four item buttons and the y of the row they share.
	 */
	static final float BUTTONS = 765, BUBBLE = 30, GOURD = 118, PEACH = 207, ELIXIR = 296;

	/** A tap that lasts a frame, as a finger does. */
	static void press(GameSurfaceView view, float x, float y) throws Exception {
		// One frame runs between down and up, so the press is held across a pass of the loop.
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		frame(view);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	static void yes(GameSurfaceView view) throws Exception {
		// 145,520 is the dialog's yes point; idling runs the toast and any billing callback posted
		// to the main looper.
		press(view, 145, 520);
		Host.idle();
	}

	/** The ninja has climbed a screen, where bought items can be used. */
	static GameSurfaceView climbed() throws Exception {
		GameSurfaceView view = Host.play();
		// Lifts Y past one screen height so bought items count as usable; one frame applies the
		// change.
		Game.game.setYPosition(Game.get_actualHeight() + 100);
		frame(view);
		return view;
	}

	@Test
	public void anUnboughtItemOpensThePayDialogWhereNoClosesAndYesBillsIt() throws Exception {
		GameSurfaceView view = Host.play();
		// Pressing peach with nothing bought opens the pay dialog and pauses the round.
		press(view, PEACH, BUTTONS);
		assertTrue(GameSurfaceView.isPayDialog);
		assertTrue(GameSurfaceView.click_taozi);
		assertTrue(GameSurfaceView.isPause);
		assertEquals(Game.GAME_PAUSE, Game.game.get_status());
		// 335,520 closes the dialog without billing.
		press(view, 335, 520);
		assertFalse(GameSurfaceView.isPayDialog);
		assertFalse(GameSurfaceView.click_taozi);

		// 240,355 continues the paused round before the second attempt.
		Host.tap(view, 240, 355);
		frame(view);
		press(view, PEACH, BUTTONS);
		yes(view);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GameInterface");
		// The last GameInterface log line names the billing call and the code billed for the
		// peach.
		assertEquals("doBilling 003", logs.get(logs.size() - 1).msg);
	}

	@Test
	public void aQuickTapOpensThePayDialogBeforeItIsDrawn() throws Exception {
		GameSurfaceView view = Host.play();
		// A plain tap with no frame between down and up still sets the pay flags, so the dialog is
		// opened from touch handling alone.
		Host.tap(view, GOURD, BUTTONS);
		assertTrue(GameSurfaceView.isPayDialog);
		assertTrue(GameSurfaceView.click_hulu);
	}

	@Test
	public void theStandInAnswersUnpaid() throws Exception {
		GameSurfaceView view = Host.play();
		// Under the billing result that newProcess sets, the purchase fails: the dialog and click
		// flag are cleared, while buy_qipao and the count stay unchanged.
		press(view, BUBBLE, BUTTONS);
		yes(view);
		assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());
		assertFalse(GameSurfaceView.isPayDialog);
		assertFalse(GameSurfaceView.click_qipao);
		assertFalse(Game.buy_qipao);
		assertEquals(0, GameSurfaceView.count_qipao);
	}

	@Test
	public void aPaidAnswerBuysFiveUsesAndShowsTheSuccessPanel() throws Exception {
		GameSurfaceView view = Host.play();
		// With result 1 the same flow ends in the success toast and five uses.
		GameInterface.setBillingResult(1);
		press(view, ELIXIR, BUTTONS);
		yes(view);
		assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(Game.buy_xiandan);
		assertEquals(5, GameSurfaceView.count_xiandan);
		assertTrue(GameSurfaceView.isPaySuccess);
		frame(view);
		// 240,500 dismisses the success panel, which also clears the item's click flag.
		press(view, 240, 500);
		assertFalse(GameSurfaceView.isPaySuccess);
		assertFalse(GameSurfaceView.click_xiandan);
	}

	@Test
	public void aBoughtItemSpendsAUseOrAsksToPayAgainWhenNoneIsLeft() throws Exception {
		GameSurfaceView view = climbed();
		// All four items are bought, with five uses each.
		Game.buy_qipao = Game.buy_hulu = Game.buy_taozi = Game.buy_xiandan = true;
		GameSurfaceView.count_qipao = GameSurfaceView.count_hulu = 5;
		GameSurfaceView.count_taozi = GameSurfaceView.count_xiandan = 5;
		Ninja ninja = Game.game.getNinja();
		press(view, BUBBLE, BUTTONS);
		// The bubble takes one use and puts a shell on the ninja at once.
		assertEquals(4, GameSurfaceView.count_qipao);
		assertTrue(ninja.hasShell());

		float[] buttons = { GOURD, PEACH, ELIXIR };
		// The status values the ninja takes for gourd, peach and elixir, in that order.
		int[] forms = { 5, 6, 7 };
		for (int i = 0; i < 3; i++) {
			press(view, buttons[i], BUTTONS);
			assertEquals(forms[i], ninja.getStatus());
			// Each transformation runs until the ninja climbs again, up to 300 frames. The round
			// is then reset and lifted past a screen again, so the next button is usable.
			for (int f = 0; f < 300 && ninja.getStatus() != NinjaStatus.Climb; f++) {
				frame(view);
			}
			Game.game.reset();
			Game.game.setYPosition(Game.get_actualHeight() + 100);
			frame(view);
		}
		assertEquals(4, GameSurfaceView.count_hulu);
		assertEquals(4, GameSurfaceView.count_taozi);
		assertEquals(4, GameSurfaceView.count_xiandan);

		// A bought item with no uses left opens the pay dialog again instead of being used.
		GameSurfaceView.count_hulu = 0;
		press(view, GOURD, BUTTONS);
		assertTrue(GameSurfaceView.isPayDialog);
		assertTrue(GameSurfaceView.click_hulu);
	}

	@Test
	public void countsAndBoughtItemsAreSavedWhenTheSurfaceGoesAndReadBack() throws Exception {
		GameSurfaceView view = Host.play();
		Game.buy_taozi = true;
		GameSurfaceView.count_taozi = 3;
		// Calling every registered surface callback acts out the surface going away, which is when
		// counts and buy flags are written to the game preferences.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(view.getHolder());
		}
		SharedPreferences saved = view.getContext().getSharedPreferences("game", Context.MODE_PRIVATE);
		assertEquals(3, saved.getInt("count_taozi", 0));
		assertTrue(saved.getBoolean("buy_taozi", false));

		// These are cleared in memory, so values seen after the restart can only come from the
		// preferences.
		Game.buy_taozi = false;
		GameSurfaceView.count_taozi = 0;
		GameActivity activity = (GameActivity) view.getContext();
		// restartGame replaces the content view; the new view's loop is stopped so its state holds
		// still.
		activity.restartGame();
		Host.idle();
		assertNotSame(view, content(activity));
		Host.stopLoop((GameSurfaceView) content(activity));
		assertTrue(Game.buy_taozi);
		assertEquals(3, GameSurfaceView.count_taozi);
	}

	private static boolean[] clickable() {
		return new boolean[] { Game.canClick_qipao, Game.canClick_hulu, Game.canClick_taozi,
				Game.canClick_xiandan };
	}

	@Test
	public void theButtonsAreEnabledOnlyWhenTheirItemCanBeBoughtOrUsed() throws Exception {
		GameSurfaceView view = Host.play();
		Game game = Game.game;
		Game.buy_qipao = Game.buy_hulu = true;
		GameSurfaceView.count_qipao = 2;
		view.logic();
		// Below one screen height, the bubble is disabled even though it is bought with uses left.
		// Gourd is enabled because it is bought with no uses, and peach and elixir because they
		// are unbought.
		assertArrayEquals(new boolean[] { false, true, true, true }, clickable());

		game.setYPosition(Game.get_actualHeight() + 1);
		view.logic();
		// Past a screen height the bubble becomes usable as well.
		assertArrayEquals(new boolean[] { true, true, true, true }, clickable());
		game.getNinja().setHasShell(true);
		view.logic();
		// A shell that is already on disables only the bubble.
		assertArrayEquals(new boolean[] { false, true, true, true }, clickable());
		game.getNinja().setHasShell(false);

		game.getNinja().setStatus(NinjaStatus.Jump);
		view.logic();
		// A jump, death, invisibility, Game.isTexiao and pause each disable all four buttons.
		assertArrayEquals(new boolean[] { false, false, false, false }, clickable());
		game.getNinja().setStatus(NinjaStatus.Climb);
		Ninja.isDead = true;
		view.logic();
		assertArrayEquals(new boolean[] { false, false, false, false }, clickable());
		Ninja.isDead = false;
		Ninja._invisable = true;
		view.logic();
		assertArrayEquals(new boolean[] { false, false, false, false }, clickable());
		Ninja._invisable = false;
		Game.isTexiao = true;
		view.logic();
		assertArrayEquals(new boolean[] { false, false, false, false }, clickable());
		Game.isTexiao = false;
		GameSurfaceView.isPause = true;
		view.logic();
		assertArrayEquals(new boolean[] { false, false, false, false }, clickable());
	}

	@Test
	public void aPurchaseGivesFiveUsesOnlyToAnItemWithNoneLeft() throws Exception {
		Host.play();
		GameSurfaceView.count_qipao = 2;
		GameSurfaceView.click_qipao = true;
		// dealSuccess marks the clicked item as bought but leaves a nonzero count as it was: 2
		// stays 2, and the unclicked gourd is untouched.
		GameActivity.dealSuccess();
		assertTrue(Game.buy_qipao);
		assertEquals(2, GameSurfaceView.count_qipao);
		assertFalse(Game.buy_hulu);
		assertEquals(0, GameSurfaceView.count_hulu);
	}
}
