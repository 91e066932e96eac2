/*
 * Draws the start menu and handles its touches on a SurfaceView. A thread started in
 * surfaceCreated repaints in a loop, layering the cover, the options panel and the help or about
 * page according to three static flags. Touches on the UI thread change those flags, launch
 * GameActivity, open the exit dialog or more-games page, and toggle the sound and music settings
 * kept in MenuActivity and Preference. Touch rectangles come from a reference layout multiplied by
 * Game's scale factors, and MenuActivity's back handling also changes the panel flags.
 */
package com.raldario.tiangong_Cmcc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.cmgame.billing.api.GameInterface;

import com.raldario.tiangong.basic.sound_Cmcc.SoundManagerImpl;
import com.raldario.tiangong.basic_Cmcc.ImageManager;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.game_Cmcc.Preference;

public class MenuView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {
	// 选项
	public static boolean paint_option = true;
	/**
	 * Panel flags are static so MenuActivity.onKeyDown can change them; touch handling keeps at
	 * most one of them true.
	 */
	public static boolean paint_help = true;
	public static boolean paint_about = true;
	Bitmap bitmap_cover = null;
	Bitmap bitmap_option = null;
	Bitmap bitmap_frame = null;
	Bitmap bitmap_gou = null;
	Bitmap bitmap_help = null;
	Bitmap bitmap_about = null;

	Canvas can;
	Paint paint;
	Thread thread;
	SurfaceHolder sur;
	/**
	 * Volatile because surfaceDestroyed sets it on the UI thread while run reads it on the drawing
	 * thread; true ends the loop.
	 */
	volatile boolean flag;
	Rect rect_cover;
	Rect rect_start;
	Rect rect_exit;
	Rect rect_option;
	Rect rect_cover_option;// 背景
	Rect rect_more;

	Rect rect_gou1;// 钩
	Rect rect_gou2;
	Rect rect_cancle;

	Rect rect_help;
	Rect rect_about;

	Rect help;
	Rect about;

	MenuActivity activity;

	public MenuView(MenuActivity activity) {
		super(activity);
		this.activity = activity;
		sur = this.getHolder();// 获得画面支持类
		sur.addCallback(this);// 游戏画面支持类反馈
		paint = new Paint();
		paint.setAntiAlias(true);

		// 初始化方框
		initRect();
		// Bitmaps are drawn stretched into the rectangles, so their pixel size does not affect
		// layout.
		initBitmap();

		// The declarations start these true; clearing them here makes each new view open on the
		// bare menu.
		paint_option = false;
		paint_help = false;
		paint_about = false;
	}

	public void initBitmap() {
		bitmap_cover = ImageManager.readBitmap(getResources(), R.drawable.cover);
		bitmap_option = ImageManager.readBitmap(getResources(),
				R.drawable.option);
		bitmap_frame = ImageManager.readBitmap(getResources(), R.drawable.frame);
		bitmap_gou = ImageManager.readBitmap(getResources(), R.drawable.gou);

		bitmap_help = ImageManager.readBitmap(getResources(), R.drawable.help);
		bitmap_about = ImageManager
				.readBitmap(getResources(), R.drawable.about);
	}

	public void initRect() {
		rect_cover = new Rect(0, 0, Game.get_actualWidth(),
				Game.get_actualHeight());

		// Each corner is a reference coordinate times Game's scale for that axis, truncated by the
		// int cast; with scaleX 1.5, rect_start spans x 9 to 150.
		rect_start = new Rect((int) (6 * Game.getScaleX()), (int) (670 * Game
				.getScaleY()), (int) (100 * Game.getScaleX()), (int) (718 * Game
				.getScaleY()));
		rect_option = new Rect((int) (80 * Game.getScaleX()),
				(int) (735 * Game.getScaleY()), (int) (165 * Game.getScaleX()),
				(int) (775 * Game.getScaleY()));
		rect_more = new Rect((int) (316 * Game.getScaleX()), (int) (670 * Game
				.getScaleY()), (int) (400 * Game.getScaleX()), (int) (715 * Game
				.getScaleY()));
		rect_exit = new Rect((int) (390 * Game.getScaleX()), (int) (725 * Game
				.getScaleY()), (int) (470 * Game.getScaleX()), (int) (770 * Game
				.getScaleY()));
		// 选项的方框
		rect_cover_option = new Rect(0, 0, Game.get_actualWidth(),
				Game.get_actualHeight());
		// Sound checkbox; rect_gou2 below it is the music checkbox, matching drawOption and
		// dealOption.
		rect_gou1 = new Rect((int) (263 * Game.getScaleX()), (int) (352 * Game
				.getScaleY()), (int) (314 * Game.getScaleX()), (int) (394 * Game
				.getScaleY()));
		rect_gou2 = new Rect((int) (263 * Game.getScaleX()), (int) (428 * Game
				.getScaleY()), (int) (314 * Game.getScaleX()), (int) (466 * Game
				.getScaleY()));
		// Close button of the options panel.
		rect_cancle = new Rect((int) (405 * Game.getScaleX()), (int) (245 * Game
				.getScaleY()), (int) (435 * Game.getScaleX()), (int) (286 * Game
				.getScaleY()));

		// Help and about buttons are hit-tested only while the options panel is shown.
		rect_help = new Rect((int) (96 * Game.getScaleX()), (int) (501 * Game
				.getScaleY()), (int) (163 * Game.getScaleX()), (int) (540 * Game
				.getScaleY()));
		rect_about = new Rect((int) (320 * Game.getScaleX()), (int) (501 * Game
				.getScaleY()), (int) (386 * Game.getScaleX()), (int) (540 * Game
				.getScaleY()));

		help = new Rect(0, 0, Game.get_actualWidth(), Game.get_actualHeight());
		about = new Rect(0, 0, Game.get_actualWidth(), Game.get_actualHeight());
	}

	@Override
	public void draw(Canvas canvas) {
		// Layers paint in order, so a help or about page would cover the options panel; the cover
		// is the only image checked for null.
		if (null != bitmap_cover) {
			canvas.drawBitmap(bitmap_cover, null, rect_cover, paint);
		}
		if (paint_option) {
			drawOption(canvas);
		}
		if (paint_help) {
			canvas.drawBitmap(bitmap_help, null, help, paint);
		}
		if (paint_about) {
			canvas.drawBitmap(bitmap_about, null, about, paint);
		}
	}

	@Override
	public void run() {
		// flag is written by the UI thread in surfaceDestroyed, which waits for this loop to end.
		while (!flag) {
			long start = System.currentTimeMillis();

			try {
				// lockCanvas may return null once the surface is gone; draw then throws, the
				// exception is printed, and finally skips the unlock.
				can = sur.lockCanvas();
				draw(can);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (can != null) {
					sur.unlockCanvasAndPost(can);
				}

			}

			long end = System.currentTimeMillis();

			// Spins with yield until more than 30 ms have passed since start, then sleeps another
			// 30 ms; a 10 ms draw still waits until 31 ms, so each frame takes at least about 61
			// ms.
			int i = (int) (end - start);
			while (i <= 30) { // 控制帧率
				i = (int) (System.currentTimeMillis() - start);
				Thread.yield();
			}
			// 延迟30毫秒
			try {
				Thread.sleep(30);
			} catch (Exception e) {

			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Cleared before the new thread starts, since the last surfaceDestroyed left it true.
		flag = false;
		// A new thread starts each time the surface is created; the old one has ended in
		// surfaceDestroyed.
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// join blocks the UI thread until the current frame and its waits finish, so nothing draws
		// on the surface after this returns.
		flag = true;
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		// Returning true keeps the gesture's later events coming; only ACTION_DOWN acts on them.
		boolean flag = true;
		Intent intent = new Intent();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// With no panel open, the four menu buttons are tested in order and the first hit
			// wins; a tap on none of them does nothing.
			if (!paint_option && !paint_help && !paint_about) {
				if (rect_start.contains(x, y)) {
					intent.setClass(activity, GameActivity.class);
					activity.startActivity(intent);
					break;
				} else if (rect_exit.contains(x, y)) {
					MenuActivity._menuActivity.initGameExit();
					break;
				} else if (rect_option.contains(x, y)) {
					paint_option = true;
					break;
				} else if (rect_more.contains(x, y)) {
					GameInterface
							.viewMoreGames(MenuActivity._menuActivity);
				}
			} else if (paint_option) {
				dealOption(x, y);
			} else if (paint_help) {
				// Any tap on the help or about page returns to the options panel.
				paint_option = true;
				paint_help = false;
			} else if (paint_about) {
				paint_option = true;
				paint_about = false;
			}
			break;
		}
		return flag;

	}

	/**
	 * 画选项
	 */
	public void drawOption(Canvas canvas) {

		// Each checkbox shows the tick image when its MenuActivity flag is on and the empty frame
		// when off.
		canvas.drawBitmap(bitmap_option, null, rect_cover_option, paint);
		if (MenuActivity.isSound) {
			canvas.drawBitmap(bitmap_gou, null, rect_gou1, paint);
		} else {
			canvas.drawBitmap(bitmap_frame, null, rect_gou1, paint);
		}
		if (MenuActivity.isMusic) {
			canvas.drawBitmap(bitmap_gou, null, rect_gou2, paint);
		} else {
			canvas.drawBitmap(bitmap_frame, null, rect_gou2, paint);
		}

	}

	/**
	 * A tap on none of the panel's controls leaves it open. Each toggle writes the static flag and
	 * Preference together, which writeSoundConf relies on.
	 */
	public void dealOption(int x, int y) {
		if (rect_cancle.contains(x, y)) {
			paint_option = false;
		} else if (rect_gou1.contains(x, y)) {
			// Tested before the toggle, so switching sound off clicks and switching it on is
			// silent.
			if (MenuActivity.isSound) {
				SoundManagerImpl
						.getInstance(MenuView.this.activity)
						.playSoundEffect(R.raw.btn_click);
			}
			MenuActivity.isSound = !MenuActivity.isSound;
			Preference.setSoundEnable(MenuActivity.isSound);
		} else if (rect_gou2.contains(x, y)) {
			// The click for the music box also follows the sound flag, not music.
			if (MenuActivity.isSound) {
				SoundManagerImpl
						.getInstance(MenuView.this.activity)
						.playSoundEffect(R.raw.btn_click);
			}
			MenuActivity.isMusic = !MenuActivity.isMusic;
			Preference.setMusicEnable(MenuActivity.isMusic);
			// Playback follows the new music state right away.
			if (MenuActivity.isMusic) {
				SoundManagerImpl.getInstance(MenuView.this.activity)
						.playBackground();
			} else {
				SoundManagerImpl.getInstance(MenuView.this.activity)
						.stopBackground();
			}
		} else if (rect_help.contains(x, y)) {
			paint_help = true;
			paint_option = false;
		} else if (rect_about.contains(x, y)) {
			paint_about = true;
			paint_option = false;
		}

	}

	/**
	 * draw reads these fields, so call only once surfaceDestroyed has joined the drawing thread.
	 */
	public void recycle() {
		ImageManager.recycleBitmap(bitmap_cover);
		ImageManager.recycleBitmap(bitmap_frame);
		ImageManager.recycleBitmap(bitmap_gou);
		ImageManager.recycleBitmap(bitmap_option);
		ImageManager.recycleBitmap(bitmap_help);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean flag = false;
		// Every back press is consumed; help is closed before options if both flags are set.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (paint_help) {
				paint_help = false;
			} else if (paint_option) {
				paint_option = false;
			}
			flag = true;
		}
		return flag;
	}

}
