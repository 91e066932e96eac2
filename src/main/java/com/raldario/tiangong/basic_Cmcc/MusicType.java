/*
 * Each constant is both a raw resource and the key playSoundEffect takes; it sounds only if
 * SoundManagerImpl.loadMusic put that same id into its map.
 */
package com.raldario.tiangong.basic_Cmcc;

import com.raldario.tiangong_Cmcc.R;

/**
 * Raw resource ids used as sound keys by SoundManagerImpl.
 */
public class MusicType {
	/**
	 * What matters is the value, not the name: the key must equal the R.raw id loaded, and the
	 * order here need not match the load order.
	 */
	public static final int BtnClick         = R.raw.btn_click;
	public static final int Die              = R.raw.die;
	public static final int Firecrackers     = R.raw.firecrackers;
	public static final int HitBadguy        = R.raw.hit_badguy;
	public static final int HitBird          = R.raw.hit_bird;
	public static final int HitBalcony       = R.raw.hit_balcony;
	public static final int HitDart          = R.raw.hit_dart;
	public static final int HitFlowerpot     = R.raw.hit_flowerpot;
	public static final int HitMammal        = R.raw.hit_mammal;

	public static final int Jump            = R.raw.jump;
	public static final int Land			= R.raw.land;

	public static final int Record          = R.raw.record;
	public static final int Shell_off       = R.raw.shell_off;
	public static final int Shell_on        = R.raw.shell_on;
	
	public static final int Throw_dart      = R.raw.throw_dart;
	/**
	 * Printer, Trans_Stoneman_stop and Trans_Water_slip are not among the loaded sounds, so
	 * playing them plays nothing.
	 */
	public static final int Printer			= R.raw.printer;
	public static final int Trans_fireman    = R.raw.trans_fireman;
	public static final int Trans_Fireman_fly= R.raw.trans_fireman_fly;
	public static final int Trans_Stoneman_stop = R.raw.trans_stoneman_stop;
	public static final int Trans_Stoneman   = R.raw.trans_stoneman;
	public static final int Trans_Stoneman_run  = R.raw.trans_stoneman_run;
	public static final int Trans_Waterman   = R.raw.trans_waterman;
	public static final int Trans_Waterman_jump = R.raw.trans_waterman_jump;
	public static final int Trans_Water_slip = R.raw.trans_waterman_slip;
	
	/**
	 * Loaded last in loadMusic, so it is the last effect to become playable after startup.
	 */
	public static final int Kill_tianbing   = R.raw.kill_tianbing;
}
