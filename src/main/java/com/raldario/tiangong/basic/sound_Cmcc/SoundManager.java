/*
 * Game audio controls: looping background music, starting and pausing it, one-shot effects by raw
 * id, and teardown.
 */
package com.raldario.tiangong.basic.sound_Cmcc;

public interface SoundManager {
	public void playBackground();
    public void playSoundEffect(int id);
    public void release();	
    public void stopBackground();
}
