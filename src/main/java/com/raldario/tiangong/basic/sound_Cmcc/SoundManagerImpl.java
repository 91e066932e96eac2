/*
 * Plays short effects through one SoundPool and looped background music through a MediaPlayer that
 * is created on first use, with one shared instance. The constructor starts a thread that loads
 * each listed raw effect into the pool and records its pool sample id in soundMap. playSoundEffect
 * looks up that sample id on the caller's thread and queues it on a single-thread executor, which
 * plays it at the current music-stream volume. Preference flags gate both effects and music, and
 * release frees everything and clears the instance.
 */
package com.raldario.tiangong.basic.sound_Cmcc;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.raldario.tiangong.game_Cmcc.Preference;
import com.raldario.tiangong_Cmcc.R;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoundManagerImpl implements SoundManager {
	private static SoundManagerImpl INSTANCE;
    /**
     * Static and single-threaded, so effects play one at a time in the order they were submitted;
     * release does not shut it down, so any later instance uses it too.
     */
    private static ExecutorService _soundExecutor = Executors.newSingleThreadExecutor();
    private float streamVolume; 
    private Context _ctx;
    protected SoundPool _soundPool;
    /**
     * Maps a raw resource id, as in MusicType, to the sample id that SoundPool.load returned; it
     * is a concurrent map because loadMusic writes from its own thread while playSoundEffect
     * reads.
     */
    private ConcurrentHashMap<Integer, Integer> soundMap;
    private MediaPlayer player;
	AudioManager audioManager;
    
    
    private SoundManagerImpl(Context context) {
           _ctx = context;
           // At most 8 effect streams play at once, all on the music stream type.
           _soundPool = new SoundPool(8,AudioManager.STREAM_MUSIC,100);
           audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
           soundMap = new ConcurrentHashMap<Integer, Integer>();
           // Loading runs off the caller's thread, so getInstance returns before the map is
           // filled.
           new Thread(new Runnable() {
			public void run() {
				loadMusic();
			}
        	}).start();
    }
    
    /**
     * Builds the instance on the first call, or on the first call after release; later calls
     * ignore the context they pass.
     */
    public static SoundManagerImpl getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (SoundManagerImpl.class) {
                INSTANCE = new SoundManagerImpl(context);
            }
        }
        return INSTANCE;
    }
    private void loadMusic(){
    	// Every effect loads with priority 1, and its key is the raw id, so callers never handle
    	// pool sample ids.
    	soundMap.put(R.raw.btn_click, _soundPool.load(_ctx,R.raw.btn_click,1));
        soundMap.put(R.raw.die, _soundPool.load(_ctx,R.raw.die,1));
        soundMap.put(R.raw.firecrackers, _soundPool.load(_ctx,R.raw.firecrackers,1));
        soundMap.put(R.raw.hit_badguy, _soundPool.load(_ctx,R.raw.hit_badguy,1));
        soundMap.put(R.raw.hit_balcony, _soundPool.load(_ctx,R.raw.hit_balcony,1));
        soundMap.put(R.raw.hit_bird, _soundPool.load(_ctx,R.raw.hit_bird,1));
        soundMap.put(R.raw.hit_dart, _soundPool.load(_ctx,R.raw.hit_dart,1));
        soundMap.put(R.raw.hit_flowerpot, _soundPool.load(_ctx,R.raw.hit_flowerpot,1));
        soundMap.put(R.raw.hit_mammal, _soundPool.load(_ctx,R.raw.hit_mammal,1));   
        soundMap.put(R.raw.jump, _soundPool.load(_ctx,R.raw.jump,1));   
        soundMap.put(R.raw.land, _soundPool.load(_ctx,R.raw.land,1));   
        soundMap.put(R.raw.record, _soundPool.load(_ctx,R.raw.record,1));   
        soundMap.put(R.raw.shell_off, _soundPool.load(_ctx,R.raw.shell_off,1));   
        soundMap.put(R.raw.shell_on, _soundPool.load(_ctx,R.raw.shell_on,1));   
        soundMap.put(R.raw.throw_dart, _soundPool.load(_ctx,R.raw.throw_dart,1));   
        soundMap.put(R.raw.trans_fireman, _soundPool.load(_ctx,R.raw.trans_fireman,1));  
        soundMap.put(R.raw.trans_fireman_fly, _soundPool.load(_ctx,R.raw.trans_fireman_fly,1)); 
        soundMap.put(R.raw.trans_stoneman, _soundPool.load(_ctx,R.raw.trans_stoneman,1));   
        soundMap.put(R.raw.trans_stoneman_run, _soundPool.load(_ctx,R.raw.trans_stoneman_run,1));   
        soundMap.put(R.raw.trans_waterman, _soundPool.load(_ctx,R.raw.trans_waterman,1));   
        soundMap.put(R.raw.trans_waterman_jump, _soundPool.load(_ctx,R.raw.trans_waterman_jump,1));
        soundMap.put(R.raw.kill_tianbing, _soundPool.load(_ctx,R.raw.kill_tianbing,1));
    }
    private void setMusic() {
         if (player == null) {
        	 // Created on the first playBackground call and kept, looping, until release sets it
        	 // back to null.
        	 player = MediaPlayer.create(_ctx, R.raw.background);
             player.setLooping(true);
         }
    }
    
	public void playBackground() {
		setMusic();
		// Starts only a fresh or paused player, so repeated calls do not restart the track; with
		// music disabled the player is still created.
		if(Preference.isMusicEnable() && !player.isPlaying())
			player.start();
	}

	/**
	 * Each call queues a runnable of its own.
	 */
	public void playSoundEffect(int id) {
		if(Preference.isSoundEnable()){
			SoundRunnable soundRunnable = new SoundRunnable();
			// The lookup happens now, so an effect whose entry is not in the map yet is dropped
			// rather than played later.
			soundRunnable.setMusicType(id);
			_soundExecutor.submit(soundRunnable);
		}
	}
	private void playSoundEffectImpl(int id){
        // Volume is read at each play, so a change to the music volume applies to the next effect;
        // the arguments are left and right volume, priority 1, no loop and rate 1.
        streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        _soundPool.play(id, streamVolume, streamVolume, 1, 0, 1f);
	}

	/**
	 * After INSTANCE is cleared, the next getInstance makes a new pool and loads every effect
	 * again.
	 */
	public void release() {
        _soundPool.release();
        soundMap.clear();
        if(player != null){
        	player.stop();
        	player.release();
        	player = null;
        }
        INSTANCE = null;
	}
	public void stopBackground() {
			// Pausing rather than stopping lets playBackground resume from the same position; the
			// player exists only if playBackground has run since the last release.
			if(player.isPlaying())
				player.pause();
	}
	class SoundRunnable implements Runnable {
	    private int musicType = 0;
	    public void run() {
	        // 0 marks a lookup miss from setMusicType.
	        if(musicType != 0){ 
	            playSoundEffectImpl(musicType);
	        }
	    }
	    public void setMusicType(int id){
	        // An id that is not loaded yet, or not listed, gives 0, so no sound plays.
	        Integer sample = soundMap.get(id);
	        musicType = sample == null ? 0 : sample;
	    }
	}
}
