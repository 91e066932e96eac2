/*
 * City border: it loads the left and right pillar images and passes both, in that order, with the
 * game to Border.setLevel.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.tiangong.basic_Cmcc.ImageManager;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.commom_Cmcc.Border;
import com.raldario.tiangong_Cmcc.R;

public class BorderCity extends Border{

	private Bitmap _borderLeft;
	private Bitmap _borderRight; 
	
	public BorderCity(Context context, Game game) {
		_borderLeft=ImageManager.load(context,R.drawable.pillar_left,false);
		_borderRight=ImageManager.load(context,R.drawable.pillar_right,false);
		setLevel(game,_borderLeft,_borderRight);
	}


}
