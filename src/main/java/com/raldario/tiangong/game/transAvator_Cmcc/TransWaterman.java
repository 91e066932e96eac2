/*
 * Makes the ninja hop back and forth between the game's side edges four times, then ends the
 * transformation. Each hop takes 30 calc steps: it rises 10 per step for 10 steps, glides for 10,
 * then falls 10 per step for 10, so _y returns to its start. init stores the position and facing
 * and raises the game speed by 5; the end path lowers it by 5 again.
 */
package com.raldario.tiangong.game.transAvator_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Ninja;
import com.raldario.tiangong_Cmcc.GameSurfaceView;
import com.raldario.tiangong_Cmcc.R;

public class TransWaterman implements TransAvatar{
	private int count;
	private Game _game;
	private Ninja _ninja;
	private float _x;
	private float _y;
	private boolean _isFacingRight;
	private float _speedX;
	private Animation _watermanJumpAnim;
	private int transCount;
	
	public TransWaterman(Game game, Context context, Ninja ninja) {
		_game = game;
		_ninja = ninja;
		_watermanJumpAnim=new Animation(context, AnimConstants.TRANS_WATER_IDS, 50L, true);
		// One thirtieth of the playfield width, so a 30-step hop spans it; for example, edges 0
		// and 480 give 16 per step.
		_speedX = (_game.getMostRight()- _game.getMostLeft())/30f;
		
	}
	public void calc() {
		Bitmap bitmap = null;
		// transCount is reset here so the next activation starts at zero; count is already 0 from
		// the last hop.
		if (transCount == 4){
			transCount = 0;
			_ninja.endAvatar();
			Game.isTexiao = false;
			GameSurfaceView.resetClick();
			_game.setSpeed(_game.getSpeed()-5);
		}else{		
		count++;
		if (count<=10){
			bitmap=	_watermanJumpAnim.getBitmapByIndex(1, !_isFacingRight);
			if (!_isFacingRight){
				_x -= _speedX;
			}else{
				_x += _speedX;
			}
			_y -= 10f;
		}else{
			if (count>10 && count <=20){
				bitmap= _watermanJumpAnim.getBitmapByIndex(2, !_isFacingRight);
				if (!_isFacingRight){
					_x -= _speedX;
				}else{
					_x += _speedX;
				}
			}else{
				if (count>20 && count <=30){
					bitmap= _watermanJumpAnim.getBitmapByIndex(3, !_isFacingRight);
					if (!_isFacingRight){
						_x -= _speedX;
					}else{
						_x += _speedX;
					}
					_y += 10f;
					// Clamping lets the sprite overshoot each edge by 10 units, on the right
					// measured from its width.
					if (_x >= _game.getMostRight()-bitmap.getWidth()){
						_x = _game.getMostRight()-bitmap.getWidth()+10f;
					}else{
						if (_x <= _game.getMostLeft()){
							_x = _game.getMostLeft()-10f;
						}
					}
					if (count == 30){
						count = 0;
						transCount++;
						// The jump sound plays before each hop except after the fourth.
						if (transCount!=4){
							_game.playSound(R.raw.trans_waterman_jump);
						}
						_isFacingRight = !_isFacingRight;
						_ninja.setIsFacingRight(_isFacingRight);
					}
				}
			}
		}
		setXY();
		_ninja.setCurbitmap(bitmap);
		}
	}

	public void setXY() {
		_ninja.setX(_x);
		_ninja.setY(_y);
		
	}
	public void init(boolean isFacingRight, float x, float y) {	
		Log.i("E", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05f4\u032c"+_ninja.getStatus());
		_isFacingRight = isFacingRight;
		
		_x = x;
		_y = y;
		_game.setSpeed(_game.getSpeed()+5);
	}
}
