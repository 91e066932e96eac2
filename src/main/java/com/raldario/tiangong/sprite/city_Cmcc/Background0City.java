/*
 * City version of the first background layer; it adds nothing and passes the context and game
 * straight to Background0.
 */
package com.raldario.tiangong.sprite.city_Cmcc;

import android.content.Context;

import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.commom_Cmcc.Background0;

public class Background0City extends Background0{

	public Background0City(Context context, Game game) {
		super(context, game);
		
	}

}
