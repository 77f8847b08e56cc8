/*
 * Drives a freshly started game as a user would: it moves looper time with pass, touches the
 * render view in camera units, and then reads the game's private fields by reflection. Those
 * fields show which scene is up, which sprites are visible, which tile a button shows and how
 * often each counting sound stub has played. Intents the game starts are taken back one at a time
 * from the application's queue, so each button check consumes just the intent it caused. Most
 * tests first let 5.2 s pass to get from the splash to the menu.
 */
package com.zenlavex.marbelketupat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends GameHarness {

	/**
	 * Each call removes one started intent from the queue and returns its data URI; null means
	 * nothing more was started.
	 */
	private String nextOpened() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	private void back() {
		// Only a key-down is sent; the 0.1 s pass lets whatever the key handler posted run before
		// the test looks.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pass(0.1);
	}

	private void answerExitDialog(int button) {
		// Meant for the menu, where back opens the exit dialog whose button is then clicked.
		back();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		pass(0.1);
	}

	private boolean musicPlaying() {
		// A null track counts as silent, so the check also holds before any music was set.
		Music music = field(game, "currentPlaying");
		return music != null && this.<Boolean>field(music, "mPlaying");
	}

	@Test
	public void gameStartsOnSplashWithSeededSettingsThenMenuWithLoopingMusic() {
		DataSourceSound ds = new DataSourceSound(game);
		ds.open();
		assertTrue(ds.getSound().isSound());
		assertEquals(0, ds.getSound().getBest_score());
		assertTrue(game.getEngine().isRunning());
		assertNotNull(game.getSoundTouch());
		assertNotNull(game.getSoundRight());
		assertNotNull(game.getSoundFinish());
		assertNotNull(game.getSoundWrong());

		// At 4.8 s the splash is still shown and at 5.2 s the menu is, so the switch falls between
		// the two marks that toMenu relies on.
		pass(4.8);
		assertSame(field(game, "scene_splash"), shown());
		pass(0.4);
		assertSame(field(game, "scene_menu"), shown());
		assertEquals(EnumScene.s_menu, game.s_current);
		Music music = field(game, "currentPlaying");
		assertEquals("music/play.ogg", field(music, "mAssetPath"));
		assertTrue(musicPlaying());
		assertTrue(field(music, "mLooping"));
	}

	@Test
	public void menuButtonsOpenStorePagesCreditsAndLearning() {
		toMenu();
		Object menu = field(game, "scene_menu");
		press(menu, "spriteBtnRate");
		// Each store or web button starts an intent without leaving the menu, so the next press
		// still finds its sprite.
		assertEquals("market://details?id=com.zenlavex.marbelketupat", nextOpened());
		press(menu, "spriteBtnGameLain");
		assertEquals("market://search?q=pub:Example+Publisher", nextOpened());

		press(menu, "spriteBtnPembuat");
		assertEquals(EnumScene.s_info, game.s_current);
		// The credits panel shows while the play button is hidden, and back hides the panel again.
		assertTrue(field(field(menu, "spritePanelInfo"), "mVisible"));
		assertFalse(field(field(menu, "spriteBtnBermain"), "mVisible"));
		press(menu, "spriteBtnVisit");
		assertEquals("http://www.studio.example", nextOpened());
		press(menu, "spriteBtnBack");
		assertEquals(EnumScene.s_menu, game.s_current);
		assertFalse(field(field(menu, "spritePanelInfo"), "mVisible"));

		press(menu, "spriteBtnBelajar");
		assertEquals(EnumScene.s_belajar, game.s_current);
		assertSame(field(game, "scene_belajar"), shown());
	}

	@Test
	public void musicButtonMutesSavesAndTheSettingSurvivesARestart() {
		toMenu();
		Object menu = field(game, "scene_menu");
		// The touch count is taken before the press because muting plays no touch sound, while
		// unmuting below plays one.
		int touches = plays("soundTouch");
		press(menu, "spriteBtnMusic");
		assertEquals(touches, plays("soundTouch"));
		assertFalse(musicPlaying());
		// Tile 1 of the music button marks music off, tile 0 marks it on.
		assertEquals(1, (int) field(field(menu, "spriteBtnMusic"), "mCurrentTileIndex"));
		DataSourceSound ds = new DataSourceSound(game);
		ds.open();
		assertFalse(ds.getSound().isSound());

		// The activity is destroyed and rebuilt, so the muted state on the new menu can only come
		// from the saved row.
		restart();
		toMenu();
		menu = field(game, "scene_menu");
		assertFalse(musicPlaying());
		assertEquals(1, (int) field(field(menu, "spriteBtnMusic"), "mCurrentTileIndex"));
		touches = plays("soundTouch");
		press(menu, "spriteBtnMusic");
		assertEquals(touches + 1, plays("soundTouch"));
		assertTrue(musicPlaying());
		assertEquals(0, (int) field(field(menu, "spriteBtnMusic"), "mCurrentTileIndex"));
		// The data source opened before the restart still reads the row saved after it.
		assertTrue(ds.getSound().isSound());
	}

	@Test
	public void pressDraggedOffAButtonAndReleasedDoesNothing() {
		toMenu();
		Object button = field(field(game, "scene_menu"), "spriteBtnBermain");
		// (380, 350) lies on spriteBtnBermain: the down lights it with tile 1, and moving to (700,
		// 200) off the button turns it back to tile 0.
		touch(MotionEvent.ACTION_DOWN, 380, 350);
		assertEquals(1, (int) field(button, "mCurrentTileIndex"));
		touch(MotionEvent.ACTION_MOVE, 700, 200);
		assertEquals(0, (int) field(button, "mCurrentTileIndex"));
		// Releasing away from the button fires nothing, and after 0.5 s the menu is still shown.
		touch(MotionEvent.ACTION_UP, 700, 200);
		pass(0.5);
		assertEquals(EnumScene.s_menu, game.s_current);
		assertSame(field(game, "scene_menu"), shown());

		// A later press on empty space, dragged onto that button, neither lights nor fires it.
		touch(MotionEvent.ACTION_DOWN, 700, 200);
		touch(MotionEvent.ACTION_MOVE, 380, 350);
		assertEquals(0, (int) field(button, "mCurrentTileIndex"));
		touch(MotionEvent.ACTION_UP, 380, 350);
		pass(0.5);
		assertEquals(EnumScene.s_menu, game.s_current);
	}

	@Test
	public void backKeyClosesCreditsAndOnTheMenuAsksBeforeLeaving() {
		toMenu();
		press(field(game, "scene_menu"), "spriteBtnPembuat");
		// Back on the credits returns to the menu without a dialog.
		back();
		assertEquals(EnumScene.s_menu, game.s_current);

		// Neutral closes the dialog and leaves the activity running.
		answerExitDialog(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
		assertFalse(game.isFinishing());

		// Positive opens the app's own store page.
		answerExitDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.zenlavex.marbelketupat", nextOpened());

		// With checkActivities on, an intent that no activity resolves fails to start, as the
		// store page does here, and the game shows this toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		answerExitDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Maaf, tidak ada koneksi Internet", ShadowToast.getTextOfLatestToast());

		// Negative finishes the activity.
		answerExitDialog(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void backKeyFromPlayLearningAndResultGoesToTheMenu() {
		toMenu();
		Object menu = field(game, "scene_menu");
		press(menu, "spriteBtnBermain");
		back();
		assertEquals(EnumScene.s_menu, game.s_current);
		press(menu, "spriteBtnBelajar");
		back();
		assertEquals(EnumScene.s_menu, game.s_current);
		press(menu, "spriteBtnBermain");
		// 63 s covers a whole round, so the play scene ends in the result.
		pass(63);
		assertEquals(EnumScene.s_result, game.s_current);
		back();
		assertEquals(EnumScene.s_menu, game.s_current);
		assertSame(menu, shown());
	}

	@Test
	public void leavingTheAppPausesMusicAndEngineAndComingBackResumesThem() {
		pass(2);
		// Paused 2 s in, while the splash is still up.
		controller.pause();
		assertFalse(game.getEngine().isRunning());
		assertFalse(musicPlaying());
		// Ten paused seconds leave the splash where it was, since a stopped engine does not tick.
		pass(10);
		assertEquals(EnumScene.s_splash, game.s_current);

		controller.resume();
		assertTrue(game.getEngine().isRunning());
		assertTrue(musicPlaying());
		// 2 s before the pause plus 3.5 s after it pass the 5.2 s splash, so only the time the
		// engine runs counts.
		pass(3.5);
		assertEquals(EnumScene.s_menu, game.s_current);
	}

	@Test
	public void bannerShowsOnMenuAndResultHidesOnPlayAndLearningAndReloads() {
		View banner = field(game, "adview");
		toMenu();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// The reload timer exists once the menu is reached.
		Object timer = field(game, "timerAdsBanner");
		assertNotNull(timer);

		Object menu = field(game, "scene_menu");
		press(menu, "spriteBtnBelajar");
		assertEquals(View.INVISIBLE, banner.getVisibility());
		back();
		assertEquals(View.VISIBLE, banner.getVisibility());
		press(menu, "spriteBtnBermain");
		assertEquals(View.INVISIBLE, banner.getVisibility());
		pass(63);
		assertEquals(View.VISIBLE, banner.getVisibility());

		// 68 s in: the banner was reloaded at 25 s and 50 s, and each answer restarted the timer.
		assertFalse(field(timer, "mTimerCallbackTriggered"));
		assertTrue(this.<Float>field(timer, "mTimerSecondsElapsed") < 25);
	}
}
