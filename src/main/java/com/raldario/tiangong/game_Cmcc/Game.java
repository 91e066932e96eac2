/*
 * Runs one play session of the game. It owns the ninja, the enemies, the score and four sprite
 * layers; calc advances one step and draw paints it. The constructor gets the level-specific parts
 * from LevelMng in init, then a background LoadingThread builds the layer lists, score sprite,
 * star and banner and signals the handler. Each calc moves the ninja, lets EnemyFactory spawn
 * through addEnemy, advances every layer and passes the detected enemy to the level's
 * CollsionResult. getScore both reads and advances the score, raising speed and triggering the
 * high-score banner, and the handler receives the score on game over or level change.
 */
package com.raldario.tiangong.game_Cmcc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.raldario.tiangong.basic_Cmcc.AbstractGame;
import com.raldario.tiangong.basic_Cmcc.Sprite;
import com.raldario.tiangong.game.collision_Cmcc.CollisionDetector;
import com.raldario.tiangong.game.collision_Cmcc.CollsionResult;
import com.raldario.tiangong.game.produceEnemy_Cmcc.LevelMonsterProduce;
import com.raldario.tiangong.indivatorsprite_Cmcc.IndicatorTypeAbstract;
import com.raldario.tiangong.sprite.city_Cmcc.BadguyCity;
import com.raldario.tiangong.sprite.city_Cmcc.Bird;
import com.raldario.tiangong.sprite.city_Cmcc.Clothesline;
import com.raldario.tiangong.sprite.city_Cmcc.Dart;
import com.raldario.tiangong.sprite.city_Cmcc.Dialog;
import com.raldario.tiangong.sprite.city_Cmcc.Eniment;
import com.raldario.tiangong.sprite.city_Cmcc.Flowerpot;
import com.raldario.tiangong.sprite.city_Cmcc.LgCity;
import com.raldario.tiangong.sprite.city_Cmcc.Mammal;
import com.raldario.tiangong.sprite.city_Cmcc.ShellCity;
import com.raldario.tiangong.sprite.city_Cmcc.Thumb;
import com.raldario.tiangong.sprite.commom_Cmcc.Background;
import com.raldario.tiangong.sprite.commom_Cmcc.Background0;
import com.raldario.tiangong.sprite.commom_Cmcc.Background1;
import com.raldario.tiangong.sprite.commom_Cmcc.Border;
import com.raldario.tiangong.sprite.commom_Cmcc.Vtf;
import com.raldario.tiangong.sprite_Cmcc.Banner;
import com.raldario.tiangong.sprite_Cmcc.Enemy;
import com.raldario.tiangong.sprite_Cmcc.IndicatorSprite;
import com.raldario.tiangong.sprite_Cmcc.Ninja;
import com.raldario.tiangong.sprite_Cmcc.NinjaStatus;
import com.raldario.tiangong.sprite_Cmcc.ScoreSprite;
import com.raldario.tiangong.sprite_Cmcc.Star;
import com.raldario.tiangong_Cmcc.GameActivity;
import com.raldario.tiangong_Cmcc.GameSurfaceView;
import com.raldario.tiangong_Cmcc.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class Game extends AbstractGame {
	
	/**
	 * Receives this game's messages: 2 when loading finishes, 1 with the score one second after
	 * endGameDelayed, -1 from gameOver, and 2131099655 with the score from changeLevel.
	 */
	private Handler _handler;
	private ScoreSprite _timer;
	public static Typeface type = null;

	private Ninja _ninja;
	private EnemyFactory _enemyFactory;
	private CacheFactory _cacheFactory;
	private LevelMonsterProduce _levelMonsterProduce;
	private long _heightScore;
	private long _bestScore;
	private boolean _hasGetHighScore;
	private boolean _highScoreShowed;
	
	private Background _background;
	private Background0 _background0;
	private Background1 _background1;
	
	private Border _border;
	
	private Banner _banner;
	
	private CollisionDetector _detector = new CollisionDetector();
	private ArrayList<Sprite> _enemies;
	private ArrayList<Sprite> _layer_1;
	private ArrayList<Sprite> _layer_2;
	private ArrayList<Sprite> _layer_3;
	private ArrayList<Sprite> _layer_4;
	private ArrayList<Sprite> _collisionList;
	/**
	 * Holds one of the GAME_* constants: the constructor leaves it at GAME_PREPARE, reset sets
	 * GAME_START and endGameDelayed sets GAME_OVER.
	 */
	private int _status = GAME_START;
	/**
	 * Frame counter for drawVtf, starting at 1 and incremented on every draw.
	 */
	private int time = 1;
	/**
	 * When true, each getScore call adds 20 instead of 1.
	 */
	public static boolean isAddScore = false;
	private boolean _showOneTime;
	public static boolean isPay = true; 
	public static boolean isTexiao = false;
	public static boolean buy_qipao = false;
	public static boolean buy_hulu = false;
	public static boolean buy_taozi = false;
	public static boolean buy_xiandan = false;
	public static boolean canClick_qipao = true;
	public static boolean canClick_hulu = true;
	public static boolean canClick_taozi = true;
	public static boolean canClick_xiandan = true;
	private Random _randomSrc;
	/**
	 * Set at the end of the constructor; getScore reads the pause state through it rather than
	 * through this.
	 */
	public static Game game = null;
	public static Vtf vtf;
	
	public final static int GAME_START=0;
	public final static int GAME_PAUSE=1;
	public final static int GAME_OVER=2;
	public final static int GAME_PREPARE = 3;

	/**
	 * Scaled by screen width in the constructor and in reset, e.g. a scale of 1.5 gives (int)(14 *
	 * 1.5) = 21.
	 */
	public static final int BASE_SPEED = 14;
	
	private float mostLeft;
	
	private float mostRight;

	private Star _star;
	
	private boolean _starCollision;
	private int _addMScore;
	/**
	 * Running total of the addMScore values passed to starCol.
	 */
	private long _monsterScore;
	private int[] _colStar;
	
	private float _collisionX;
	private float _collisionY;
	
	private int _speed;
	private float _yPosition;
	private final GameActivity _gameActivity;
	private Dialog dialog;
	private CollsionResult _collionResult;
	private LevelMng _levelMng;
	public Level _level;

	public Game(GameActivity context, Handler handler, Level level, boolean hasGetHighScore){
		super(context,handler);
		_gameActivity = context;
		_heightScore = 0;
		_handler = handler;
		type =Typeface.createFromAsset(context.getAssets(),"square_pangyutou.TTF");
		_speed =  (int)(BASE_SPEED * getScaleX());
		_randomSrc = new Random();
		_hasGetHighScore = hasGetHighScore;

		_levelMng = new LevelMng(context, this);
		init(level, context);

		// The layer lists, _timer, _star, _banner and _bestScore are only assigned inside this
		// thread, so calc, draw and reset can run only after its run method has finished; the
		// constructor does not wait for it.
		new Thread(new LoadingThread()).start();

		_status = GAME_PREPARE;
		vtf = new Vtf(getContext(), this);
		game = this;
	}
	
	public void reset(){
		_heightScore = 0;
		_speed = (int)(BASE_SPEED * getScaleX());
		_status= GAME_START;
		_highScoreShowed= false;
		
		// removeAll with the list itself as argument empties it.
		_enemies.removeAll(_enemies);
		_collisionList.removeAll(_collisionList);
		
		_layer_1.removeAll(_layer_1);
		// Layer 1 is cleared along with its clotheslines, so the background must be put back;
		// layer 4 is not cleared and keeps the border, which is only reset.
		_layer_1.add(_background);
		
		_layer_2.removeAll(_layer_2);
		_layer_3.removeAll(_layer_3);
		_ninja.reset();
		
		_background0.reset();
		_background1.reset();
		dialog.reset();
		_border.reset();
		_levelMonsterProduce.init();
		clearIndicator();
	}

	public Context getContext(){
		return _gameActivity;
	}
	
	public int get_status() {
		return _status;
	}

	public void set_status(int _status) {
		this._status = _status;
	}
	
	private void setCollision(float x, float y, int addMScore){
		_collisionX = x;
		_collisionY = y;
		_addMScore = addMScore;
	}

	public int getSpeed() {
		return _speed;
	}

	public void setSpeed(int speed) {
		_speed = speed;
	}

	public float getMostLeft() {

		return mostLeft;
	}

	public void setMostLeft(float mostLeft) {
		this.mostLeft = mostLeft;
	}

	public float getMostRight() {
		return mostRight;
	}

	public void setMostRight(float mostRight) {
		this.mostRight = mostRight;
	}

	public void calcAvatar(){
		Log.i("F", "_indSp" + _indSp);
		_indSp.calcAvatar();
	}

	public void addEnemy(Enemy enemy){
		_enemies.add(enemy);
		// Clotheslines skip _collisionList, so the detector in calc never tests the ninja against
		// them.
		if(enemy instanceof Clothesline){
			_layer_1.add(enemy);//绳索在层1
		}else{ 
			_collisionList.add(enemy);
			// The lookup uses the exact runtime class, so a subclass of a listed type would land
			// in layer 3.
			if(ENEMY_IN_LAYER2.contains(enemy.getClass()))//几种enemy在层2
			{
				_layer_2.add(enemy);
			}
			else//剩余的在层3
			{
				_layer_3.add(enemy);
			}
		}
	}

	public void addYPosition(float y){
		_yPosition += y;
	}

	/**
	 * 计算
	 */
	public boolean calc() throws InterruptedException{
		
		super.calc();
		Log.i("H", ".........game");
		_ninja.calc();
		
		// New enemies stop spawning while the high-score banner is shown.
		if(!_highScoreShowed){
			_enemyFactory.getNextEnemy(this, _cacheFactory, _levelMonsterProduce);
		}

		// Layers advance in order 1 to 4; size is re-read on every pass of each loop.
		for(int i = 0; i < _layer_1.size(); i++){
			_layer_1.get(i).calc();
		}
		for(int i = 0; i < _layer_2.size(); i++){
			_layer_2.get(i).calc();
		}
		for(int i = 0; i < _layer_3.size(); i++){			
			_layer_3.get(i).calc();
		}
		for(int i = 0; i < _layer_4.size(); i++){
			_layer_4.get(i).calc();
		}

		// The detector only sees _collisionList, so the result is passed straight to the level's
		// CollsionResult together with the indicator and vtf.
		Enemy enemy = _detector.detect(_ninja, _collisionList, this);//Enemy只可能在_collisionList中
		_collionResult.collisionResult(this, _ninja, _indSp, enemy, vtf);
		return true;
	}
	
	public void changeLevel(){
		Long score = getScore();
		// Sends the current score immediately; calling getScore here also advances the score once
		// more.
		Message endGameMsg = _handler.obtainMessage(2131099655, score);
		_handler.sendMessageDelayed(endGameMsg, 0);
	}
	
	public void clearIndicator() {
		_indSp.clear();
	}

	private void printNinjaStatus(){
		int status = _ninja.getStatus();
		String ninjaStatus = "";
		switch (status) {
			case NinjaStatus.Falldown:
				ninjaStatus = "Falldown";
				break;
			case NinjaStatus.TransFireman:
				ninjaStatus = "TransFireman";
				break;
			case NinjaStatus.TransWaterman:
				ninjaStatus = "TransWaterman";
				break;
			case NinjaStatus.TransStoneman:
				ninjaStatus = "TransStoneman";
				break;
			case NinjaStatus.Jump:
				ninjaStatus = "Jump";
				break;
			case NinjaStatus.Climb:
				ninjaStatus = "Climb";
				break;
		}
		Log.i("differ", "NinjaStatus: " + ninjaStatus);
	}
	/**
	 * Paint order is layer 1, the border layer 4, layers 2 and 3, the banner, the ninja, the two
	 * foreground backgrounds, then star, indicator, timer and vtf, so each later item is painted
	 * over the earlier ones.
	 */
	public void draw(Canvas canvas) {
		int i;
		for(i = 0; i < _layer_1.size(); i++){
			_layer_1.get(i).draw(canvas);
		}
		for(i = 0; i < _layer_4.size(); i++){
			_layer_4.get(i).draw(canvas);
		}
		
		for(i = 0; i < _layer_2.size(); i++){
			_layer_2.get(i).draw(canvas);
		}
		for(i = 0; i < _layer_3.size(); i++){
			_layer_3.get(i).draw(canvas);
		}
		if(_highScoreShowed){
			_banner.draw(canvas);
		}
		// Logs the ninja status every frame; a status not in the switch is logged as an empty
		// string.
		printNinjaStatus();
		_ninja.draw(canvas);
		
		if(_background0 != null){
			_background0.draw(canvas);
		}
		if(_background1 != null){
			_background1.draw(canvas);
		}
		_star.draw(canvas);
		_indSp.draw(canvas);
		_timer.draw(canvas);
		drawVtf(canvas);
		
	}
	public void drawVtf(Canvas canvas) {
		vtf.draw(canvas,"+20");
		// time++ yields the value before the increment, so the first call tests 1 and the
		// fifteenth tests 15 and calls setShow(false), then again at 30, 45 and so on.
		if (time++ % 15 == 0) {
			vtf.setShow(false);
		}
	}

	public void endGameDelayed() {
		// Enemies are cleared and the state set to GAME_OVER before the ninja falls; the score
		// message goes out 1000 ms later.
		removeAllEnemies();
		playSound(R.raw.die);
		this._status = GAME_OVER;
		this._ninja.falldown();
		Long score = getScore();
		Message endGameMsg = _handler.obtainMessage(1, score);
		_handler.sendMessageDelayed(endGameMsg, 1000);
	}
	
	public void gameOver(){
		// Sends message -1 with no score attached.
		_handler.sendEmptyMessage(-1);
	}

	/**
	 * 额外的碰撞操作
	 * @param enemy
	 * @param livable
	 */
	public void extraCollisionOp(Enemy enemy, boolean livable) {
		_collionResult.colExtraOp(enemy, livable,this);
	}
	public int getAddMScore() {
		return _addMScore;
	}


	public CacheFactory getCacheF() {
		return _cacheFactory;
	}
	
	public int[] getClimbStar() {
		return _indSp.getIndType();
	}
	
	public int[] getColStar() {
		return _colStar;
	}

	public  boolean getCollisionStar(){
		return _starCollision;
	}

	public float getCollisionX() {
		return _collisionX;
	}

	public float getCollisionY() {
		return _collisionY;
	}

	public int getCount() {
		return _indSp.getCount();
	}

	public List getEnemies(){
		return _enemies;
	}
	
	public Level getLevel() {
		return _level;
	}

	public LevelMng getLevelMng() {
		return _levelMng;
	}

	public Ninja getNinja(){
		return _ninja;
	}

	public Random getRandom(){
		return _randomSrc;
	}
	public void getRectWhenAvatar(RectF monsterR) {
		_indSp.getRectWhenAvatar(monsterR);
	}
	/**
	 * 如果游戏结束,_heightScore是不会增长的
	 * @return
	 */
	public long getScore(){
		// Each call changes the score, so calling it from two places in one frame counts twice.
		// In the falldown state the score is not added to.
		int ninjaStatus = _ninja.getStatus();
		// Nothing is added while the surface view is paused or the ninja is falling down.
		if(!GameSurfaceView.isPause && ninjaStatus != NinjaStatus.Falldown){
			long before = _heightScore;
			if (!isAddScore) {
				// The 20-point branch does not check the pause state; only the single-point step
				// does.
				if (game.get_status() != Game.GAME_PAUSE) {
				_heightScore++;
				}
				
			} else {
			
				_heightScore=_heightScore+20;
			
			}
			// Speed goes up each time the score passes a multiple of 2000.
			if(_heightScore / 2000 > before / 2000){
				_speed++;
			}
		}
		// Fires at most once per session, e.g. with a stored best of 1500 the first call that
		// returns 1501 shows the banner; scores of 1000 or less never trigger it.
		if(!_hasGetHighScore && !_highScoreShowed && _heightScore > 1000 && _heightScore > _bestScore){
			_hasGetHighScore = true;
			_highScoreShowed= true;
			showHighScore();
		}
		return _heightScore;
	}
	
	/**
	 * 返回最好成绩
	 * @return
	 */
	public long getBestScore(){
		// Goes through getScore, so asking for the best score also advances the current score.
		long score = getScore();
		_bestScore = score > _bestScore ? score : _bestScore; 
		return _bestScore;
	}

	public Star getStar(){
		return _star;
	}


	public float getYPosition(){
		return _yPosition;
	}

	public boolean hasSetHighScore(){
		return _hasGetHighScore;
	}

	public boolean highScoreShowed(){
		return _highScoreShowed;
	}

	public void init(Level level, Context context){
		// selectLevel must run before any other LevelMng getter, because each of them reads the
		// selected level.
		_levelMng.selectLevel(level);
		_level = level;
		_enemyFactory = new EnemyFactory();
		_cacheFactory = new CacheFactory(this, context);
		_levelMonsterProduce = _levelMng.getLevelMonsterProduce();
		
		_background = this._levelMng.getBackground();
        _background0 = this._levelMng.getBackground0();
        _background1 = this._levelMng.getBackground1();
		dialog = this._levelMng.getDialog();
		
		_border = this._levelMng.getBorder();

		_collionResult = this._levelMng.getCollsionResult();
		
		_ninja = new Ninja(context, this);

		IndicatorTypeAbstract[] indTypes = _levelMng.getIndTypes(context, this);
		// Replaces the shared static indicator on every init.
		_indSp = new IndicatorSprite(this, context, indTypes);
	}

	public boolean isAvatar() {
		return _indSp.isAvatar();
	}

	public void playSound(int music){
		_gameActivity.playSound(music);
	}

	/**
	 * The loop stops at the first enemy that is on screen (inScreen 0). Removing an item shifts
	 * the next one into index i, so i is stepped back to check it too.
	 */
	public void removeAllEnemies(){
		for(int i = 0; i < _enemies.size(); i++){
			Enemy enemy=(Enemy)_enemies.get(i);
			if(enemy.inScreen() == 0){
				break;
			}
			else if(enemy.inScreen() == -1){
				removeEnemy(enemy,false);
				i--;
			}
			else if(_enemies.get(i)instanceof Dart||_enemies.get(i) instanceof Thumb){  //飞出屏幕时一定要消失
				removeEnemy(enemy,false);
				i--;
			}
		}
	}
	
	/**
	 * Routes removal by the same Clothesline and ENEMY_IN_LAYER2 checks as addEnemy.
	 */
	public void removeEnemy(Enemy enemy, boolean livable){
		_enemies.remove(enemy);
		if(enemy instanceof Clothesline){
			_layer_1.remove(enemy);
		}else{ 
			_collisionList.remove(enemy);
			if(ENEMY_IN_LAYER2.contains(enemy.getClass()))//几种enemy在层2
			{
				_layer_2.remove(enemy);
			}
			else if(enemy instanceof Bird)
			{
				_layer_3.remove(enemy);
			}
		}
	}

	public void setColStar(int[] type) {
		_colStar = type;
	}
	
	public void setCollisionFirstTime() {
		_star.setCollisionFirstTime();
	}

	public void setCollsionStar(boolean _starCollision) {
		this._starCollision = _starCollision;
	}

	public void setHighScoreShowed(boolean highScoreShowed){
		_highScoreShowed = highScoreShowed;
	}

	public void setStepAfterJump() {
		_indSp.setStepAfterJump();
	}

	public void setYPosition(float yPosition){
		_yPosition = yPosition;
	}

	public void showHighScore(){
		_gameActivity.playSound(R.raw.record);
		// The banner is initialised, the screen cleared of enemies and the star told to
		// congratulate; calc stops spawning because getScore has already set _highScoreShowed.
		_banner.init();
		removeAllEnemies();
		_star.congratulations();
		_showOneTime = false;
	}
	
	public void starCol(int addMScore) {
		_starCollision = true;
		float x = _detector.getCollisionX();
		float y = _detector.getCollisionY();
		float yPosition = getYPosition();
		// Converts the detector's y into screen space, e.g. a collision at 500 with _yPosition 200
		// is stored as 300.
		y -= yPosition;
		setCollision(x, y, addMScore);
		_monsterScore += addMScore;
	}

	public void subYPosition(float y){
		_yPosition -= y;
	}

	private class LoadingThread implements Runnable{ 
		/**
		 * Runs on its own thread and fills fields of the enclosing Game, which calc, draw and
		 * reset read afterwards.
		 */
		Game game = Game.this;
		Context context = game.getContext();
		public void run(){
			
			_timer = new ScoreSprite(context,game);
			_star = new Star(game, context);
			_banner = new Banner(context, game);
			// getScore compares the running score against this value when deciding to show the
			// high-score banner.
			_bestScore = Preference.getBest(_gameActivity, _level);
		
			_layer_1 = new ArrayList<Sprite>(20);//层1用于放置绳子
			_layer_2 = new ArrayList<Sprite>(20);//层2用于放置ENEMY_IN_LAYER2中的敌人
			_layer_3 = new ArrayList<Sprite>(20);//层3用于放置其余的敌人
			_layer_4 = new ArrayList<Sprite>(20);//层4用于放置围墙
			_enemies = new ArrayList<Sprite>(40);//所有的enemy
			_collisionList = new ArrayList<Sprite>(20);
			_layer_1.add(_background);
			_layer_4.add(_border);
			
			_heightScore=0;
			_starCollision = false;
			_colStar = null;
			_highScoreShowed = false;
			_showOneTime = true;

			// Tells the handler the lists and sprites are ready.
			game._handler.sendEmptyMessage(2);
		}
	}
	
	/**
	 * Holds a single class, Eniment.
	 */
	public final static Set<Class> WHITE_LIST = new HashSet<Class>();
	static{
		
		WHITE_LIST.add(Eniment.class);
	}
	
	/**
	 * 这些类型的enemy属于层2
	 */
	public final static Set<Class> ENEMY_IN_LAYER2 = new HashSet<Class>();
	static{
		ENEMY_IN_LAYER2.add(Mammal.class);
		ENEMY_IN_LAYER2.add(Dart.class);
		ENEMY_IN_LAYER2.add(LgCity.class);
		ENEMY_IN_LAYER2.add(Flowerpot.class);
		ENEMY_IN_LAYER2.add(ShellCity.class);
		ENEMY_IN_LAYER2.add(Eniment.class);
		ENEMY_IN_LAYER2.add(BadguyCity.class);
		ENEMY_IN_LAYER2.add(Thumb.class);
	}

	/**
	 * Sets all four static click flags together; canNotClickFour clears them the same way.
	 */
	public static void canClickFour() {
		canClick_qipao = true;
		canClick_hulu = true;
		canClick_taozi = true;
		canClick_xiandan = true;
	}

	public static void canNotClickFour() {
		canClick_qipao = false;
		canClick_hulu = false;
		canClick_taozi = false;
		canClick_xiandan = false;
	}

	/**
	 * Static, so every Game instance and any class reading Game._indSp share the indicator created
	 * by the latest init.
	 */
	public static IndicatorSprite _indSp;
}
