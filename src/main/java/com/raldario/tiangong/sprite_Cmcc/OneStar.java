/*
 * Holds the position, start point, speeds, delay, life and start time of one star relative to the
 * game clock; its calc, draw and getRect do nothing. init records the start coordinates, resets
 * the dispersal flag and stamps the start time from the game time. EnemyStar swaps in the three
 * image id arrays.
 */
package com.raldario.tiangong.sprite_Cmcc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.Sprite;
import com.raldario.tiangong.game_Cmcc.Game;

public class OneStar implements Sprite {

	private Resources _res;
	private Game _game;

	private int[] STARMINI_IDS = new int[3];
	private int[] STAR_IDS = new int[1];
	private int[] STARMINI2_IDS = new int[3];

	/**
	 * These arrays take their lengths from the initial id arrays when the object is built;
	 * EnemyStar later replaces the id arrays but not these.
	 */
	private Bitmap[] _bmpStar = new Bitmap[STAR_IDS.length];
	private Bitmap[] _bmpStarMini = new Bitmap[STARMINI_IDS.length];
	private Bitmap[] _bmpStarMini2 = new Bitmap[STARMINI2_IDS.length];
	private Bitmap _curBitmap;

	// 本身在游戏中的坐标
	private float _x;
	private float _y;
	// 起始坐标
	private float _startX;
	private float _startY;
	// 水平速度
	private float _speedX;
	// 垂直速度
	private float _speedY;
	private float _delay;
	private float _life;
	// 开始移动的时间
	private float _startMoveTime;
	// 是否散开
	private boolean _dispear;
	private int _star;

	public OneStar(Game game, Resources res) {
		_res = res;
		_game = game;
	}

	public void EnemyStar(int[] midimgs, int[] minimgs, int[] smallimgs) {
		STARMINI_IDS = midimgs;
		STARMINI2_IDS = minimgs;
		STAR_IDS = smallimgs;

	}

	/**
	 * A query with a side effect: while dispersed, each call moves the start time to the current
	 * game time.
	 */
	public boolean getDispear() {
		if (_dispear)
			_startMoveTime = _game.getGameTime();
		return _dispear;
	}

	public float getSpeedY() {
		return _speedY;
	}

	public void init(float x, float y, float delay, float life,
			float speedX, float speedY) {

		_x = x;
		_startX = _x;
		_y = y;
		_startY = _y;
		_speedX = speedX;
		_speedY = speedY;
		_delay = delay;
		_life = life;
		_startMoveTime = _game.getGameTime();
		_dispear = false;
	}

	@Override
	public void calc() {

	}

	@Override
	public void draw(Canvas canvas) {
	}

	@Override
	public void getRect(RectF rect) {

	}
}
