/*
 * Draws the score board at the top right with the game's current score written over it; calc and
 * getRect do nothing.
 */
package com.raldario.tiangong.sprite_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.ImageManager;
import com.raldario.tiangong.basic_Cmcc.Sprite;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong_Cmcc.R;

import java.util.Random;

public class ScoreSprite implements Sprite {

	private Bitmap _scoreBoard;

	private float _X;

	private StringBuilder _scoreString = new StringBuilder(10);

	private Random random;

	private Game _game;

	private int _addScore;
	Paint paint = new Paint();

	public ScoreSprite(Context context, Game game) {

		_game = game;
		_addScore = 0;
		random = _game.getRandom();

		_scoreBoard = ImageManager
				.load(context, R.drawable.scoreboard, false);

		// Right-aligned: x is the screen width minus the board width, e.g. 480 - 120 = 360.
		_X = Game.get_actualWidth() - _scoreBoard.getWidth();

		paint.setTextSize(24 * Game.getScaleX());
		paint.setColor(context.getResources().getColor(R.color.used));
		paint.setTypeface(Game.type);

		paint.setAntiAlias(true);

	}

	@Override
	public void calc() {
	}

	@Override
	public void draw(Canvas canvas) {

		long score = _game.getScore();
		// Each draw clears the static Game.isAddScore flag after reading the score.
		Game.isAddScore = false;


		canvas.drawBitmap(_scoreBoard, _X, 0, null);
		// The text starts 30 scaled units into the board, with its baseline 30 scaled units below
		// the top.
		canvas.drawText("" + score, _X + 30 * Game.getScaleX(), 30 * Game
				.getScaleY(), paint);

	}

	@Override
	public void getRect(RectF rect) {
	}

}
