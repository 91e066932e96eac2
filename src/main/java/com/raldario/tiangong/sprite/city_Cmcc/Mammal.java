/*
 * A monster that walks along a line, moved and drawn by MonsterOnLine. This subclass supplies only
 * its animation, a fixed score of 50, its hit sound and its star type.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.commom_Cmcc.MonsterOnLine;
import com.raldario.tiangong.sprite_Cmcc.StarType;
import com.raldario.tiangong_Cmcc.R;

/**
 * 哺乳类怪物类
 */

public class Mammal extends MonsterOnLine {
	private Animation _anim;

	public Mammal(Context context, Game game) {
		_anim = new Animation(context, AnimConstants.MAMMAL_IDS, 180, true);
		// Must run after _anim is built, because MonsterOnLine.setLevel reads frame 0 of it to get
		// the sprite's starting width and its start position above the screen.
		setLevel(_anim, game);
	}

	@Override
	public int getScore() {
		return 50;
	}

	@Override
	public int getMusicType() {
		return R.raw.hit_mammal;
	}

	@Override
	public Bitmap getBitmap(boolean isMirror) {
		return _anim.getFrameBitmap(isMirror);
	}

	@Override
	public int[] getStarType() {
		return StarType.Mammalstar;
	}
}
