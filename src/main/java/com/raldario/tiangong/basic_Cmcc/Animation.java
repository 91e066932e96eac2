/*
 * Steps through an array of resource ids one frame at a time, going by wall-clock time and
 * fetching each bitmap through ImageManager's cache.
 */
package com.raldario.tiangong.basic_Cmcc;

import android.content.Context;
import android.graphics.Bitmap;

public class Animation {
	private Context mContext;
    private int[] resId;
	
	private int frameIndex;	
	private long animSpeed;	
	private int frameCount;
	private boolean isLoop;
	
	private long lastFrameTime;
	
	public int frameWidth;
	public int frameHeight;
	
    /**
     * Once a non-looping animation finishes, it stops advancing and returns its last bitmap.
     */
    public boolean isEnd = false;
	Bitmap bmp = null;
	private Bitmap[] bmps;
	
	public Animation(Context ctx, int[] resId, long animSpeed, boolean isLoop){
        mContext = ctx;
        this.resId = resId;
        bmps = new Bitmap[resId.length];
        this.animSpeed = animSpeed;
        

        frameCount = resId.length;
        frameIndex = 0;
        
        this.isLoop = isLoop;
        

	}
	public Animation(Context ctx, int[] resId, boolean isLoop){
		// Uses a 30 ms minimum between frames.
		this(ctx, resId, 30, isLoop);
	}
	
	public int[] getResId(){
		return resId;
	}
	public void reset(){
		lastFrameTime = 0;
		frameIndex = 0;
	}
	public Bitmap getFrameBitmap(boolean isMirror) {
		if (!isEnd){
		    // Fetches the bitmap before advancing, so a call returns the current frame. Because
		    // lastFrameTime starts at 0, the first call advances at once. A non-looping animation
		    // of three frames returns frames 0, 1 and 2, then sets isEnd and keeps returning frame
		    // 2.
		    bmp = ImageManager.getBitmap(mContext, resId,frameIndex, isMirror);
			long now = System.currentTimeMillis();
			if (now - lastFrameTime >= animSpeed) {
				lastFrameTime = now;
				frameIndex++;
				if (frameIndex >= frameCount) {
					isEnd = true;
					if(isLoop){
						frameIndex = 0;
						isEnd = false;
					}
				}
			}
		}
		return bmp;
	}
	public Bitmap getBitmapByIndex(int index, boolean isMirror){
        return ImageManager.load(mContext,resId[index],isMirror);
	}
}
