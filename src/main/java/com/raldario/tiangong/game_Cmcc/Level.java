/*
 * Describes a level by number and, for the City level, the ten enemy classes it uses. Any other
 * number, including Christmas, leaves the class array null.
 */
package com.raldario.tiangong.game_Cmcc;

import com.raldario.tiangong.sprite.city_Cmcc.BadguyCity;
import com.raldario.tiangong.sprite.city_Cmcc.Bird;
import com.raldario.tiangong.sprite.city_Cmcc.Clothesline;
import com.raldario.tiangong.sprite.city_Cmcc.Dart;
import com.raldario.tiangong.sprite.city_Cmcc.Eniment;
import com.raldario.tiangong.sprite.city_Cmcc.Flowerpot;
import com.raldario.tiangong.sprite.city_Cmcc.LgCity;
import com.raldario.tiangong.sprite.city_Cmcc.Mammal;
import com.raldario.tiangong.sprite.city_Cmcc.ShellCity;
import com.raldario.tiangong.sprite.city_Cmcc.Thumb;

public final class Level {
	public static final int City = 0;
	public static final int Christmas = 1;
	private Class[] _clazz = null;
	private int _level = 0;
	
	public Level(int level){
		_level = level;
		init();
	}
	
	public int get_level() {
		return _level;
	}

	public Class[] getClazz() {
		return _clazz;
	}
	
	private void init(){
		// Only City fills the array; getClazz returns null for every other level.
		if(_level == City){
			_clazz = new Class[10];
			
			_clazz[0] = Mammal.class;
			_clazz[1] = Clothesline.class;
			_clazz[2] = BadguyCity.class;
			_clazz[3] = Dart.class;
			_clazz[4] = Flowerpot.class;
		
			_clazz[5] = Bird.class;
			_clazz[6] = ShellCity.class;
			_clazz[7] = Eniment.class;
			_clazz[8] = LgCity.class;
			_clazz[9] = Thumb.class;			
		}
	}

}
