/*
 * A pool of 20 reusable AttractedNinja sprites. setStar takes the first free slot, calc and draw
 * touch only busy slots, and each slot frees itself once its fade ends. Stars set here never
 * trigger a level change.
 */
package com.raldario.tiangong.sprite.commom_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.raldario.tiangong.game_Cmcc.Game;

public class AttractedStarMng {

	public AttractedStarMng(Context context, Game game) {
		_starArray = new AttractedNinja[20];
		for (int i = 0; i < _starArray.length; i++) {
			_starArray[i] = new AttractedNinja(game, context);
		}
	}

	public void calc() {
		for (int i = 0; i < _starArray.length; i++) {
			if (_starArray[i].beInited())
				_starArray[i].calc();
		}
	}

	public void draw(Canvas canvas) {
		for (int i = 0; i < _starArray.length; i++) {
			if (_starArray[i].beInited())
				_starArray[i].draw(canvas);
		}
	}

	public void setStar(float x1, float y1, float x2, float y2, Bitmap bitmap) {
		int i = 0;
		// At most 20 stars may be active at once. If every slot is busy, the scan runs past the
		// end of the array and throws.
		while (_starArray[i].beInited())
			i++;
		_starArray[i].init(x1, y1, x2, y2, bitmap, false);
	}

	private AttractedNinja[] _starArray;
}
