/*
 * Creates game sprites. It keeps a per-class pool of reusable enemies and has factory methods that
 * build and initialise specific city obstacles and enemies. init must run first, registering one
 * empty Stack per class. getFromCache pops from that stack or, when it is empty, builds a new
 * instance by reflection; free pushes an enemy back onto its class's stack. The named get methods
 * bypass the pool: each constructs a fresh object with the shared context and game, calls its
 * init, and returns it.
 */
package com.raldario.tiangong.game_Cmcc;

import android.content.Context;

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
import com.raldario.tiangong.sprite.commom_Cmcc.Line;
import com.raldario.tiangong.sprite.commom_Cmcc.MonsterOnLine;
import com.raldario.tiangong.sprite.commom_Cmcc.Obstacle;
import com.raldario.tiangong.sprite.commom_Cmcc.Shell;
import com.raldario.tiangong.sprite.commom_Cmcc.ThrowBall;
import com.raldario.tiangong.sprite_Cmcc.Enemy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Random;
import java.util.Stack;

public class CacheFactory {
	/**
	 * Maps each registered Class to the Stack of its pooled instances.
	 */
	private HashMap _allCaches = new HashMap();
	private Context _context;
	private Game _game;

	public CacheFactory(Game game,Context context) {
		_game = game;
		_context = context;
	}
	
	private Object getFromCache(Class type) {
		Object obj = null;
		// A class that init did not register gives a null stack, and isEmpty then throws
		// NullPointerException.
		Stack s = (Stack)_allCaches.get(type);
		if (s.isEmpty()) {
			Class[] params = new Class[] {Context.class, Game.class};
			Object[] args = new Object[]{_context, _game};
			try {
				// The class needs a public (Context, Game) constructor. Any reflection failure is
				// printed, and null is returned.
				Constructor cons = type.getConstructor(params);
				obj = cons.newInstance(args);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

		} else {
			obj = s.pop();
		}
		return obj;
	}
	
	public void free(Enemy enemy) {
		// The lookup uses the runtime class, so the exact subclass must have been registered by
		// init.
		Class type = enemy.getClass();
		Stack s = (Stack)_allCaches.get(type);
		// Nothing checks for duplicates, so freeing the same enemy twice pools it twice.
		s.add(enemy);
	}
	
	/**
	 * 获取栓马桩
	 */
	public Obstacle getBadguy(boolean pos) {
		BadguyCity badguy = new BadguyCity(_context, _game);
		badguy.init(pos);
		return badguy;
	}
	
	/**
	 * 获取垫子，燕子
	 */
	public Obstacle getLg(boolean pos) {
		LgCity lg = new LgCity(_context, _game);
		lg.init(pos);
		return lg;
	}

	/**
	 * 获取蛋兵
	 */
	public Eniment getEniment(int type, Random random) {
		Eniment eniment = new Eniment(_context, _game, type);
		// A random boolean chooses the initial direction passed to init.
		boolean dir = random.nextBoolean();
		eniment.init(dir);
		return eniment;
	}
	
	/**
	 * 获取飞鸟
	 */
	public Bird getBird(Random random, float startY, float speed) {
		Bird bird = new Bird(_context, _game);
		boolean dir = random.nextBoolean();
		bird.init(dir, startY, speed);
		return bird;
	}
	
	/**
	 * 获取晾衣绳
	 */
	public Line getClothesLine(Random random) {
		Clothesline clothesLine = new Clothesline(_context, _game);
		clothesLine.init(random, 410, 68);
		return clothesLine;
	}
	
	/**
	 * 获取飞镖
	 */
	public ThrowBall getDart(boolean direction, float shootPosition, float speedX, float speedY, float bmpFix) {
		Dart dart = new Dart(_context, _game);
		dart.init(direction, shootPosition, speedX, speedY, bmpFix);
		return dart;
	}
	
	/**
	 * 获取图钉
	 */
	public ThrowBall getThumb(boolean direction, float shootPosition, float speedX, float speedY, float bmpFix) {
		Thumb thumb = new Thumb(_context, _game);
		thumb.init(direction, shootPosition, speedX, speedY, bmpFix);
		return thumb;
	}
	
	/**
	 * 获取花盆
	 */
	public Obstacle getFlowerpot(Random random) {
		Flowerpot flowerpot = new Flowerpot(_context, _game);
		boolean direction = random.nextBoolean();
		flowerpot.init(direction);
		return flowerpot;
	}
	
	/**
	 * 获取会攻击的野猫
	 */
	public MonsterOnLine getMammal(Random random, float speed) {
		Mammal mammal = new Mammal(_context, _game);
		boolean direction = random.nextBoolean();
		mammal.init(direction, speed);
		return mammal;
	}
	
	/**
	 * 获取蜗牛荧光
	 */
	public Shell getShellCity(Random random) {
		ShellCity shell = new ShellCity(_context, _game);
		boolean direction = random.nextBoolean();
		shell.init(direction);
		return shell;
	}
	
	public void init(Class[] games) {
		// Clearing drops any earlier stacks along with the objects pooled in them.
		_allCaches.clear();
		for (int i = 0; i < games.length; i++) {
			Stack s = new Stack();
			// A class listed twice gets a fresh empty stack that replaces the earlier one.
			_allCaches.put(games[i], s);
		}
	}
}
