/*
 * Draws a text message while isShow is set, at a fixed x of 240 scaled units and at the y of its
 * own Ninja, which the constructor builds from the given context and game. The paint takes the
 * color resource, a text size of 30 scaled by the game's x scale, and the game typeface.
 */
package com.raldario.tiangong.sprite.commom_Cmcc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Ninja;
import com.raldario.tiangong_Cmcc.R;

public class Vtf {

	Ninja ninja;
	Context context;
	Game game;

	public boolean isShow = false;
	int time = 0;
	Paint paint;
	int x = 0;
	int y = 0;

	public Vtf(Context context, Game game) {
		this.context = context;
		this.game = game;

		ninja = new Ninja(context, game);

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(context.getResources().getColor(R.color.used));
		paint.setTextSize(30 * Game.getScaleX());
		paint.setTypeface(Game.type);
	}

	public void draw(Canvas canvas, String mess) {

		if (isShow) {
			if (ninja.getIsFacingRight()) {
				x = (int) ninja.getX() - (int) (Game.getScaleX() / 2);
			} else {
				x = (int) ninja.getX() + (int) (Game.getScaleX() / 2);
			}
			y = (int) ninja.getY();
			canvas.drawText(mess, 240 * Game.getScaleX(), y, paint);
			y = y - game.getSpeed();
		}

	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean show) {
		this.isShow = show;
	}

}
