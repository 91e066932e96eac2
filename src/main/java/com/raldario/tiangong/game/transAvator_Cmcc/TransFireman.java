/*
 * Moves the ninja along a fixed rectangular-loop path over 100 calc steps, then ends the
 * transformation. init resets the step counter, position and direction and plays a sound. Each
 * calc moves the shared _x/_y by a fixed fraction of one path leg. It then pushes the position to
 * the ninja through setXY and sets the ninja's bitmap to the current animation frame. The path
 * coordinates are taken from the game's actual width and height when the object is constructed.
 */
package com.raldario.tiangong.game.transAvator_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Ninja;
import com.raldario.tiangong_Cmcc.GameSurfaceView;
import com.raldario.tiangong_Cmcc.R;

public class TransFireman implements TransAvatar{
	private Game _game;
	private Ninja _ninja;
	private Animation _animTransFiremanBmp;
	private boolean _isFacingRight;
	private float _x;
	private float _y;
	private int count;
	private float[] pathX;
	private float[] pathY;
	
	public TransFireman(Game game, Context context, Ninja ninja) {
		_game = game;
		_ninja = ninja;
		_animTransFiremanBmp = new Animation(context, AnimConstants.TRANS_FIREMAN_IDS, true); 
		// Three columns: 60 from the left, the centre, and 100 short of the right; for example, a
		// width of 800 gives 60, 400 and 700. pathY holds rows at one third and two thirds of the
		// height.
		pathX = new float[]{60,
				            Game.get_actualWidth()/2,
				            Game.get_actualWidth()-100};
		pathY = new float[]{Game.get_actualHeight()/3,
				            Game.get_actualHeight()*2/3};
	}
	public void calc() {
		count++;
		// Facing left, the legs run left 10 steps, up 20, left 10, right across 20, left 10, down
		// 20, left 10. Each leg's distance is split evenly; for example, (700-400)/10 = 30 per
		// step.
		if (!_isFacingRight){
			if (count<=10){
				_x -= (pathX[2]-pathX[1])/10f;
			}else{
				if (count>10 && count<=30){
					_y -= (pathY[1]-pathY[0])/20f;
				}else{
					if (count>30 && count<=40){
						_x -= (pathX[1]-pathX[0])/10f;
					}else{
						if (count>40 && count<=60){
							_x += (pathX[2]-pathX[0])/20f;
						}else{
							if (count>60 && count<=70){
								_x -= (pathX[2]-pathX[1])/10f;
							}else{
								if (count>70 && count<=90){
									_y += (pathY[1]-pathY[0])/20f;
								}else{
									if (count>90 && count<=100){
										_x -= (pathX[1]-pathX[0])/10f;
									}else{
										// This runs on every calc after step 100. The ninja is
										// turned to face the opposite way from its start, and the
										// effect flag and click state are reset.
										_ninja.setIsFacingRight(true);
										_ninja.endAvatar();
										Game.isTexiao = false;
										GameSurfaceView.resetClick();
									}
								}
							}
						}
					}
				}
			}
		}else{
			// Facing right mirrors the left path, so the horizontal moves go the opposite way and
			// the vertical moves are unchanged.
			if (count<=10){
				_x += (pathX[1]-pathX[0])/10f;
			}else{
				if (count>10 && count<=30){
					_y -= (pathY[1]-pathY[0])/20f;
				}else{
					if (count>30 && count<=40){
						_x += (pathX[2]-pathX[1])/10f;
					}else{
						if (count>40 && count<=60){
							_x -= (pathX[2]-pathX[0])/20f;
						}else{
							if (count>60 && count<=70){
								_x += (pathX[1]-pathX[0])/10f;
							}else{
								if (count>70 && count<=90){
									_y += (pathY[1]-pathY[0])/20f;
								}else{
									if (count>90 && count<=100){
										_x += (pathX[2]-pathX[1])/10f;
									}else{
										_ninja.setIsFacingRight(false);
										_ninja.endAvatar();
										Game.isTexiao = false;
										GameSurfaceView.resetClick();
									}
								}
							}
						}
					}
				}
			}
		}
		setXY();
		Bitmap bitmap = _animTransFiremanBmp.getFrameBitmap(_isFacingRight);
		_ninja.setCurbitmap(bitmap);
	}
	public void init(boolean isFacingRight, float x, float y) {
		// count must restart at 0 because calc picks each leg by count range starting from 1.
		count = 0;
		_isFacingRight = isFacingRight;
		_x = x;
		_y = y;
		_game.playSound(R.raw.trans_fireman_fly);
	}
	public void setXY() {
		_ninja.setX(_x);
		_ninja.setY(_y);
	}
}
