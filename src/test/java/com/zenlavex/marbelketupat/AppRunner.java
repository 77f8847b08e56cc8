package com.zenlavex.marbelketupat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app in its host, Robolectric, as the system would; a runner, not a test: it asserts nothing. It
 * builds the launcher activity, or the one named by -Dapp.activity (relative to this package), runs the main
 * looper for -Dapp.seconds in step with real time, starts each activity the app asks for and prints the log and
 * the activity on top.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
	private static final long STEP_MILLISECONDS = 20;

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		// The device's part: media info for every sound, as a device has codecs.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
		String name = System.getProperty("app.activity", "marbelcollection.SplashMarbelCollection");
		long seconds = Long.getLong("app.seconds", 11);

		ActivityController<? extends Activity> top = start(new Intent().setComponent(
				new ComponentName(RuntimeEnvironment.getApplication(), getClass().getPackage().getName() + "." + name)));
		for (long elapsed = 0; elapsed < seconds * 1000; elapsed += STEP_MILLISECONDS) {
			Thread.sleep(STEP_MILLISECONDS);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLISECONDS));
			Intent next;
			while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				if (next.getComponent() == null) {
					System.out.println("Asked Android to open " + next.getData());
					continue;
				}
				top.pause().stop();
				if (top.get().isFinishing()) {
					top.destroy();
				}
				top = start(next);
			}
		}
		Activity activity = top.get();
		System.out.println("On top: " + activity.getClass().getSimpleName()
				+ (activity instanceof MarbelKetupat ? ", scene " + ((MarbelKetupat) activity).s_current : ""));
	}

	private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
		System.out.println("Starting " + intent.getComponent().getClassName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup();
	}
}
