/*
 * Finds which enemy, if any, the ninja overlaps by comparing axis-aligned rectangles. detect
 * refills the r1 and r2 fields for the ninja and for each enemy, so no RectF is created per call.
 */
package com.raldario.tiangong.game.collision_Cmcc;

import android.graphics.RectF;

import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite_Cmcc.Enemy;
import com.raldario.tiangong.sprite_Cmcc.Ninja;

import java.util.List;

public class CollisionDetector {
	private Game _game;
	private int _x;
	private int _y;
	private RectF r1=new RectF();
	private RectF r2=new RectF();
	private RectF r3=new RectF();
	private RectF blackhole=new RectF();

	//返回碰到到的enemy,如果没有返回null
	//其中r1是ninja,list中是enemies
	public Enemy detect(Ninja ninja, List list, Game game) {
		_game = game;
// 获取NINJA的矩形坐标		
		ninja.getRect(r1);
		

		Enemy en = null;
		// Scans in list order and stops at the first overlap, so when several enemies overlap, the
		// earliest in the list is returned; each element is cast to Enemy.
		for(int i=0; i<list.size();i++){
			en = (Enemy) list.get(i);
			en.getRect(r2);
// 碰了，返回碰到的敌人,跳出循环
			if (isCollided(r1,r2)){
				break;
			} else
				en = null;
		}
		if (en!=null){
			System.out.println(en.getClass().getName());
		}
		return en;
	}
	
	public int getCollisionX(){
		return _x;
	}
	/** 计算两点之间距离的平方 */
	private float distance(float x1,float y1,float x2,float y2){
		float d=(x1-x2)*(x1-x2)+(y1-y2)*(y1-y2);
		return d;
	}
	public float getCollisionY(){
		return _y;
	}
// 检查是否碰撞
	boolean isCollided(RectF r1, RectF r2) {
		// Strict comparisons mean edges that only touch do not collide: r1.right 10 against
		// r2.left 10 gives false.
		if ((r1.left < r2.right) && (r2.left < r1.right)
				&& (r1.top < r2.bottom) && (r2.top < r1.bottom)) {
			return true;
		} else {
			return false;
		}
	}

}
