/*
 * Hosts the game's full-screen start menu. onCreate records the screen size in Game, disables the
 * keyguard, shows a MenuView, starts the billing SDK and settles the sound and music flags before
 * background music starts. The static isSound, isMusic and _menuActivity are shared with MenuView,
 * which draws and toggles the flags and calls back into this activity. Back presses step
 * MenuView's static panel flags back toward the bare menu, then open the SDK exit dialog.
 * onDestroy saves the settings from Preference and ends the process.
 */
package com.raldario.tiangong_Cmcc;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.raldario.tiangong.basic.sound_Cmcc.SoundManagerImpl;
import com.raldario.tiangong.basic_Cmcc.ImageManager;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.game_Cmcc.Preference;

/**
 * 游戏画面menu
 */
public class MenuActivity extends Activity {

	/**
	 * Sound-effect switch, read by MenuView.drawOption and flipped by MenuView.dealOption
	 * alongside Preference.
	 */
	public static boolean isSound;
	public static boolean isMusic;
	public static boolean isLogo = true;

	/**
	 * Set in onCreate so MenuView can reach this activity statically for the exit dialog and the
	 * more-games page.
	 */
	public static MenuActivity _menuActivity;
	private KeyguardLock keyguardLock;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置没有标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 设置全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// 取得屏幕的大小
		Display display = getWindowManager().getDefaultDisplay();
		int actual_width = display.getWidth();
		int actual_height = display.getHeight();
		// Must happen before MenuView is constructed, because its initRect reads
		// Game.get_actualWidth and get_actualHeight to size the full-screen rectangles.
		Game.setActualWidthHeight(actual_width, actual_height);
		// 获取解锁
		KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		// Kept in a field so onDestroy can re-enable the keyguard it disables here.
		keyguardLock = km.newKeyguardLock("GameActivity");
		keyguardLock.disableKeyguard();

		this.setContentView(new MenuView(this));

		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		_menuActivity = this;

		// 咪咕的动作
		GameInterface.initializeApp(this);
		// Both flags start from the SDK's music setting; these are only defaults used when no
		// saved value exists.
		isMusic = GameInterface.isMusicEnabled();
		isSound = GameInterface.isMusicEnabled();
		// Values saved by writeSoundConf take the place of the two flags.
		readSoundConf();
		// Runs after readSoundConf has pushed the resolved flags into Preference.
		SoundManagerImpl.getInstance(this).playBackground();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Music stops while the activity is in the background and restarts in onResume.
		SoundManagerImpl.getInstance(this).stopBackground();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoundManagerImpl.getInstance(this).playBackground();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Settings are written before the process is killed at the end, so nothing after that call
		// runs.
		keyguardLock.reenableKeyguard();
		SoundManagerImpl.getInstance(this).release();
		writeSoundConf();
		ImageManager.clear();
		System.gc();
		// 销毁进程
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Reads the saved isSound/isMusic, if any, and copies them into Preference so the rest of the
	 * game sees the same settings.
	 */
	private void readSoundConf() {
		// Each key falls back to the flag's current value, so on first launch the SDK defaults
		// survive; a stored isSound of false overrides a default of true.
		SharedPreferences settings = getSharedPreferences("config", MODE_PRIVATE);
		isSound = settings.getBoolean("isSound", isSound);
		isMusic = settings.getBoolean("isMusic", isMusic);
		Preference.setSoundEnable(isSound);
		Preference.setMusicEnable(isMusic);
	}

	private void writeSoundConf() {
		// Reads Preference, which dealOption updates together with the static flags; commit writes
		// synchronously, which matters because onDestroy kills the process right after.
		SharedPreferences settings = getSharedPreferences("config", MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean("isSound", Preference.isSoundEnable());
		editor.putBoolean("isMusic", Preference.isMusicEnable());
		editor.commit();
	}

	/**
	 * Options closes to the bare menu, help or about go back to options, and with nothing open the
	 * exit dialog appears; every back press returns true, so the default back handling never runs.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean flag = false;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (MenuView.paint_option) {
				MenuView.paint_option = false;
			} else if (MenuView.paint_help) {
				MenuView.paint_option = true;
				MenuView.paint_help = false;
			} else if (MenuView.paint_about) {
				MenuView.paint_option = true;
				MenuView.paint_about = false;
			} else {
				initGameExit();
			}
			flag = true;
		}
		return flag;
	}

	/**
	 * Confirming in the SDK dialog kills the process; cancelling only shows a toast and leaves the
	 * menu as it was.
	 */
	public void initGameExit() {
		// 调用退出提示框
		GameInterface.exit(MenuActivity.this,
				new GameInterface.GameExitCallback() {
					public void onConfirmExit() {
						android.os.Process.killProcess(android.os.Process
								.myPid());
						System.exit(0);
					}

					public void onCancelExit() {
						Toast.makeText(MenuActivity.this, "取消退出", Toast.LENGTH_SHORT).show();
					}
				});
	}

}
