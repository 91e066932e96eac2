/*
 * Shell sprite for the city set. It builds its animation from AnimConstants.SHELL and hands it,
 * with the game, to Shell.setLevel.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.tiangong.basic_Cmcc.AnimConstants;
import com.raldario.tiangong.basic_Cmcc.Animation;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.commom_Cmcc.Shell;

public class ShellCity extends Shell{
	private Animation _anim;
	
	public ShellCity(Context context, Game game){
		_anim = new Animation(context, AnimConstants.SHELL, true);
		setLevel(game, _anim);
	}
	/**
	 * Always returns frame 0 unmirrored, so this shell shows as a still image.
	 */
	public Bitmap getBitmap(){
		return _anim.getBitmapByIndex(0, false);
	}
}
