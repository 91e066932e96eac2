/*
 * City version of the base background: the constructor loads the background image and passes it,
 * with the game, to Background.setLevel.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.tiangong.basic_Cmcc.ImageManager;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.commom_Cmcc.Background;
import com.raldario.tiangong_Cmcc.R;

public class BackgroundCity extends Background{
    private Bitmap _background;
	/**
	 * The context is used only to load the image. The implicit super() call needs Background to
	 * have a no-argument constructor.
	 */
	public BackgroundCity(Context context, Game game) {
		_background=ImageManager.load(context,R.drawable.background,false);
		setLevel(game,_background);		
	}

	
}
