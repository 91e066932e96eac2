/*
 * Keeps three fixed pools of OneStar sprites and a set of high-score celebration flags. The
 * constructor stores the Game and Context, takes the ninja from the game, fills the pools through
 * init and then clears the flags. congratulations raises the flags and stamps both timing fields,
 * which drawEnemy and startDrawHSstar then report.
 */
package com.raldario.tiangong.sprite_Cmcc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.tiangong.basic_Cmcc.Sprite;
import com.raldario.tiangong.game_Cmcc.Game;

public class Star implements Sprite{

	private long _startDrawHS ;//开始气球动画时间
	private long _endDrawHS;//结束气球动画时间
	private boolean _getHighScore;//是否得到了最高分
	private boolean _startDrawHSstar;//开始绘制祝贺之星
	private boolean _startDrawHSFirecrackersAndNoMonsters;//开始绘制祝贺的烟花

	private Context _context;
	private Game _game;
	private int[] _boowMusic;
	private float _musicStart;
	/**
	 * The pool sizes are 30, 200 and 600, and init fills every slot, so 830 OneStar objects exist
	 * once construction finishes.
	 */
	OneStar[] _starClimb = new OneStar[30];
	OneStar[] _starCollision = new OneStar[200];
	OneStar[] _starCongra = new OneStar[600];
	private float _collisionFirstTime;
	private StarType _colStar,_climbStar;
	public Star(Game game, Context context){
		_boowMusic = new int[20];
		_musicStart = 0;
		_game=game;
		_context=context;
		_ninja=game.getNinja();
		init();
		_getHighScore = false;
		_startDrawHSstar = false;
		_startDrawHSFirecrackersAndNoMonsters = false;
	}
	
	/**
	 * Puts a new OneStar, built from the same Game and Resources, into every slot of all three
	 * pools; calling it again replaces the earlier objects.
	 */
	public void init(){
		for(int i = 0 ; i < _starClimb.length ; i++){
			_starClimb[i] = new OneStar(_game, _context.getResources());
		}
		for(int i = 0 ; i < _starCollision.length ; i++){
			_starCollision[i] = new OneStar(_game, _context.getResources());
		}
		for(int i = 0 ; i < _starCongra.length ; i++){
			_starCongra[i] = new OneStar(_game, _context.getResources());
		}
	}

	private Ninja _ninja;

	public void collisionStar(int[] _startype, float collisionScaleFactor,long time, int ezd) {

	}

	
	/**
	 * Returns true only while _endDrawHS is later than _startDrawHS. congratulations sets both to
	 * the same game time, so right after it the difference is 0 and the result is false.
	 */
	public boolean drawEnemy(){
		//判断标志位，如果是true就不绘制
		boolean flag=false;
		long s=_endDrawHS-_startDrawHS;
		if(s>0){
			flag=true;
		}


		return flag;
	}

	public void congratulations() {
		_getHighScore = true;
		_startDrawHSstar = true;
		_startDrawHSFirecrackersAndNoMonsters = true;
		_startDrawHS = _game.getGameTime();
		_endDrawHS = _game.getGameTime();
	}

	public void setCollisionFirstTime() {

		_collisionFirstTime = 0 ;
	}

	public void calc() {	

	}
	public boolean startDrawHSstar() {
		return _startDrawHSstar;
	}

	public void draw(Canvas canvas) {

	}

	public void getRect(RectF rect) {

	}
}
