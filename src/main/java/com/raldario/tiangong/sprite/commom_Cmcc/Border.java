/*
 * Side walls that scroll with the game, drawn as two stacked copies of each wall bitmap that
 * leapfrog to form an endless loop. setLevel places the first copy below the screen and the second
 * copy directly above it. It also tells the game where the walls' inner edges are. calc moves both
 * copies by the game speed and jumps whichever copy has left the screen to the far side of the
 * other.
 */
package com.raldario.tiangong.sprite.commom_Cmcc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;

import com.raldario.tiangong.basic_Cmcc.Sprite;
import com.raldario.tiangong.game_Cmcc.Game;

/**
 * 边界类
 */
public abstract class Border implements Sprite {

	@Override
	public void calc() {
		// 更新边界坐标
		border_Y += _game.getSpeed();
		border1_Y += _game.getSpeed();

		// The scroll direction decides which edge triggers the swap. With positive speed, a copy
		// whose top reaches 0 gets a partner placed above it.
		if (_game.getSpeed() > 0) {
			if (border1_Y >= 0) {
				// Example with an 800-pixel wall: border1_Y reaches 0, so border_Y becomes -800,
				// directly above it.
				border_Y = border1_Y - _borderLeft.getHeight();
			}

			if (border_Y >= 0) {
				border1_Y = border_Y - _borderLeft.getHeight();
			}

		} else {
			// With zero or negative speed, the copies are restacked downward instead, the partner
			// going one height below.
			if (border1_Y <= 0) {
				border_Y = border1_Y + _borderLeft.getHeight();
			}

			if (border_Y <= 0) {
				border1_Y = border_Y + _borderLeft.getHeight();
			}
		}

	}

	@Override
	public void draw(Canvas canvas) {
		// 绘制边界
		canvas.drawBitmap(_borderLeft, 0, border_Y, null);
		// The right wall starts at the game's right bound, which setLevel set to the screen width
		// minus this bitmap's width.
		canvas.drawBitmap(_borderRight, _game.getMostRight(), border_Y, null);
		canvas.drawBitmap(_borderLeft, 0, border1_Y, null);
		canvas.drawBitmap(_borderRight, _game.getMostRight(), border1_Y, null);
	}

	/**
	 * 初始化,由于游戏中整个界面会有游戏推进，为了实现循环背景图的功能,需要采取两对边界图片交替更新.
	 * 
	 * @param game
	 * @param borderLeft
	 * @param borderRight
	 */

	public void setLevel(Game game, Bitmap borderLeft, Bitmap borderRight) {
		_game = game;
		_borderLeft = borderLeft;
		_borderRight = borderRight;
		Log.i("E", "\ufffd\ufffd\u037c\ufffd\ufffd" + borderLeft.getWidth() + ",," + "\ufffd\ufffd\u037c\ufffd\ufffd" + borderRight.getWidth());
		// The first copy starts with its bottom 240 scaled pixels below the screen's bottom edge.
		border_Y = Game.get_actualHeight() - borderLeft.getHeight() + 240.0F * Game.getScaleY();
		border1_Y = border_Y - borderLeft.getHeight();

		// The wall widths become the play area's limits, which other sprites read through
		// getMostLeft and getMostRight.
		_game.setMostLeft(borderLeft.getWidth());
		_game.setMostRight(Game.get_actualWidth() - borderRight.getWidth());
	}

	public void reset() {
		// Moves only the first copy back to its start; border1_Y keeps its current value.
		border_Y = Game.get_actualHeight() - _borderLeft.getHeight() + 240.0F * Game.getScaleY();
		flag = true;
	}

	@Override
	public void getRect(RectF rectf) {
	}

	private Game _game;
	private Bitmap _borderLeft;
	private Bitmap _borderRight;

	public float border1_Y;// 第二边界与液晶屏上边的相对位置
	public float border_Y;// 第一边界与液晶屏上边的相对位置（在下面递次）

	boolean flag = true;
}
