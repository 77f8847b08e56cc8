package com.zenlavex.marbelketupat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Starts the game as its user does and drives it with time and fingers on its render view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
	protected ActivityController<MarbelKetupat> controller;
	protected MarbelKetupat game;
	private final PausedExecutorService background = new PausedExecutorService();

	@Before
	public void startGame() {
		ShadowPausedAsyncTask.overrideExecutor(background);
		controller = Robolectric.buildActivity(MarbelKetupat.class).setup();
		game = controller.get();
	}

	@After
	public void stopBackground() {
		background.shutdownNow();
	}

	/** Lets the main looper's clock run, with the background tasks done as they come. */
	protected void pass(double seconds) {
		for (long ms = 0; ms < seconds * 1000; ms += 16) {
			background.runAll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Leaves the game for good and starts it again, as after the user closed it. */
	protected void restart() {
		controller.pause().stop().destroy();
		startGame();
	}

	protected Object shown() {
		return field(game.getEngine(), "mScene");
	}

	protected void toMenu() {
		pass(5.2);
	}

	/** A finger at (x, y) in camera units, 1024x768 stretched over the render view. */
	protected void touch(int action, float x, float y) {
		View view = field(game, "mRenderSurfaceView");
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 1024f, y * view.getHeight() / 768f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps a scene's button at its centre and lets the scene change. */
	protected void press(Object scene, String button) {
		Object sprite = field(scene, button);
		tap(this.<Float>field(sprite, "mX") + 10, this.<Float>field(sprite, "mY") + 10);
		pass(0.1);
	}

	/** How often one of the game's sounds has played. */
	protected int plays(String sound) {
		return field(field(game, sound), "mPlayCount");
	}

	protected static <T> T field(Object object, String name) {
		return ReflectionHelpers.getField(object, name);
	}
}
