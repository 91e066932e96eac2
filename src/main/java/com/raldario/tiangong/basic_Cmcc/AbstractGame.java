/*
 * Keeps a game clock and shared drawing state. calc is called once per loop step: its first call
 * starts the clock, and each call adds the wall-clock time since the previous mark to the total,
 * which leaves that step's delta as the last span. pause and resume block and wake the loop thread
 * through this object's monitor. The scale factors compare the screen size to a 480x800 layout.
 */
package com.raldario.tiangong.basic_Cmcc;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;

public abstract class AbstractGame {

	private boolean _isGameStarted = false;
	private boolean _isGamePaused;
	private long _totalGameTime;
	private long _lastGameTime;
	private long _prevMarkForTotal;

	private Paint _defaultPaint;
	protected Resources _res;

	protected Handler _handler;
	/**
	 * Shared by every game; until setActualWidthHeight runs, both scale factors are 0.
	 */
	private static int _actualWidth,_actualHeight;

	public AbstractGame(Context ctx, Handler handler) {
		_res = ctx.getResources(); 
		_handler = handler;
		_defaultPaint = new Paint();
	}

	public boolean calc() throws InterruptedException {
		boolean result = true;
		if (!_isGameStarted) {
			_prevMarkForTotal = System.currentTimeMillis();
			_totalGameTime = 0;
			_isGameStarted = true;
		}
		if (_isGamePaused) {
			// wait and notifyAll need the caller to hold this object's monitor; resume resets the
			// mark so paused time is not counted.
			wait();
		}
		_lastGameTime = _totalGameTime;
		long now = System.currentTimeMillis();
		_totalGameTime += now - _prevMarkForTotal;
		_prevMarkForTotal = now;
		return result;
	}

	public int getAnimFrameCount() {
		// One frame per 50 ms of game time, so 1234 ms gives frame 24.
		return (int) (_totalGameTime / 50);
	}

	public long getGameTime() {
		return _totalGameTime;
	}

	public long getLastSpanTime() {
		return _totalGameTime - _lastGameTime;
	}

	public Paint getPaint() {
		return _defaultPaint;
	}
	public static float getScaleX(){
		return _actualWidth / 480f;
	}
	public static float getScaleY(){
		return _actualHeight / 800f;
	}
	public void pause() {
		_isGamePaused = true;
	}

	public void resume() {
		_isGamePaused = false;
		_prevMarkForTotal = System.currentTimeMillis();
		notifyAll();
	}
	public static void setActualWidthHeight(int width,int height){
		_actualWidth = width;
		_actualHeight = height;
	}
	public static int get_actualHeight() {
		return _actualHeight;
	}
	public static int get_actualWidth() {
		return _actualWidth;
	}
	public void speedUp(float speed) {
			// Adds the last span times (speed - 12); a 20 ms span at speed 14 adds 40 ms, and a
			// speed below 12 takes time away.
			_totalGameTime = (long) (_totalGameTime + getLastSpanTime() * (speed - 12f));
	}
}
