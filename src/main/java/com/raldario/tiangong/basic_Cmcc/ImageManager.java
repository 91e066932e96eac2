/*
 * Decodes drawable resources into bitmaps and caches them by resource id in two static maps, one
 * for bitmaps as decoded and one for horizontally mirrored copies. load is the single decoding
 * path that getBitmap and Animation use: a miss decodes the resource, and every later call returns
 * the same Bitmap object until clear empties both maps. The int constants are drawable ids for
 * other code to pass in.
 */
package com.raldario.tiangong.basic_Cmcc;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.raldario.tiangong_Cmcc.R;

import java.util.HashMap;

public class ImageManager {
	
	public static final int COVER = R.drawable.cover;
	public static final int QIPAO = R.drawable.qipao;
	
	public static final int ICON_PINK = R.drawable.xiantaoda;
	public static final int ICON_RED  = R.drawable.xiandanda;
	public static final int ICON_YELLOW = R.drawable.jiuhuda;
	
	public static final int TRAN_FIREMAN     = R.drawable.jiuhu;
	public static final int TRAN_STONEMAN    = R.drawable.taozi;
	public static final int TRAN_WATERMAN    = R.drawable.xiandan;
	public static final int SHELL_EMPTY      = R.drawable.qipao_xiao;
	public static final int SHELL            = R.drawable.qipao_da;
	
	public static final int HELP    = R.drawable.help;
	public static final int RETURN  = R.drawable.back_menu1;
	public static final int RETURN_CLICK= R.drawable.back_menu2;
	public static final int RETRY_CLICK = R.drawable.continue_2;
	public static final int ABOUT   = R.drawable.about;
	public static final int HIGHSCORE = R.drawable.hb;
	public static final int BACKGROUND0 = R.drawable.lantianmen;
	public static final int BACKGROUND1 = R.drawable.cloud;
	public static final int BACKGROUND = R.drawable.background;
	public static final int GAMEOVER_BG = R.drawable.background;
    public static final int PAUSE  = R.drawable.pause;
    public static final int CONTINUE = 0;
    public static final int RETRY = R.drawable.continue_1;
    public static final int PAY_yes1  = R.drawable.pay_yes1;
    public static final int PAY_yes2   = R.drawable.pay_yes2;
    public static final int PAY_no1    = R.drawable.pay_no1;
    public static final int PAY_no2    = R.drawable.pay_no2;
    public static final int PAY_sure1  = R.drawable.queren;
    public static final int PAY_sure2  = R.drawable.queren2;
    public static final int PAY_1  = R.drawable.pay_1;
    public static final int PAY_2  = R.drawable.pay_2;
    public static final int PAY_3  = R.drawable.pay_3;
    public static final int PAY_4  = R.drawable.pay_4;
    public static final int PAY_BG = R.drawable.pay_bg;
    public static final int PAY_SUCCESS = R.drawable.pay_success;
    public static final int OPTION  = R.drawable.option;
    
	public static final int GOU     = R.drawable.gou;
	public static final int SCOREBOARD = R.drawable.scoreboard;
	public static final int BANNER = R.drawable.zuigaofen;
	public static final int FRAME  = R.drawable.frame;
	public static final int BORDER = R.drawable.pillar_left;
	public static final int BORDER1 = R.drawable.pillar_right;
	
	public static final int number_0 = R.drawable.number0;
	public static final int number_1 = R.drawable.number1;
	public static final int number_2 = R.drawable.number2;
	public static final int number_3 = R.drawable.number3;
	public static final int number_4 = R.drawable.number4;
	public static final int number_5 = R.drawable.number5;
	
	/**
	 * Plain HashMaps with no locking, so load expects one caller at a time.
	 */
	private static HashMap<Integer, Bitmap> _cache = new HashMap<Integer, Bitmap>();
	private static HashMap<Integer, Bitmap> _mirrorCache = new HashMap<Integer, Bitmap>();
	private static Matrix mirrorMatrix = new Matrix();
	
	static {
		// horizontal flip
		Matrix tmp = new Matrix();
		// Negates x and leaves y unchanged, which flips the image left to right.
		tmp.setValues(new float[] {
			-1f, 0f, 0f,
			0f, 1f, 0f,
			0f, 0f, 1f
		});
		
		mirrorMatrix.postConcat(tmp);
	}
	
	public static Bitmap getBitmap(Context ctx, int[] resId, int frameIndex, boolean isMirror) {
		return load(ctx,resId[frameIndex], isMirror);
	}

	public static Bitmap load(Context ctx, int resId, boolean isMirror) {
		
        Integer key = Integer.valueOf(resId);
        Bitmap bmp;
        if (isMirror) {
            bmp = _mirrorCache.get(key);
        } else {
            bmp = _cache.get(key);
        }
		if (bmp == null) {
            bmp = readBitmap(ctx.getResources(), resId);
    	
    		if (isMirror) {
    			// The mirrored copy is built from its own decode, and that decode is not put in
    			// _cache, so the plain and mirrored versions of one id are cached separately.
    			bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mirrorMatrix, true);
    			_mirrorCache.put(key, bmp);
		    } else {
	            _cache.put(key, bmp);
	        }
		}

		return bmp;
	}

	public static Bitmap readBitmap(Resources res, int resId) {
        
	    BitmapFactory.Options opt = new BitmapFactory.Options();
	    // Four bytes per pixel, so a 480x800 image takes 1,536,000 bytes.
	    opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
	    //在一定程度上节省空间。
	    opt.inPurgeable =true;
	    // Takes effect only together with inPurgeable.
	    opt.inInputShareable = true;
	    return BitmapFactory.decodeResource(res,resId,opt);
	}
	/**
	 * Drops references without recycling them, so bitmaps that callers still hold stay usable.
	 */
	public static void clear(){
		_cache.clear();
		_mirrorCache.clear();
	}
	/**
	 * Skips null and already-recycled bitmaps. A bitmap from load stays in the cache, so recycling
	 * it would let later load calls return a recycled bitmap.
	 */
	public static void recycleBitmap(Bitmap bitmap){
	    if(bitmap!=null&&!bitmap.isRecycled()){
	        bitmap.recycle();
	    }
	}
}
