/*
 * Tracks a run of kills of one enemy type and draws up to three icons for it at the bottom left.
 * add reads the type through Eniment, switches to the matching entry and resets it when the type
 * changes, then counts the kill. calcAvatar forwards to the current entry, so it needs one set.
 */
package com.raldario.tiangong.sprite_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.Sprite;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.indivatorsprite_Cmcc.IndicatorTypeAbstract;
import com.raldario.tiangong.indivatorsprite_Cmcc.IndicatorTypeInt;
import com.raldario.tiangong.sprite.city_Cmcc.Eniment;

public class IndicatorSprite implements Sprite {

	/**
	 * Only the first three entries of the types array are searched, so it must hold at least
	 * three.
	 */
	private int TRANS_TYPE_NUMBER = 3;

	private Game _game;
	private Bitmap _curBitmap;
	private IndicatorTypeInt _type;
	private boolean _isAvatar;

	private IndicatorTypeAbstract[] _types;

	private Matrix _matrix;

	private float _scale;

	public IndicatorSprite(Game game, Context context,
			IndicatorTypeAbstract[] types) {

		_game = game;
		_matrix = new Matrix();
		_isAvatar = false;
		_scale = 0.5f;

		_types = types;
	}

	public void add(Enemy primeEnemy) {
		int starType = ((Eniment) primeEnemy).getType();
		if (_type == null || _type.getRelateType() != starType) {
			_type = getTypeByTarget(starType);
			_type.reset();
		}

		_type.addCount();

		// Only the third hit in a row of one type transforms: hits A, A, B leave a count of 1,
		// because the switch to B resets the count first.
		if (_type.getCount() == 3) {
			_type.transAvatar();
			_isAvatar = true;
			Game.canNotClickFour();
		}
	}

	private void showIcon(Canvas canvas, float startY, float tmpX) {

		// The shared matrix is moved to the icon slot and moved back after drawing, so each icon
		// starts from the same transform.
		_matrix.postTranslate(tmpX, startY);
		canvas.drawBitmap(_curBitmap, _matrix, null);
		_matrix.postTranslate(-tmpX, -startY);

	}

	public void calc() {

	}

	public void calcAvatar() {
		_type.calc();
	}

	public void clear() {
		_type = null;
		_isAvatar = false;
	}

	@Override
	public void draw(Canvas canvas) {
		if (_type == null)
			return;
		float tmpX = 0;
		_curBitmap = _type.getBmp();

		// Icons sit one bitmap height plus 69 scaled units above the bottom, 40 scaled units
		// apart; count 3 draws at x offsets 0, 40 and 80 times the scale.
		float startY = Game.get_actualHeight() - _curBitmap.getHeight()
				- 69 * Game.getScaleX();
		switch (_type.getCount()) {
		case 0:
			break;
		case 1:
			showIcon(canvas, startY, 0);
			break;

		case 2:
			showIcon(canvas, startY, 0);

			tmpX = 40 * Game.getScaleX();
			showIcon(canvas, startY, tmpX);
			break;

		case 3:
			showIcon(canvas, startY, 0);

			tmpX = 40 * Game.getScaleX();
			showIcon(canvas, startY, tmpX);

			tmpX = 80 * Game.getScaleX();
			showIcon(canvas, startY, tmpX);
			break;

		}
	}

	@Override
	public void getRect(RectF rect) {

	}

	public void getRectWhenAvatar(RectF rect) {

	}

	public IndicatorTypeAbstract getTypeByTarget(int motherEnemy) {
		IndicatorTypeAbstract result = null;
		// If no entry matches, the loop ends on the third entry, and that one is returned.
		for (int i = 0; i < TRANS_TYPE_NUMBER; i++) {
			result = _types[i];
			if (result.getRelateType() == motherEnemy)
				break;
		}
		return result;
	}

	public int getCount() {

		return _type == null ? 0 : _type.getCount();
	}

	public int[] getIndType() {
		return _type == null ? null : _type.getStarType();
	}

	public boolean isAvatar() {
		return _isAvatar;
	}

	public void setStepAfterJump() {

	}
}
