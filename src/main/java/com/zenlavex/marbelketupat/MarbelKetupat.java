/*
 * Runs the game as an AndEngine activity with a 1024x768 landscape camera. At startup it loads
 * four sound effects and the splash scene, then builds the menu, learning, play and result scenes
 * on the UI thread. Each scene switch goes through `sceneChange`: it shows the splash, unloads the
 * old scene and loads the new one in an `AsyncTask`, then sets the engine scene and `s_current`.
 * `s_current` routes touch and back-key events, and a `DataSourceSound` opened in `onCreate`
 * supplies the sound setting and is shared with the menu and result scenes.
 */
package com.zenlavex.marbelketupat;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MarbelKetupat extends SimpleBaseGameActivity implements IOnSceneTouchListener,AdListener{
	private Camera mCamera;

	/**
	 * The single background track: `play()` releases it before making a new one, while `stopMusic`
	 * and `replayMusic` pause and resume it.
	 */
	private Music currentPlaying;
	private Sound soundTouch;
	private Sound soundRight;
	private Sound soundFinish;
	private Sound soundWrong;

	private FrameLayout frameLayout;
	private AdView adview;
	private Chartboost cb;

	private String MY_ADS_ID = "YOUR_ADMOB_PUBLISHER_ID";
	/**
	 * Top and bottom banner positions, both centred horizontally, chosen by `setVisibleAds`.
	 */
	private final FrameLayout.LayoutParams adsTopLayoutParams =
			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER_HORIZONTAL|Gravity.TOP);
	private final FrameLayout.LayoutParams adsBottomLayoutParams =
			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
	/**
	 * Created on the first received banner and reset on later ones, so only one reload timer is
	 * registered.
	 */
	private TimerHandler timerAdsBanner;
	private TimerHandler timerAdsInterstitial;




	private SceneSplashKetupat scene_splash;
	private SceneMenuKetupat scene_menu;
	private ScenePlayKetupat scene_play;
	private SceneResultKetupat scene_result;
	private SceneBelajarKetupat scene_belajar;

	private DataSourceSound ds;
	/**
	 * Read by `play` and `replayMusic` for the sound flag, so it must be loaded before any music
	 * starts.
	 */
	public PojoSoundScore pojoSoundScore;

	/**
	 * Null until the first `sceneChange` finishes, so touches and back presses before then match
	 * no branch.
	 */
	public EnumScene s_current;

	private int level;
	private int score;

	//AlertDialog
	private AlertDialog.Builder alert ;


	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		// `exitBuilder` later replaces the title, icon, message, positive and negative buttons set
		// here before showing this builder.
		alert = new AlertDialog.Builder(this);

		alert.setTitle("Marbel Ketupat");
		alert.setMessage("Yakin Akan Keluar ?");
		alert.setIcon(R.drawable.ic_launcher);
		alert.setPositiveButton("Ya", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog,int which){
				MarbelKetupat.this.finish();
				System.exit(0);
			}
		});
		alert.setNegativeButton("Tidak", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog,int which){
			}
		});

		// The database stays open until onDestroy, and the same ds is passed to the menu and
		// result scenes.
		ds = new DataSourceSound(this);
		// Must come before `getSound`, since `database` is set only in `open()`.
		ds.open();
		pojoSoundScore = ds.getSound();


		//Chartboost
		cb = Chartboost.sharedChartboost();
		String appId = "YOUR_CHARTBOOST_APP_ID";
		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		cb.onCreate(this, appId, appSignature, null);
		cb.showInterstitial();

	}
	@Override
	protected void onStart()
	{
		super.onStart();

		cb.startSession();  // notify the beginning of a user session
		cb.onStart(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		cb.onStop(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		cb.onDestroy(this);
		ds.close();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// These camera units are the world coordinates for every scene, and `FillResolutionPolicy`
		// stretches them to fill the screen.
		mCamera = new Camera(0, 0, 1024, 768);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), this.mCamera);
		// Both flags must be enabled for the engine's music and sound managers used in
		// `onCreateResources` and `play`.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		// The info state shares the menu scene, so its touches also go to `scene_menu`. Returning
		// false leaves the event unconsumed.
		if(s_current == EnumScene.s_menu )scene_menu.event(pSceneTouchEvent);
		else if(s_current == EnumScene.s_info )scene_menu.event(pSceneTouchEvent);
		else if(s_current == EnumScene.s_belajar )scene_belajar.event(pSceneTouchEvent);
		else if(s_current == EnumScene.s_play )scene_play.event(pSceneTouchEvent);
		else if(s_current == EnumScene.s_result )scene_result.event(pSceneTouchEvent);

		return false;
	}

	


	@Override
	protected void onCreateResources() {

		// Asset names below resolve under `assets/music/`.
		MusicFactory.setAssetBasePath("music/");
		SoundFactory.setAssetBasePath("music/"); 

		// A failed load is only logged, leaving that `Sound` field null for its getter to return.
		try {
			soundTouch = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "touch.ogg");
			soundRight = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "right.ogg");
			soundFinish = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "finish.ogg");
			soundWrong = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "wrong.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Only the splash is loaded here so it can be shown while the other scenes are built.
		scene_splash = new SceneSplashKetupat(this);
		scene_splash.load();
	}

	@Override
	protected Scene onCreateScene() {

		// The other scenes are built on the UI thread after this returns, so they stay null until
		// that `Runnable` runs.
		scene_splash.initScene();  
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				scene_menu = new SceneMenuKetupat(MarbelKetupat.this,ds);
				scene_belajar = new SceneBelajarKetupat(MarbelKetupat.this);
				scene_play = new ScenePlayKetupat(MarbelKetupat.this);
				scene_result = new SceneResultKetupat(MarbelKetupat.this,ds);

				scene_menu.initScene();
				scene_belajar.initScene();
				scene_play.initScene();
				scene_result .initScene();
			}
		});

		return scene_splash;
	}

	//===============================================
	// Public method

	public void sceneChange(final EnumScene cur, final EnumScene to) {

		// The splash is shown and `s_current` set to `s_splash` for the whole switch. Touches are
		// therefore dropped and back presses do nothing until `onPostExecute` sets the target.
		mEngine.setScene(scene_splash);
		s_current = EnumScene.s_splash;
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// An `AsyncTask` must be executed on the UI thread, and `cur` and `to` arrive as
				// `params[0]` and `params[1]`.
				new asyntaskMainActivity().execute(cur,to);
			}
		});


	}    


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean f =false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Chartboost handles back first, and scene logic runs only when it returns false. In
			// the info state the key calls `toogleInfo(false)` on the menu instead of changing
			// scene.
			if(!cb.onBackPressed()) {
				if (s_current == EnumScene.s_info)scene_menu.toogleInfo(false);
				else if(s_current == EnumScene.s_menu)exitBuilder();
				else if(s_current == EnumScene.s_play)sceneChange(s_current, EnumScene.s_menu);
				else if(s_current == EnumScene.s_belajar)sceneChange(s_current, EnumScene.s_menu);
				else if(s_current == EnumScene.s_result)sceneChange(s_current, EnumScene.s_menu);
			}
			// The back key is always consumed, so leaving the app happens only through the dialog.
			f = true;
		} else {
			f = super.onKeyDown(keyCode, event);
		}

		return f;
	}

	/**
	 * Turns the shared builder into an exit prompt: the positive button opens the store listing,
	 * the neutral button dismisses, and the negative button finishes the activity.
	 */
	public void exitBuilder(){

		alert.setTitle("Marbel Puzzle Ketupat");
		alert.setIcon(R.drawable.ic_launcher);
		alert.setMessage("Bantu Kami Mengembangkan Aplikasi Ini");
		alert.setPositiveButton("Rate Sekarang", new DialogInterface.OnClickListener() {	
			public void onClick(DialogInterface dialog, int which) {
				Uri uri=Uri.parse("market://details?id="+ getApplicationContext().getPackageName());
				Intent goToMarket=new Intent(Intent.ACTION_VIEW, uri);
				// `NEW_TASK` is needed because the intent starts from the application context, not
				// an activity.
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// If no app handles the `market:` scheme, `startActivity` throws
				// `ActivityNotFoundException` and a toast is shown instead.
				try {
					getApplicationContext().startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(),
							"Maaf, tidak ada koneksi Internet", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		alert.setNeutralButton("Batal", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		alert.setNegativeButton("Nanti Saja", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				MarbelKetupat.this.finish();
			}
		});
		alert.show();

	}


	private class asyntaskMainActivity extends AsyncTask<EnumScene, String, EnumScene> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected EnumScene doInBackground(EnumScene... params) {
			// Runs off the UI thread: it unloads the scene being left, then loads the target, all
			// while the splash is displayed.
			if(params[0] == EnumScene.s_menu){
				Log.w("play ccene", "play menu unload "+s_current);
				scene_menu.unload();

			}
			else if(params[0] == EnumScene.s_play){
				Log.w("play ccene", "play scene unload 1");
				scene_play.unload();
				Log.w("play ccene", "play scene unload 2");

			}
			else if(params[0] == EnumScene.s_result)scene_result.unload();
			else if(params[0] == EnumScene.s_belajar)scene_belajar.unload();


			// The banner stays at the bottom and is shown on menu and result, hidden on play and
			// learning.
			if(params[1] == EnumScene.s_menu){
				scene_menu.load();
				setVisibleAds(true,false);
			}
			else if(params[1] == EnumScene.s_play){
				Log.w("play ccene", "play scene load1");
				scene_play.load();
				Log.w("play ccene", "play scene load2");

				setVisibleAds(false, false);
			}
			else if(params[1] == EnumScene.s_result){
				scene_result.load();
				setVisibleAds(true,false);
			}
			else if(params[1] == EnumScene.s_belajar){
				scene_belajar.load();
				setVisibleAds(false,false);
			}
			// This value reaches `onPostExecute` on the UI thread.
			return params[1];
		}
		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
		}
		@Override
		protected void onPostExecute(EnumScene result) {
			super.onPostExecute(result);
			// The engine scene changes only after loading completes, and `s_current` is updated
			// last.
			if(result == EnumScene.s_play){
				mEngine.setScene(scene_play);
				Log.w("play ccene", "play scene");
			}
			else if(result == EnumScene.s_belajar) {
				mEngine.setScene(scene_belajar);
				// The learning scene's animation starts only once that scene is on screen.
				scene_belajar.startAnimation();
				Log.w("play ccene", "play belajar");
			}
			else if(result == EnumScene.s_menu) { 
				mEngine.setScene(scene_menu);
				Log.w("play ccene", "play menu");
				// Music is created only when no track exists, so returning to the menu does not
				// restart it.
				if(currentPlaying==null)play("play.ogg",true);
			}
			else if(result == EnumScene.s_result) mEngine.setScene(scene_result);
			s_current = result;
		}
	}

	//========================================================

	public Sound getSoundTouch(){
		return soundTouch;
	}

	public Sound getSoundRight(){
		return soundRight;

	}

	public Sound getSoundFinish(){
		return soundFinish;

	}

	public Sound getSoundWrong(){
		return soundWrong;

	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void stopMusic(){
		// Pausing keeps the track so `replayMusic` can resume it; only `play()` releases it.
		if(currentPlaying!=null)currentPlaying.pause();   
	}

	public void replayMusic(){
		// With sound off nothing plays. With sound on and no track yet, for example the first
		// resume after launch, `play("play.ogg", true)` creates one.
		if(pojoSoundScore.isSound()){

			if(currentPlaying!=null){
				currentPlaying.play();
				currentPlaying.setLooping(true);
				currentPlaying.setVolume(0.6f);
			}else{ 
				play("play.ogg", true);   
			}
		}
	}

	/**
	 * The engine is started only if it is stopped, so repeated resumes do not start it twice.
	 */
	protected synchronized void onResume() {
		super.onResume();
		replayMusic();
		if(this.mEngine.isRunning() == false)this.mEngine.start();
	}
	public synchronized void onResumeGame() {
		super.onResumeGame();
		if(this.mEngine.isRunning() == false)this.mEngine.start();
	}

	protected void onPause() {
		super.onPause();
		stopMusic();
		if(this.mEngine.isRunning() == true)this.mEngine.stop();
	}
	public synchronized void onPauseGame() {
		super.onPauseGame();
		if(this.mEngine.isRunning() == true)this.mEngine.stop();
	}

	public void play(final String name,boolean looping){ 
		MusicFactory.setAssetBasePath("music/");   

		// Releasing the previous track first keeps a single `Music` instance alive.
		if(currentPlaying != null)currentPlaying.release(); 
		try {     
			currentPlaying = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, name);
			currentPlaying.setVolume(0.6f);  
		} catch (IOException e) {    
			e.printStackTrace();   
		}finally{
			// Playback starts only when the stored sound setting is on; otherwise the new track
			// waits for `replayMusic`.
			if(pojoSoundScore.isSound() ){ 
				currentPlaying.play();  
				currentPlaying.setLooping(looping);
			}
		}    
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	@Override
	protected void onSetContentView() {
		// Views added later draw on top, so the banner overlays the render surface.
		this.frameLayout = new FrameLayout(this);


		FrameLayout.LayoutParams frameLayoutLayoutParams =
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
						FrameLayout.LayoutParams.FILL_PARENT);

		this.adview= new AdView(this, AdSize.BANNER, MY_ADS_ID);
		this.adview.setAdListener(this);
		this.adview.loadAd(new AdRequest());
		this.adview.setLayoutParams(adsBottomLayoutParams);



		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The render surface is created here because this method replaces the base class's content
		// view with the frame layout.
		this.mRenderSurfaceView.setRenderer(mEngine, this);

		FrameLayout.LayoutParams surfaceViewLayoutParams =
				new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams)SimpleBaseGameActivity.createSurfaceViewLayoutParams());

		this.frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		this.frameLayout.addView(this.adview);



		this.setContentView(this.frameLayout, frameLayoutLayoutParams);

	}

	/**
	 * `s` chooses visible or invisible and `top` chooses the position. It is posted to the UI
	 * thread because `doInBackground` calls it.
	 */
	public void setVisibleAds(final boolean s,final boolean top){

		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(adview != null)
				{
					if(top)adview.setLayoutParams(adsTopLayoutParams);
					else adview.setLayoutParams(adsBottomLayoutParams);

					if(s)adview.setVisibility(View.VISIBLE);
					else adview.setVisibility(View.INVISIBLE);
				}
			}
		});
	}





	@Override
	public void onDismissScreen(Ad arg0) {
	}
	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) { 
		// A failed banner request is retried at once with a new request.
		if(arg0 == adview)adview.loadAd(new AdRequest());
	}
	@Override
	public void onLeaveApplication(Ad arg0) {
	}       
	@Override 
	public void onPresentScreen(Ad arg0) {
	}
	@Override
	public void onReceiveAd(Ad arg0) {

		if(arg0 == adview){
			// Cycle: an ad arrives and the timer counts 25 seconds, then a reload runs and the
			// next arrival resets the timer for another 25 seconds.
			if(timerAdsBanner==null){
				// reload the banner every 25 seconds
	    		timerAdsBanner = new TimerHandler(25.0f, new ITimerCallback() 
	    		{
	    		    @Override
	    		    public void onTimePassed(final TimerHandler pTimerHandler) 
	    		    {
	    		    	MarbelKetupat.this.runOnUiThread(new Runnable() {
	    					@Override
	    					public void run() { 
	    						// `loadAd` runs on the UI thread, while the timer callback runs on
	    						// the engine's update thread.
	    						adview.loadAd(new AdRequest());
	    					}
	    		    	});
	    		    }
	    		}); 
				// Registered with the engine, so the countdown advances only while the engine runs
				// and halts when `onPause` stops it.
				if(mEngine != null && timerAdsBanner != null)mEngine.registerUpdateHandler(timerAdsBanner); 
			}else{
				timerAdsBanner.reset();
			}
		}
	}            
}
