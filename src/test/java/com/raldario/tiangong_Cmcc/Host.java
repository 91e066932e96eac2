package com.raldario.tiangong_Cmcc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import com.raldario.tiangong.basic.sound_Cmcc.SoundManagerImpl;
import com.raldario.tiangong.basic_Cmcc.ImageManager;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Ninja;

import java.lang.reflect.Field;
import java.util.ConcurrentModificationException;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of a run: what a device, its launcher and its screen do around the app.
 */
public final class Host {

	private Host() {
	}

	/** A new process: the game keeps its state in static fields. */
	static void newProcess() throws Exception {
		SoundManagerImpl sound = (SoundManagerImpl) field(SoundManagerImpl.class, null, "INSTANCE");
		// Null when no earlier test has made a sound manager.
		if (sound != null) {
			sound.release();
		}
		ImageManager.clear();
		GameSurfaceView.isPause = false;
		GameSurfaceView.isPayDialog = false;
		GameSurfaceView.isPaySuccess = false;
		GameSurfaceView.resetClick();
		GameSurfaceView.count_qipao = GameSurfaceView.count_hulu = 0;
		GameSurfaceView.count_taozi = GameSurfaceView.count_xiandan = 0;
		Game.buy_qipao = Game.buy_hulu = Game.buy_taozi = Game.buy_xiandan = false;
		Game.canClickFour();
		Game.isTexiao = false;
		Game.isAddScore = false;
		Ninja._invisable = false;
		Ninja.isDead = false;
		// Billing answers 2 unless a test changes it, and PayTest expects that to be a failed
		// purchase.
		GameInterface.setBillingResult(2);
	}

	/** Starts the manifest's launcher activity, as the device's launcher does. */
	public static ActivityController<? extends Activity> launch() throws Exception {
		newProcess();
		// the device's media framework reads this from the sound files
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent names whichever activity the manifest marks as the launcher, so every
		// test starts from that activity.
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(start.getComponent().getClassName())
				.asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, start)
				.setup();
		// a person's first tap comes after the sound effects have loaded
		Map<?, ?> sounds = (Map<?, ?>) field(SoundManagerImpl.class, SoundManagerImpl.getInstance(app),
				"soundMap");
		// Waits at most 100 × 10 ms = 1 s for 22 loaded effects. A slower load falls through, and
		// the test goes on anyway.
		for (int i = 0; i < 100 && sounds.size() < 22; i++) {
			Thread.sleep(10);
		}
		return controller;
	}

	/** Taps Start on the menu and brings up the activity it starts, until its game screen shows. */
	static ActivityController<GameActivity> startGame(Activity menu) throws Exception {
		// 50, 690 must stay inside the menu's Start button, in the view's own coordinates.
		tap(content(menu), 50, 690);
		return loadGame(shadowOf(menu).getNextStartedActivity());
	}

	static ActivityController<GameActivity> loadGame(Intent intent) throws Exception {
		return loaded(Robolectric.buildActivity(GameActivity.class, intent).setup());
	}

	/** Waits until the game activity's round has loaded and its game screen shows. */
	static ActivityController<GameActivity> loaded(ActivityController<GameActivity> controller)
			throws Exception {
		// Waits at most 200 × 10 ms = 2 s. The main looper is idled on each pass so that the
		// activity can put its game view in place.
		for (int i = 0; i < 200 && !(content(controller.get()) instanceof GameSurfaceView); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return controller;
	}

	/**
	 * A round from the menu's Start, with the view's own loop thread ended so that each test
	 * steps the frames itself, from the state a new round starts in.
	 */
	static GameSurfaceView play() throws Exception {
		GameSurfaceView view = (GameSurfaceView) content(startGame(launch().get()).get());
		stopLoop(view);
		// The reset comes after the loop stops, so frames that the loop ran while the round loaded
		// do not carry over.
		Game.game.reset();
		return view;
	}

	/** Ends the view's loop thread; the view itself is left as it was. */
	static void stopLoop(GameSurfaceView view) throws Exception {
		// Clearing the flag lets the loop thread's run return, and 200 ms gives it time to see
		// that. The flag is set back only after the thread has ended.
		setField(view, "isRunning2", false);
		Thread.sleep(200);
		setField(view, "isRunning2", true);
	}

	/** One pass of the view's loop, drawn on a bitmap as on the device's surface. */
	static Bitmap frame(GameSurfaceView view) throws Exception {
		// The game advances only while isRunning is set, so a paused view still draws and runs its
		// logic without moving.
		if ((Boolean) field(GameSurfaceView.class, view, "isRunning")) {
			Game.game.calc();
		}
		// The bitmap is the game's actual size, so pixel reads match screen coordinates.
		Bitmap screen = Bitmap.createBitmap(Game.get_actualWidth(), Game.get_actualHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		view.logic();
		return screen;
	}

	static void frames(GameSurfaceView view, int count) throws Exception {
		for (int i = 0; i < count; i++) {
			frame(view);
		}
	}

	static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	static void touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static MediaPlayer music() throws Exception {
		return (MediaPlayer) field(SoundManagerImpl.class,
				SoundManagerImpl.getInstance(RuntimeEnvironment.getApplication()), "player");
	}

	/** Whether a sound effect was played; effects play on the sound manager's own thread. */
	static boolean played(int rawId) throws Exception {
		SoundPool pool = (SoundPool) field(SoundManagerImpl.class,
				SoundManagerImpl.getInstance(RuntimeEnvironment.getApplication()), "_soundPool");
		// Looks for at most 50 × 10 ms = 0.5 s.
		for (int i = 0; i < 50; i++) {
			try {
				if (shadowOf(pool).wasResourcePlayed(rawId)) {
					return true;
				}
			} catch (ConcurrentModificationException playing) {
				// the sound thread was adding a playback; look again
			}
			Thread.sleep(10);
		}
		return false;
	}

	/**
	 * The owner is null for a static field.
	 */
	static Object field(Class<?> type, Object owner, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static void setField(Object owner, String name, Object value) throws Exception {
		// The field is looked up on the owner's own class, so a field declared in a superclass is
		// not found.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}
}
