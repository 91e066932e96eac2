/*
 * Scrolls a high-score banner down the screen while the game reports the high score as shown. init
 * parks it one image height above the top. Each draw stretches it across the play width and
 * advances it by the game speed, and once its top reaches the screen height it clears the game
 * flag instead of drawing.
 */
package com.raldario.tiangong.sprite_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.ImageManager;
import com.raldario.tiangong.basic_Cmcc.Sprite;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong_Cmcc.R;

public class Banner implements Sprite {
	private Bitmap _banner;
	private Game _game;

	private float _y;

	public Banner(Context context, Game game) {

		_game = game;
		_banner = ImageManager.load(context, R.drawable.zuigaofen, false);
	}

	@Override
	public void calc() {

		_y += _game.getSpeed();
	}

	@Override
	public void draw(Canvas canvas) {

		if (_game.highScoreShowed()) {
			if (_y >= Game.get_actualHeight())
				_game.setHighScoreShowed(false);
			else
				canvas.drawBitmap(_banner, null, new RectF(_game.getMostLeft(),
						_y, _game.getMostRight(), _y + _banner.getHeight()),
						null);
			calc();
		}
	}

	@Override
	public void getRect(RectF rect) {

	}

	public void init() {

		_y = -_banner.getHeight();

	}
}
