/*
 * A dart that a ThrowBall throws. The constructor hands its animation to ThrowBall.selectLevel,
 * and getBitmap returns the animation's current frame, mirrored when asked.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.commom_Cmcc.ThrowBall;
import com.raldario.tiangong.sprite_Cmcc.StarType;
import com.raldario.tiangong_Cmcc.R;

/**
 * 飞镖类
 */
public class Thumb extends ThrowBall {
	private Animation _animThumb;

	public Thumb(Context context, Game game) {
		_animThumb = new Animation(context, AnimConstants.THUMB, 30, true);
		// selectLevel receives the animation, so the animation must be built first.
		selectLevel(_animThumb, game);
	}

	@Override
	public Bitmap getBitmap(boolean isMirror) {
		return _animThumb.getFrameBitmap(isMirror);
	}

	@Override
	public int[] getStarType() {
		return StarType.Dartstar;
	}

	@Override
	public int getMusicType() {
		return R.raw.hit_dart;
	}
}
