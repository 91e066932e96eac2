/*
 * Hosts one game session. onCreate builds a City-level Game wired to the handler and disables the
 * keyguard, and onDestroy re-enables it. The handler routes all messages: the four negative item
 * codes start billing, 1 switches to the game-over screen and saves the best score, 2 builds a
 * fresh GameSurfaceView, and -1 closes the activity. The static dealSuccess marks bought items in
 * static state shared by Game and GameSurfaceView.
 */
package com.raldario.tiangong_Cmcc;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import com.raldario.tiangong.basic.sound_Cmcc.SoundManagerImpl;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.game_Cmcc.Level;

public class GameActivity extends Activity {
	
	public static final String APPKEY = "YOUR_APP_KEY";
	public static final String APPID = "YOUR_APP_ID";

	
	
	public static final String PAYCODE_QI = "YOUR_PAYCODE_01"; 
	public static final String PAYCODE_JIU = "YOUR_PAYCODE_02"; 
	public static final String PAYCODE_TAO = "YOUR_PAYCODE_03"; 
	public static final String PAYCODE_DAN = "YOUR_PAYCODE_04"; 
	
	
	/**
	 * These what-codes share one switch with the screen messages 1, 2 and -1, so each value must
	 * stay distinct from those.
	 */
	public static final int QIPAO = -5; 
	public static final int JIUHU = -6; 
	public static final int TAOZI = -7; 
	public static final int XIANDAN = -8; 


	private ProgressDialog progressDialog;
	private GameSurfaceView view;
	private Game game;
	private KeyguardLock keyguardLock;
	/**
	 * Set at the end of onCreate to the newest instance, so code without a reference can still
	 * reach the activity.
	 */
	public static GameActivity _gameActivity;

	//弹窗
	public Handler handler = new Handler(new Handler.Callback(){
		@Override
		public boolean handleMessage(Message msg) { 
			switch(msg.what){
			case QIPAO:
				//购买气泡
				billing("001");
				break;
			case JIUHU:
				//购买葫芦
				billing("002");
				break;
			case TAOZI:
				//购买桃子
				billing("003");
				break;
			case XIANDAN:
				//购买仙丹
				billing("004");
				break;
			case 1:		//游戏结束界面
				view.pause();
				GameOverView gameOver = new GameOverView(GameActivity.this, game);
				setContentView(gameOver);
				saveHighScore();
				
				break;
			case 2:		//重新开始游戏
				//将当前界面设为gameSurfaceView
				game.set_status(Game.GAME_START);
				view = new GameSurfaceView(game, GameActivity.this);		
				setContentView(view);
				break;
			case 	-1:		//返回主界面
				finish();
				break;
			}
			// Returning false tells Handler that the callback did not consume the message, so
			// Handler's own handleMessage runs next.
			return false;
		}	
	});
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		final Level level = new Level(Level.City);
		game = new Game(this, handler, level, false);
		
		//解除锁屏
		KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		keyguardLock = km.newKeyguardLock("GameActivity");
		// The keyguard stays disabled until onDestroy re-enables it.
		keyguardLock.disableKeyguard();
		_gameActivity = this;
	}
	
	public void billing(String id){
		// Hands the item code chosen in the handler switch to the billing SDK, and MyPayCallBack
		// receives the result.
		GameInterface.doBilling(GameActivity.this, true, true, id, null, new MyPayCallBack());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		keyguardLock.reenableKeyguard();
	}
	
	public void restartGame(){
		//重新启动游戏
		game.reset();
		// reset runs before the message is sent, so the GameSurfaceView that message 2 builds
		// starts from a reset Game.
		handler.sendEmptyMessage(2);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only BACK is consumed. It pauses the view and the game unless the game is already
		// paused, and a repeat press while paused is swallowed with no effect. Other keys return
		// false and go to default handling.
		boolean handled=true;
		if(keyCode == KeyEvent.KEYCODE_BACK) { 
			//处理按下事件
			if(game.get_status()!=Game.GAME_PAUSE){
				// view is assigned only by message 2, once the round has loaded.
				if(view != null){
					view.pause();
				}
				game.set_status(Game.GAME_PAUSE);
			}
		}else{
			handled=false;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		SoundManagerImpl.getInstance(GameActivity.this).stopBackground();
		if(view != null){
			view.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoundManagerImpl.getInstance(GameActivity.this).playBackground();
	}
	
	
	//保存游戏最高分
	private void saveHighScore()
	{
		SharedPreferences preference = getSharedPreferences("config",MODE_PRIVATE);
		SharedPreferences.Editor setting = preference.edit();
		// Overwrites "score" in the private "config" file with getBestScore(), without comparing
		// it to the stored value.
		setting.putLong("score", game.getBestScore());
		setting.commit();
	}
	
	public void playSound(int musictype){
		SoundManagerImpl.getInstance(GameActivity.this).playSoundEffect(musictype);
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * For each item whose click flag is set, marks it bought in Game and calls its _TX method with
	 * 5 only when its count is 0; a nonzero count is left unchanged.
	 */
	public static void dealSuccess() {
		 if (GameSurfaceView.click_qipao) {
			 Game.buy_qipao = true;
			 if(GameSurfaceView.count_qipao == 0){
				 GameSurfaceView.count_qipao_TX(5);
			 }
		 }
		
		 if (GameSurfaceView.click_hulu) {
			 Game.buy_hulu = true;
			 if(GameSurfaceView.count_hulu == 0){
				 GameSurfaceView.count_hulu_TX(5);
			 }
		 }
		
		 if (GameSurfaceView.click_taozi) {
			 Game.buy_taozi = true;
			 if(GameSurfaceView.count_taozi == 0){
				 GameSurfaceView.count_taozi_TX(5);
			 }
		 }
		
		 if (GameSurfaceView.click_xiandan) {
			 Game.buy_xiandan = true;
			 if(GameSurfaceView.count_xiandan == 0){
				 GameSurfaceView.count_xiandan_TX(5);
			 }
		 }
	}
}
