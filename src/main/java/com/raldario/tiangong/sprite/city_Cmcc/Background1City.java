/*
 * City version of the second background layer: it loads the cloud image and hands it to
 * Background1.set with null as the second argument.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.tiangong.basic_Cmcc.ImageManager;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.commom_Cmcc.Background1;
import com.raldario.tiangong_Cmcc.R;

public class Background1City extends Background1{
	private Bitmap _bitmp;

	public Background1City(Context context, Game game) {
		super(context, game);
		_bitmp=ImageManager.load(context,R.drawable.cloud,false);
		set(_bitmp,null);
	}

}
