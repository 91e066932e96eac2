package com.raldario.tiangong.basic_Cmcc;

/**
 * Literal raw resource ids used as sound keys; they must equal the R.raw ids loaded by
 * SoundManagerImpl.
 */
public class MusicType {
	public static final int BtnClick         = 2130968577;
	public static final int Die              = 2130968578;
	public static final int Firecrackers     = 2130968579;
	public static final int HitBadguy        = 2130968580;
	public static final int HitBird          = 2130968582;
	public static final int HitBalcony       = 2130968581;
	public static final int HitDart          = 2130968583;
	public static final int HitFlowerpot     = 2130968584;
	public static final int HitMammal        = 2130968585;

	public static final int Jump            = 2130968586;
	public static final int Land			= 2130968588;

	public static final int Record          = 2130968591;
	public static final int Shell_off       = 2130968592;
	public static final int Shell_on        = 2130968593;
	
	public static final int Throw_dart      = 2130968594;
	/**
	 * Printer, Trans_Stoneman_stop and Trans_Water_slip are not among the loaded sounds, so
	 * playing them throws on the unboxing step in setMusicType.
	 */
	public static final int Printer			= 2130968590;
	public static final int Trans_fireman    = 2130968595;
	public static final int Trans_Fireman_fly= 2130968596;
	public static final int Trans_Stoneman_stop = 2130968599;
	public static final int Trans_Stoneman   = 2130968597;
	public static final int Trans_Stoneman_run  = 2130968598;
	public static final int Trans_Waterman   = 2130968600;
	public static final int Trans_Waterman_jump = 2130968601;
	public static final int Trans_Water_slip = 2130968602;
	
	public static final int Kill_tianbing   = 2130968587;
}
