package com.raldario.tiangong.basic_Cmcc;

/**
 * Frame tables of drawable resource ids; each array is played in order by Animation.
 */
public class AnimConstants {
	
	/**
	 * These ids are literal numbers rather than R references, so they must be kept in step with
	 * the generated R class whenever resources change.
	 */
	public static int[] NINJA_CLIMB = {
		2130837648,
		2130837649,
		2130837650,
		2130837651,
		2130837652,
		2130837653
	};

	public static int[] NINJA_JUMP  = {
		2130837625,
		2130837626,
		2130837627,
		2130837628,
		2130837629
	};
	public static int[] NINJA_FALL  = {
		2130837554,
		2130837555,
		2130837556
	};
	
	public static final int[] BADGUY_IDS = {
			2130837676,
			2130837677};
	public static final int[] BADGUY_LG = {
			2130837640,
			2130837641,
			2130837642};
	public static final int[] BIRD = {
		2130837707,
		2130837708,
		2130837709,
		2130837710,
		2130837711,
		2130837712};
	public static final int DART[] = {
		2130837654,
		2130837655,
		2130837656,
		2130837657,
	};
	public static final int THUMB[] = {
		2130837635,
		2130837636,
		2130837637,
		2130837638,
		2130837639,
	};
	public static final int MAMMAL_IDS[] = {
		2130837700,
		2130837701,
		2130837702,
		2130837703,
	};
	
	/**
	 * Both entries use the same drawable, so this two-frame animation looks like a still image.
	 */
	public static final int CLOTHESLINE_IDS[] = {
		2130837713,
		2130837713
	};
	public static final int FLOWERPOT_IDS[]={
		2130837721,
	};
	public static final int SHELL[] = {
		2130837692
	};
	/**
	 * Gives the order of the shell frames; the number of entries sets how long the animation runs.
	 */
	public static final int SHELL_IDS[]={
	          2130837682,
	          2130837683,
	          2130837684,
	          2130837685,
	          2130837686,
	          2130837687,
	          2130837688,
	          2130837689,
	          2130837690
	};
	public static final int TRANS_FIREMAN_IDS[] = {
		2130837593,
		2130837594,
		2130837595,
		2130837596,
		2130837597,
		2130837598,
		2130837599,
		2130837600,
	};

	/**
	 * Indicator ids are single frames, not animation sequences.
	 */
	public static final int INDICATOR_YELLOW = 2130837613;
	public static final int INDICATOR_PINK   = 2130837718;
	public static final int INDICATOR_RED    = 2130837716;
	
	public static final int TRANS_STONEMAN_IDS[] = {
		2130837614,
		2130837615,
		2130837616,
		2130837617,
		2130837618,
		2130837619,
	};
	
	public static final int STONMAN_JUMP[] = {
		2130837620,
		2130837621,
		2130837622,
		2130837623,
		2130837624,
	};
	
	public static final int TRANS_WATER_IDS[] = {
		2130837630,
		2130837631,
		2130837632,
		2130837633,
	};
	
	/**
	 * Entries are listed out of numeric order on purpose, so the index picks the image and not the
	 * id order.
	 */
	public static final int MONSTER_SCORE_IDS[] = {
		2130837697,
		2130837695,
		2130837696,
	};
	
	public static final int DIALOG[] = {
		2130837545,
		2130837546,
		2130837547,
		2130837548,
	};
	
}
