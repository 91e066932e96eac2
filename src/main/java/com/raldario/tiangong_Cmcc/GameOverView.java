/*
 * Draws the game-over screen and turns taps into navigation. The constructor captures the current
 * and best scores as strings, loads the background, score panel and two-frame button images, and
 * builds rectangles centred horizontally. onDraw paints these and the two scores. onTouchEvent
 * maps a press inside a button rectangle to restartGame or finish on the owning GameActivity.
 */
package com.raldario.tiangong_Cmcc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.raldario.tiangong.basic_Cmcc.ImageManager;
import com.raldario.tiangong.game_Cmcc.Game;

public class GameOverView extends View{
	
	private Game game;
	private GameActivity activity;
	private float screenWidth;
	private float screenHeight;
	private String score;
	private String highScore;
	private Bitmap[] retryBitmap;
	private Bitmap[] returnBitmap;
	private Bitmap bgBitmap;
	private Bitmap retry;
	private Bitmap back;
	private Bitmap  scoreBitmap;
	private RectF retryRect;
	private RectF returnRect;
	private RectF scoreRect;
	private Paint paint;

	public GameOverView(GameActivity activity, Game game) {
		super(activity);
		this.game = game;
		this.activity = activity;
		// The scores are read only here, so later changes to game do not show on this screen.
		score = "" + game.getScore();
		highScore = "" + game.getBestScore();
		screenHeight = Game.get_actualHeight();
		screenWidth = Game.get_actualWidth();
		
		
		bgBitmap = ImageManager.load(activity, R.drawable.background, false);
		scoreBitmap= ImageManager.load(activity, R.drawable.hb, false);
		retryBitmap = new Bitmap[]{ImageManager.load(activity, R.drawable.continue_1, false), ImageManager.load(activity, R.drawable.continue_2, false)};
		returnBitmap = new Bitmap[]{ImageManager.load(activity, R.drawable.back_menu1, false), ImageManager.load(activity, R.drawable.back_menu2, false)};


		retry = retryBitmap[0];
		back = returnBitmap[0];

		// Retry's bottom edge sits 70 scaled units below the vertical centre and return's top 100
		// below it, which leaves a 30-unit gap between them.
		retryRect = new RectF(screenWidth /2 - retry.getWidth() /2, screenHeight /2 - retry.getHeight() + Game.getScaleY() * 70, 
				screenWidth /2 + retry.getWidth() /2, screenHeight /2 + Game.getScaleY()*70);
		returnRect = new RectF(screenWidth /2 - back.getWidth()  /2,screenHeight /2 + Game.getScaleY() * 100 , 
				screenWidth /2 + back.getWidth() /2, screenHeight /2 + back.getHeight() + Game.getScaleY() *100);
		// The rectangle is the bitmap height plus 30 scaled units tall, so a 200-pixel panel at
		// scale 1 is drawn 230 pixels high and stretched.
		scoreRect = new RectF(screenWidth /2 - scoreBitmap.getWidth() /2, screenHeight /2 - scoreBitmap.getHeight() /2 -  Game.getScaleY() * 150 , 
				screenWidth /2 + scoreBitmap.getWidth() /2, screenHeight /2 + scoreBitmap.getHeight()/2 - Game.getScaleY() * 120);
		paint = new Paint();
		paint.setAntiAlias(true);
		
		setKeepScreenOn(true);
	}
	
	
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(bgBitmap, null, new RectF(0,0,screenWidth,screenHeight), null);
		canvas.drawBitmap(scoreBitmap, null, scoreRect, null);
		
		paint.setTextSize(35f * Game.getScaleX());
		paint.setColor(getResources().getColor(R.color.used));
		paint.setTypeface(Game.type);
		// The current score's baseline sits one third of the way down the panel and the best
		// score's two thirds down, each with a small scaled offset and starting just right of
		// centre.
		canvas.drawText(score, Game.get_actualWidth() / 2 + Game.getScaleX() * 5, scoreRect.bottom /3 + scoreRect.top * 2 /3 + Game.getScaleY() *25, paint); 
		canvas.drawText(highScore,Game.get_actualWidth() / 2 + Game.getScaleX() * 5, scoreRect.bottom *2 /3 + scoreRect.top /3 + Game.getScaleY() *3, paint);
	
		canvas.drawBitmap(retry, null, retryRect, null);
		canvas.drawBitmap(back, null, returnRect, null);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			if(retryRect.contains(x,y)){
				
				game.playSound(R.raw.btn_click);
				retry = retryBitmap[1];
				invalidate();
				activity.restartGame();
				GameSurfaceView.isPause =false;
			}else if(returnRect.contains(x,y)){

				game.playSound(R.raw.btn_click);
				back = returnBitmap[1];
				invalidate();
				activity.finish();
			}
		}
		// Returns the base View result, so presses outside both rectangles and every other event
		// type get default handling.
		return super.onTouchEvent(event);
	}
}
