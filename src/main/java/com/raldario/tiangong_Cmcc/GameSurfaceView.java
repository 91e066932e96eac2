/*
 * Runs the game's drawing surface and frame loop, along with the four paid item buttons on the
 * bottom edge and the pause and payment overlays. A background thread started in the constructor
 * repeats one cycle: game.calc() (only while isRunning), then draw() onto a locked canvas, then a
 * sleep that pads each frame to about 40 ms, then logic() to decide which item buttons accept
 * taps. Touches arrive on the UI thread in onTouchEvent and set shared static flags (isPause,
 * isPayDialog, isPaySuccess, the click_ flags and the item counts), which the loop thread reads on
 * its next frame. Surface callbacks stop and restart the loop. Item counts and purchase flags are
 * loaded from SharedPreferences during construction and saved when the surface is destroyed.
 */
package com.raldario.tiangong_Cmcc;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.raldario.tiangong.basic_Cmcc.ImageManager;
import com.raldario.tiangong.game_Cmcc.Game;
import com.raldario.tiangong.sprite.city_Cmcc.Eniment;
import com.raldario.tiangong.sprite_Cmcc.Ninja;
import com.raldario.tiangong.sprite_Cmcc.NinjaStatus;

public class GameSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private GameActivity activity;
    private Game game;
    private SurfaceHolder holder;
    private Context context;
    
    private Paint paint, paint2, paint3;
    private boolean isFPS;
    /**
     * Static, so every instance and other classes share it. It is set by pause(), pauseState() and
     * a tap on the pause icon, and cleared by the Continue and Back buttons.
     */
    public static boolean isPause = false;
    private Bitmap pauseIcon;
    private Bitmap conti, back;
    private RectF rectCont, rectBack;
    
	private int screenWidth, screenHeight;
	/**
	 * isRunning gates game.calc() in run(), and isRunning2 keeps the loop alive. Both are volatile
	 * because the UI thread writes them and the loop thread reads them.
	 */
	private volatile boolean isRunning,isRunning2;
	
	private Bitmap bitmap_qipao, bitmap_fireMan, bitmap_stoneMan, bitmap_waterMan;
	private RectF rect_qipao, rect_fireMan, rect_stoneMan, rect_waterMan;
	/**
	 * Remaining uses of each item. draw() also uses these counts as indexes into bitmap[], so each
	 * must stay between 0 and 5.
	 */
	public static int count_qipao = 0;
	public static int count_hulu = 0;
	public static int count_taozi = 0;
	public static int count_xiandan = 0;
	/**
	 * Digit images 0 to 5, drawn under each bought item to show its remaining count.
	 */
	private Bitmap bitmap[] = new Bitmap[6];
	
	/**
	 * Records which item opened the pay dialog. draw() and the ACTION_UP handler test these in the
	 * order qipao, hulu, taozi, xiandan, so the first one set wins. resetClick() clears all four
	 * before a bought item sets its own.
	 */
	public static boolean click_qipao = false, click_hulu = false, click_taozi = false, click_xiandan = false;
	
	boolean buy[] = { Game.buy_qipao, Game.buy_hulu, Game.buy_taozi, Game.buy_xiandan };
	boolean click[] = { Game.canClick_qipao, Game.canClick_hulu, Game.canClick_taozi, Game.canClick_xiandan };
	private Thread thread;
	private Eniment eniment;
	
	//支付页面
	public static boolean isPayDialog = false;
	/**
	 * Shows the success overlay. Like isPayDialog, it is only drawn while isPause is true.
	 */
	public static boolean isPaySuccess = false;
	private Bitmap bmp_pay_yes[] = new Bitmap[2];
	private Bitmap bmp_pay_no[] = new Bitmap[2];
	private Bitmap bmp_pay_1, bmp_pay_2, bmp_pay_3, bmp_pay_4;
	private Bitmap bmp_pay_sure[] = new Bitmap[2];
	private Bitmap bmp_pay_success, bmp_pay_bg;
	/**
	 * These stay null until draw() first shows their dialog, which builds them from the dialog
	 * background's size.
	 */
	private RectF rect_yes = null;
	private RectF rect_no = null;
	private RectF rect_sure = null;
	/**
	 * 0 selects the normal button image and 1 the pressed one. ACTION_DOWN inside a button sets 1,
	 * and any ACTION_UP resets all three to 0.
	 */
	private int yesIndex = 0;
	private int noIndex = 0;
	private int sureIndex = 0;
	
	private static final int fpsX = 0;
	private static final int fpsY = 20;

	/**
	 * State for tickFrames(): frames counted so far in the current 20-frame window, the last
	 * measured rate, and the window's start in nanoseconds.
	 */
	private transient double frameCount;
	private transient double curFPS;
	private transient long startTime;

	/**
	 * Loads every bitmap, lays out the fixed button rectangles from the current actual screen
	 * size, restores the saved counts, and then starts the loop thread. The thread can therefore
	 * run before surfaceCreated() arrives.
	 */
	public GameSurfaceView(Game game, GameActivity activity) {
		super(game.getContext());

		this.activity = activity;
		this.game = game;
		context = game.getContext();
		screenWidth = Game.get_actualWidth();
		screenHeight = Game.get_actualHeight();
		holder = getHolder();
		holder.addCallback(this);
		setKeepScreenOn(true);

		paint = new Paint();

		paint2 = new Paint();
		paint2.setAlpha(150);

		paint3 = new Paint();
		paint3.setColor(Color.RED);

		isFPS = false;
		Ninja.isDead = false;
		pauseIcon = ImageManager.load(context, R.drawable.pause, false);
		conti = ImageManager.load(context, R.drawable.continue_1, false);
		back = ImageManager.load(context, R.drawable.back_menu1, false);
		// Continue sits with its bottom 10 px above the vertical centre, and Back with its top 10
		// px below it. For example, with screenHeight 800 and a 60 px Continue image, Continue
		// spans y 330–390 and Back starts at y 410.
		rectCont = new RectF(screenWidth / 2 - conti.getWidth() / 2, screenHeight / 2 - conti.getHeight() - 10, screenWidth / 2 + conti.getWidth() / 2, screenHeight / 2 - 10);
		rectBack = new RectF(screenWidth / 2 - back.getWidth() / 2, screenHeight / 2 + 10, screenWidth / 2 + back.getWidth() / 2, screenHeight / 2 + back.getHeight() + 10);

		bitmap_qipao = ImageManager.load(context, R.drawable.qipao, false);
		bitmap_fireMan = ImageManager.load(context, R.drawable.jiuhu, false);
		bitmap_stoneMan = ImageManager.load(context, R.drawable.taozi, false);
		bitmap_waterMan = ImageManager.load(context, R.drawable.xiandan, false);

		// The item row's bottom edge is 5 scaled pixels above the screen bottom. Its height comes
		// from the qipao image, and all four item rectangles share that height.
		float bitmap_qipao_top = screenHeight - bitmap_qipao.getHeight() - 5 * Game.getScaleY();
		float bitmap_qipao_botm = screenHeight - 5 * Game.getScaleY();
		rect_qipao = new RectF(0, bitmap_qipao_top, bitmap_qipao.getWidth(), bitmap_qipao_botm);
		// The other three buttons are each 59 units wide in scaled x, starting at 89, 178 and 267.
		rect_fireMan = new RectF(89 * Game.getScaleX(), bitmap_qipao_top, 148 * Game.getScaleX(), bitmap_qipao_botm);
		rect_stoneMan = new RectF(178 * Game.getScaleX(), bitmap_qipao_top, 237 * Game.getScaleX(), bitmap_qipao_botm);
		rect_waterMan = new RectF(267 * Game.getScaleX(), bitmap_qipao_top, 326 * Game.getScaleX(), bitmap_qipao_botm);

		bitmap[0] = ImageManager.load(context, R.drawable.number0, false);
		bitmap[1] = ImageManager.load(context, R.drawable.number1, false);
		bitmap[2] = ImageManager.load(context, R.drawable.number2, false);
		bitmap[3] = ImageManager.load(context, R.drawable.number3, false);
		bitmap[4] = ImageManager.load(context, R.drawable.number4, false);
		bitmap[5] = ImageManager.load(context, R.drawable.number5, false);

		//支付页面
		bmp_pay_1 = ImageManager.load(context, R.drawable.pay_1, false);
		bmp_pay_2 = ImageManager.load(context, R.drawable.pay_2, false);
		bmp_pay_3 = ImageManager.load(context, R.drawable.pay_3, false);
		bmp_pay_4 = ImageManager.load(context, R.drawable.pay_4, false);
		bmp_pay_success = ImageManager.load(context, R.drawable.pay_success, false);
		bmp_pay_bg = ImageManager.load(context, R.drawable.pay_bg, false);
		bmp_pay_yes[0] = ImageManager.load(context, R.drawable.pay_yes1, false);
		bmp_pay_yes[1] = ImageManager.load(context, R.drawable.pay_yes2, false);
		bmp_pay_no[0] = ImageManager.load(context, R.drawable.pay_no1, false);
		bmp_pay_no[1] = ImageManager.load(context, R.drawable.pay_no2, false);
		bmp_pay_sure[0] = ImageManager.load(context, R.drawable.queren, false);
		bmp_pay_sure[1] = ImageManager.load(context, R.drawable.queren2, false);

		// Runs before the thread starts, so the first frame already shows the stored counts and
		// purchase flags.
		readCount_TX();

		isRunning = true;
		isRunning2 = true;
		thread = new Thread(this);
		thread.start();
		isPause = false;
		// The view starts unpaused with the game in GAME_START. surfaceCreated() then calls
		// resume(), which keeps that state because isRunning2 is already true.
		game.set_status(Game.GAME_START);
	}

	/**
	 * Loop body on the background thread. It runs until isRunning2 is cleared, which
	 * surfaceDestroyed() does before joining this thread.
	 */
	@Override
	public void run() {
		Canvas c = null;
		while (isRunning2) {
			// A local frame start, separate from the startTime field that tickFrames() uses.
			long startTime = System.currentTimeMillis();
			c = holder.lockCanvas();
			try {
				
				// While paused, draw() keeps running so the overlays stay visible, but the game
				// state stops advancing.
				if(isRunning)
				{
					game.calc();
				}
				try {
					draw(c);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (c != null) {
						holder.unlockCanvasAndPost(c);
					}
				}
				long endTime = System.currentTimeMillis();
				long differ = endTime - startTime;
				// This targets 40 ms per frame, about 25 FPS. For example, a 15 ms frame sleeps 25
				// ms, while a 50 ms frame does not sleep at all.
				if (differ < 40) {
					Thread.sleep(40 - differ);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Runs every cycle, paused or not, so button availability follows the state that the
			// frame just drew.
			logic();
		}
	}

	// 根据当前状态更新四个道具按钮能否点击
	public void logic() {
		// Decides which item buttons accept taps. A pause disables all four. When getYPosition()
		// is at most the actual height, canOrNotClick() decides per item. Otherwise all four are
		// disabled during an active effect, invisibility, death or a jump, and qipao is also
		// disabled while the ninja has a shell.
		if(isPause)
		{
			Game.canNotClickFour();
		}
		else
		{
			if(game.getYPosition()<=Game.get_actualHeight())
			{
				canOrNotClick();
			}
			else
			{
				if(Game.isTexiao || Ninja._invisable || Ninja.isDead || game.getNinja().getStatus()==NinjaStatus.Jump)//如果正在使用某个道具或无敌状态或已经死亡或者已经跳起来
				{
					Game.canNotClickFour();
				}
				else
				{
					Game.canClickFour();
					if(game.getNinja().hasShell())  //如果有小乌龟buff，则气泡按钮不可点击
					{
						Game.canClick_qipao = false;
					}
					else
					{
						Game.canClick_qipao = true;
					}
				}
			}
		}
	}
	
	// 已购买且仍有次数的道具不可点击，其余可点击
	public void canOrNotClick(){
		//气泡
		if(Game.buy_qipao && count_qipao != 0){
			// canOrNotClick: an item is disabled when it is bought and still has uses, and enabled
			// when it is unbought or has a count of 0. For example, buy_hulu true with count_hulu
			// 2 leaves hulu unclickable.
			Game.canClick_qipao = false;
		}else{
			Game.canClick_qipao = true;
		}
		//葫芦
		if(Game.buy_hulu && count_hulu != 0){
			Game.canClick_hulu = false;
		}else{
			Game.canClick_hulu = true;
		}
		//桃子
		if(Game.buy_taozi && count_taozi != 0){
			Game.canClick_taozi = false;
		}else{
			Game.canClick_taozi = true;
		}
		//仙丹
		if(Game.buy_xiandan && count_xiandan != 0){
			Game.canClick_xiandan = false;
		}else{
			Game.canClick_xiandan = true;
		}
	}

	/**
	 * Every 20 frames, this computes the rate from the elapsed nanoseconds and rounds it to two
	 * decimals. For example, a span of 800,000,000 ns gives 1e11 / 8e8 × 20 = 2500, which rounds
	 * to 2500 and divides by 100 to give 25.0 FPS.
	 */
	private void tickFrames() {
		frameCount++;

		if (frameCount == 20) {
			frameCount = 0;
			long tempStamp = System.nanoTime();
			long span = tempStamp - startTime;
			startTime = tempStamp;
			curFPS = Math.round(1000000000D * 100 / span * 20) / 100D;
		}
	}

	/**
	 * Only draws when called with isFPS true, and it advances the FPS counter as a side effect.
	 */
	private void showFPS(Canvas canvas) {
		tickFrames();
		paint.setColor(Color.WHITE);
		paint.setTextSize(18);
		paint.setAntiAlias(true);
		canvas.drawText("FPS:" + curFPS, fpsX, fpsY, paint);
	}

	/**
	 * Draws the game, then the pause icon in the bottom-right corner, then the pause overlays, the
	 * item buttons while paying, and the remaining-use digits.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		int status = game.get_status();
		game.draw(canvas);
		canvas.drawBitmap(pauseIcon, screenWidth - pauseIcon.getWidth(), screenHeight - pauseIcon.getHeight(), paint);
		if (isPause) {
			// At game over, Continue and Back are hidden, but the pay overlays can still appear.
			if (status != Game.GAME_OVER) {
				canvas.drawBitmap(conti, null, rectCont, paint);
				canvas.drawBitmap(back, null, rectBack, paint);
			}

			if(isPayDialog){
				
				// The Yes and No buttons sit side by side, 20 scaled pixels either side of the
				// centre line, and 130 scaled pixels above the bottom of the dialog background.
				if(rect_yes == null){
					Log.e("E", "yes初始化");
					rect_yes = new RectF( Game.get_actualWidth()/2-bmp_pay_yes[0].getWidth()-20*Game.getScaleX(), 
							Game.get_actualHeight()/2+bmp_pay_bg.getHeight()/2-130*Game.getScaleY(),
							Game.get_actualWidth()/2-20*Game.getScaleX(), 
							Game.get_actualHeight()/2+bmp_pay_bg.getHeight()/2-130*Game.getScaleY()+bmp_pay_yes[0].getHeight());
				}
				if(rect_no == null){
					Log.e("E", "no初始化");
					rect_no = new RectF( Game.get_actualWidth()/2+20*Game.getScaleX(), 
							Game.get_actualHeight()/2+bmp_pay_bg.getHeight()/2-130*Game.getScaleY(),
							Game.get_actualWidth()/2+20*Game.getScaleX()+bmp_pay_no[0].getWidth(), 
							Game.get_actualHeight()/2+bmp_pay_bg.getHeight()/2-130*Game.getScaleY()+bmp_pay_yes[0].getHeight());
				}
				

				canvas.drawBitmap(bmp_pay_bg, 
						Game.get_actualWidth()/2-bmp_pay_bg.getWidth()/2, 
						Game.get_actualHeight()/2-bmp_pay_bg.getHeight()/2, 
						null);
				
				// Only one item picture is shown, chosen by the first click_ flag that is set.
				if(click_qipao){
					canvas.drawBitmap(bmp_pay_1, 
							Game.get_actualWidth()/2-bmp_pay_1.getWidth()/2, 
							Game.get_actualHeight()/2-bmp_pay_1.getHeight()/2 + 30*Game.getScaleY(), 
							paint);
				}else if(click_hulu){
					canvas.drawBitmap(bmp_pay_2, 
							Game.get_actualWidth()/2-bmp_pay_2.getWidth()/2, 
							Game.get_actualHeight()/2-bmp_pay_2.getHeight()/2 + 30*Game.getScaleY(), 
							paint);
				}else if(click_taozi){
					canvas.drawBitmap(bmp_pay_3, 
							Game.get_actualWidth()/2-bmp_pay_3.getWidth()/2, 
							Game.get_actualHeight()/2-bmp_pay_3.getHeight()/2 + 30*Game.getScaleY(), 
							paint);
				}else if(click_xiandan){
					canvas.drawBitmap(bmp_pay_4, 
							Game.get_actualWidth()/2-bmp_pay_4.getWidth()/2, 
							Game.get_actualHeight()/2-bmp_pay_4.getHeight()/2 + 30*Game.getScaleY(), 
							paint);
				}
				
				// The button image is chosen by yesIndex or noIndex, so a pressed button appears
				// in its second image until the finger lifts.
				canvas.drawBitmap(bmp_pay_yes[yesIndex], null, rect_yes, null);
				canvas.drawBitmap(bmp_pay_no[noIndex], null, rect_no, null);
			}
			
			// Yes leaves isPause set, so this overlay can appear under the same pause once
			// isPaySuccess becomes true.
			if(isPaySuccess){
				if(rect_sure == null){
					rect_sure = new RectF( Game.get_actualWidth()/2-bmp_pay_sure[0].getWidth()/2, 
							Game.get_actualHeight()/2+bmp_pay_bg.getHeight()/2-150*Game.getScaleY(),
							Game.get_actualWidth()/2+bmp_pay_sure[0].getWidth()/2, 
							Game.get_actualHeight()/2+bmp_pay_bg.getHeight()/2-150*Game.getScaleY()+bmp_pay_sure[0].getHeight());
				}
				canvas.drawBitmap(bmp_pay_bg, 
						Game.get_actualWidth()/2-bmp_pay_bg.getWidth()/2, 
						Game.get_actualHeight()/2-bmp_pay_bg.getHeight()/2, 
						null);
				
				canvas.drawBitmap(bmp_pay_success, 
						Game.get_actualWidth()/2-bmp_pay_success.getWidth()/2, 
						Game.get_actualHeight()/2-bmp_pay_success.getHeight()/2,
						null);
				canvas.drawBitmap(bmp_pay_sure[sureIndex], null, rect_sure, null);
			}
			
			// Any paused frame stops game.calc() in run(). Only resume() sets isRunning true
			// again.
			isRunning = false;
		}

		// Bought items are drawn fully opaque, and unbought items are drawn with paint2 at alpha
		// 150.
		if (Game.isPay) {//处于支付状态
			drawFourTX(Game.buy_qipao, bitmap_qipao, rect_qipao, canvas);
			drawFourTX(Game.buy_hulu, bitmap_fireMan, rect_fireMan, canvas);
			drawFourTX(Game.buy_taozi, bitmap_stoneMan, rect_stoneMan, canvas);
			drawFourTX(Game.buy_xiandan, bitmap_waterMan, rect_waterMan, canvas);
		}

		// The digit positions line up under the four item buttons at a fixed scaled y of 730.
		float y = 730 * Game.getScaleY();
		if (Game.buy_qipao) {
			canvas.drawBitmap(bitmap[count_qipao], 42 * Game.getScaleX(), y, null);
		}
		if (Game.buy_hulu) {
			canvas.drawBitmap(bitmap[count_hulu], 132 * Game.getScaleX(), y, null);
		}
		if (Game.buy_taozi) {
			canvas.drawBitmap(bitmap[count_taozi], 221 * Game.getScaleX(), y, null);
		}
		if (Game.buy_xiandan) {
			canvas.drawBitmap(bitmap[count_xiandan], 309 * Game.getScaleX(), y, null);
		}
	}

	/**
	 * Uses the opaque paint for a bought item and the translucent paint2 for an unbought one.
	 */
	public void drawFourTX(boolean isBuy, Bitmap bitmap, RectF rect, Canvas canvas) {
		if (isBuy) {
			canvas.drawBitmap(bitmap, null, rect, paint);
		} else {
			canvas.drawBitmap(bitmap, null, rect, paint2);
		}

	}

	/**
	 * Freezes game logic. The loop keeps drawing, so the pause overlays stay visible.
	 */
	public void pause() {
		game.set_status(Game.GAME_PAUSE);
		isPause = true;
		isRunning = false;
	}

	/**
	 * After surfaceDestroyed() has ended the loop, this starts a new thread and returns in the
	 * paused state, so the player has to press Continue. If the loop is alive, it simply resumes
	 * game updates.
	 */
	public void resume() {
		if (!isRunning2) {// 处理销毁后重启
			isRunning2 = true;
			thread = new Thread(this);
			thread.start();
			pause();
		} else {
			isRunning = true;
			game.set_status(Game.GAME_START);
		}
	}

	/**
	 * Always consumes the event. Only ACTION_DOWN and ACTION_UP are handled: DOWN selects an
	 * action or presses a button image, and UP releases the press and carries out the dialog
	 * choices.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x, y;

		x = event.getX();
		y = event.getY();

		
		// The pause hit area matches the icon drawn in the bottom-right corner, extended 5 px
		// upward.
		RectF rect = new RectF(screenWidth - pauseIcon.getWidth(), screenHeight - pauseIcon.getHeight() - 5, screenWidth, screenHeight);
		Ninja ninja;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The pause icon and the item buttons are tested before the paused branch, so they
			// take priority over the overlay buttons wherever they overlap.
			if (rect.contains(x, y)) {
				if (!isPause) {
					isPause = true;
					game.set_status(Game.GAME_PAUSE);
				}
			} else if (rect_qipao.contains(x, y)) {
				if (Game.canClick_qipao) {
					// An unbought item opens the pay dialog and pauses the game without consuming
					// anything.
					if (!Game.buy_qipao) {// 没有购买道具则弹出支付页面
						click_qipao = true;
						isPayDialog = true;
						pauseState();
					}else{
						resetClick();
						click_qipao = true;
						// A bought item with no uses left opens the pay dialog again. Otherwise
						// one use is spent and the effect starts right away.
						if(count_qipao < 1){
							isPayDialog = true;
							pauseState();
						}else{
							//点击判断，使用后降低次数
							count_qipao--;
							game.getNinja().setHasShell(true);
						}
					}
				}
			} else if (rect_fireMan.contains(x, y)) {
				if (Game.canClick_hulu) {
					if (!Game.buy_hulu) {
						click_hulu = true;
						isPayDialog = true;
						pauseState();
					}else{
						resetClick();
						click_hulu = true;
						if(count_hulu < 1){
							isPayDialog = true;
							pauseState();
						}else{
							//点击判断，使用后降低次数
							count_hulu--;
							// hulu, taozi and xiandan each start a screen effect through
							// changeTX() with their own Eniment colour constant.
							changeTX(Eniment.YELLOW);
						}
					}
				}
			} else if (rect_stoneMan.contains(x, y)) {
				if (Game.canClick_taozi) {
					if (!Game.buy_taozi) {
						click_taozi = true;
						isPayDialog = true;
						pauseState();
					}else{
						resetClick();
						click_taozi = true;
						if(count_taozi < 1){
							isPayDialog = true;
							pauseState();
						}else{
							count_taozi--;
							changeTX(Eniment.PINK);
						}
					}
				}
			} else if (rect_waterMan.contains(x, y)) {
				if (Game.canClick_xiandan) {
					if (!Game.buy_xiandan) {
						click_xiandan = true;
						isPayDialog = true;
						pauseState();
					}else{
						resetClick();
						click_xiandan = true;
						if(count_xiandan < 1){
							isPayDialog = true;
							pauseState();
						}else{
							count_xiandan--;
							changeTX(Eniment.RED);
						}
					}
				}
			} else {
				
				if(isPause){	//暂停
					Log.e("isPause===isPayDialog====", ""+isPayDialog);
					// While a dialog is shown, a tap only presses its buttons. The choice takes
					// effect on ACTION_UP, so a press that slides off a button does nothing.
					if(isPayDialog || isPaySuccess){
						if(isPayDialog){
							if(rect_no.contains(x, y)){
								noIndex = 1;
							}else if(rect_yes.contains(x, y)){
								yesIndex = 1;
							}
						}else if(isPaySuccess){
							if(rect_sure.contains(x, y)){
								sureIndex = 1;
							}
						}
					}else{
						if(rectCont.contains(x, y))
						{
							game.playSound(R.raw.btn_click);
							isPause = false;
							resume();
						}
						else if(rectBack.contains(x, y))
						{
							game.playSound(R.raw.btn_click);
							isPause = false;
							// Back to menu clears any running effect flag before ending the game.
							if(Game.isTexiao)
							{
								Game.isTexiao = false;
							}
							game.gameOver();
						}
					}
				}
				else//未暂停
				{
					if (isRunning) {
						ninja = game.getNinja();
						// A jump only starts from Climb, and only once getYPosition() has reached
						// the actual screen height.
						if (ninja.getStatus() == NinjaStatus.Climb && game.getYPosition() >= Game.get_actualHeight()) {
							ninja.setStatus(NinjaStatus.Jump);
							game.playSound(R.raw.jump);
						}
					}
				}
			}
			break;
		// The press images are reset on every release, even when no dialog is shown.
		case MotionEvent.ACTION_UP:
			noIndex = 0;
			yesIndex = 0;
			sureIndex = 0;
			// A release before the dialog's first frame, which builds its buttons, is on none of them.
			if(isPayDialog && rect_no != null){
				if(rect_no.contains(x, y)){
					isPayDialog = false;
					resetClick();
					Log.i("E", "no,,,,,,,,,,,,,,,,,,,,,,,,,,");
				}else if(rect_yes.contains(x, y)){
					// Yes closes the dialog but keeps isPause and the click_ flag. The item to buy
					// is passed to GameActivity's handler as a message code.
					isPayDialog = false;
					if(click_qipao){
						GameActivity._gameActivity.handler.sendEmptyMessage(GameActivity.QIPAO);
					}else if(click_hulu){
						GameActivity._gameActivity.handler.sendEmptyMessage(GameActivity.JIUHU);
					}else if(click_taozi){
						GameActivity._gameActivity.handler.sendEmptyMessage(GameActivity.TAOZI);
					}else if(click_xiandan){
						GameActivity._gameActivity.handler.sendEmptyMessage(GameActivity.XIANDAN);
					}
				}
			}else if(isPaySuccess){
				// Confirming the success overlay clears the item selection but leaves the game
				// paused until Continue is pressed.
				if(rect_sure.contains(x, y)){
					isPaySuccess = false;
					resetClick();
				}
			}
			break;
		}
		return true;
	}

	/**
	 * Clears all four item selections. It is static so other classes can reset the choice after a
	 * payment.
	 */
	public static void resetClick(){
		click_qipao = false;
		click_hulu = false;
		click_taozi = false;
		click_xiandan = false;
	}

	/**
	 * Records the new surface size in Game. The button rectangles built in the constructor keep
	 * their original coordinates.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			screenHeight = height;
			screenWidth = width;
			Game.setActualWidthHeight(screenWidth, screenHeight);			
	}

	/**
	 * On first creation the loop is already running, so this only resumes. After a destroy, it
	 * restarts the thread in the paused state.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		resume();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The game is paused before the loop flag is cleared, so that resume() later restarts it
		// in the paused state. The loop ends before the surface goes, then the counts are saved.
		pause();// 焦点丢失或则叫退出游戏界面
		isRunning2 = false;
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		saveCount_TX();
	}

	/**
	 * Writes the four counts and purchase flags to the private "game" preferences. commit() writes
	 * synchronously, so the save finishes before the surface teardown returns.
	 */
	public void saveCount_TX(){
		SharedPreferences share = getContext().getSharedPreferences("game", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putInt("count_qipao", count_qipao);
		editor.putInt("count_hulu", count_hulu);
		editor.putInt("count_taozi", count_taozi);
		editor.putInt("count_xiandan", count_xiandan);
		editor.putBoolean("buy_qipao", Game.buy_qipao);
		editor.putBoolean("buy_hulu", Game.buy_hulu);
		editor.putBoolean("buy_taozi", Game.buy_taozi);
		editor.putBoolean("buy_xiandan", Game.buy_xiandan);
		editor.commit();
	}
	
	/**
	 * Each stored value defaults to the current static value. When nothing has been saved yet, the
	 * counts and Game's purchase flags are left unchanged.
	 */
	public void readCount_TX(){
		SharedPreferences share = getContext().getSharedPreferences("game", Context.MODE_PRIVATE);
		count_qipao = share.getInt("count_qipao", count_qipao);
		count_hulu = share.getInt("count_hulu", count_hulu);
		count_taozi = share.getInt("count_taozi", count_taozi);
		count_xiandan = share.getInt("count_xiandan", count_xiandan);
		Game.buy_qipao = share.getBoolean("buy_qipao", Game.buy_qipao);
		Game.buy_hulu = share.getBoolean("buy_hulu", Game.buy_hulu);
		Game.buy_taozi = share.getBoolean("buy_taozi", Game.buy_taozi);
		Game.buy_xiandan = share.getBoolean("buy_xiandan", Game.buy_xiandan);
	}
	
	/**
	 * Starts an item effect. isTexiao keeps all four buttons disabled through logic() until it is
	 * cleared, and the new Eniment is added to Game._indSp.
	 */
	public void changeTX(int type)
	{
		Game.isTexiao = true;
		Game.canNotClickFour();
		eniment = new Eniment(getContext(), game, type);
		Game._indSp.add(eniment);
	}
	
	/**
	 * Unlike pause(), this leaves isRunning unchanged. The next paused frame in draw() is what
	 * stops game.calc().
	 */
	public void pauseState(){
		isPause = true;
		game.set_status(Game.GAME_PAUSE);
	}
	
	/**
	 * These four setters replace a count outright. The new value must stay between 0 and 5 so that
	 * draw() can index a digit image, and saveCount_TX() persists it.
	 */
	public static void count_qipao_TX(int num){
		count_qipao = num;
	}
	
	public static void count_hulu_TX(int num){
		count_hulu = num;
	}
	
	public static void count_taozi_TX(int num){
		count_taozi = num;
	}
	
	public static void count_xiandan_TX(int num){
		count_xiandan = num;
	}
}
