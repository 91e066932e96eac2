/*
 * Alternates the ninja between standing still for 60 calc steps and leaping 20 units per step to
 * the game's opposite edge, ending after two leaps. init sets the ninja's status, resets the leap
 * count and raises the game speed by 8; the end branch lowers it by 8 again. Each calc pushes
 * _x/_y to the ninja and sets its bitmap.
 */
package com.raldario.tiangong.game.transAvator_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Ninja;
import com.raldario.tiangong.sprite_Cmcc.NinjaStatus;
import com.raldario.tiangong_Cmcc.GameSurfaceView;
import com.raldario.tiangong_Cmcc.R;

public class TransStoneman implements TransAvatar{
	private Game _game;
	private Ninja _ninja;
	private Animation _animTansStonemanBmp;
	private Animation _animTansStonemanJumpBmp;
	private long _startTransTime;
	private int _transStep;
	private boolean _start;
	private boolean _isFacingRight;
	private int count;
	private boolean isJump;
	private int transCount;
	private float _x;
	private float _y;
	
	public TransStoneman(Game game, Context context, Ninja ninja) {
		_game = game;
		_ninja = ninja;
		_animTansStonemanBmp = new Animation(context, AnimConstants.TRANS_STONEMAN_IDS, true);
		_animTansStonemanJumpBmp = new Animation(context, AnimConstants.STONMAN_JUMP, true);
	}
	public void calc() {
		Bitmap bitmap;
		if (!isJump){
			// Idle frames are drawn with the opposite facing flag from the jump frames.
			bitmap = _animTansStonemanBmp.getFrameBitmap(!_isFacingRight);
			count++;
			// Resetting count makes every idle phase last 60 steps.
			if (count == 60){
				count = 0;
				isJump = true;
				_game.playSound(R.raw.trans_waterman_jump);
			}
		}else{
			bitmap = _animTansStonemanJumpBmp.getFrameBitmap(_isFacingRight);
			if (_isFacingRight){
				_x += 20f;
				// The 3-unit tolerance lets the leap stop near the edge. The sprite is then
				// clamped so its right side sits at getMostRight, it turns around, and the leap is
				// counted.
				if  (_x >= _game.getMostRight() - bitmap.getWidth()+3f){
					_x = _game.getMostRight()-bitmap.getWidth();
					_isFacingRight = !_isFacingRight;
					isJump = false;
					transCount++;
				}
			}else{
				_x -= 20f;
				if (_x <= _game.getMostLeft()-3f){
					_x = _game.getMostLeft();
					_isFacingRight = !_isFacingRight;
					isJump = false;
					transCount++;
				}
			}
		}
		setXY();
		_ninja.setCurbitmap(bitmap);
		// Two leaps means out to one edge and back to the other.
		if (transCount == 2){
			_ninja.endAvatar();
			Game.isTexiao = false;
			GameSurfaceView.resetClick();
			_game.setSpeed(_game.getSpeed()-8);
			_ninja.setIsFacingRight(_isFacingRight);
		}
	}
	/**
	 * Clears every enemy through the game.
	 */
	public void destroyEverything() {
		_game.removeAllEnemies();
	}
	public void init(boolean isFacingRight, float x, float y) {
		_isFacingRight = isFacingRight;
		transCount = 0;
		Log.i("E", "\ufffd\ufffd\u053e\ufffd\ufffd\ufffd\ufffd\u05f4\u032c"+_ninja.getStatus());
		_ninja.setStatus(NinjaStatus.TransStoneman);
		_start = true;
		_transStep = 0;
		_x = x;
		_y = y;
		_game.playSound(R.raw.trans_stoneman);
		_game.setSpeed(_game.getSpeed()+8);		  
	}
	
	/**
	 * Advances the step counter and records the current game time as the start of that step.
	 */
	public void resetTransTime() {
		_transStep++;
		_startTransTime = _game.getGameTime();		
	}
	
	public void setXY() {
		_ninja.setX(_x);
		_ninja.setY(_y);
	}
}
