/*
 * Steps of a ninja transformation: init starts it, calc advances it.
 */
package com.raldario.tiangong.game.transAvator_Cmcc;

public interface TransAvatar {
	void setXY();
	void calc();
	void init(boolean isFacingRight, float x, float y);
}
