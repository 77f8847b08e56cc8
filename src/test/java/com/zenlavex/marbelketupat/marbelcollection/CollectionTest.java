/*
 * Tests the collection part of the app. It checks the splash, which plays two sounds through
 * MusicMan, swaps its background and then opens the collection list. It also checks that list,
 * whose icons start store pages or the game. The splash test watches MusicMan's static player by
 * reflection to see each sound start and the one before it released, polling in real time because
 * the splash does not advance with the looper alone.
 */
package com.zenlavex.marbelketupat.marbelcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenlavex.marbelketupat.MarbelKetupat;
import com.zenlavex.marbelketupat.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

	/** Waits in real time, with the main looper running, for a condition of the splash's own thread. */
	private static void await(BooleanSupplier condition, long milliseconds) throws InterruptedException {
		// Polls every 50 ms, so a 2000 ms limit allows about 40 checks before the assertion fails.
		for (long waited = 0; !condition.getAsBoolean(); waited += 50) {
			assertTrue("timed out", waited < milliseconds);
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static MediaPlayer player() {
		return ReflectionHelpers.getStaticField(MusicMan.class, "player");
	}

	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Both events share one timestamp at (5, 5) inside the view; the idle then runs the
			// click that the view posts after the up.
			MotionEvent event = MotionEvent.obtain(now, now, action, 5, 5, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void splashPlaysBothSoundsSwapsItsBackgroundThenOpensTheCollection() throws Exception {
		// Gives every data source 200 ms of media info, without which the shadow player has no
		// info for the raw sounds.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
		SplashMarbelCollection splash = Robolectric.buildActivity(SplashMarbelCollection.class).setup().get();
		View layout = splash.findViewById(R.id.linearSplash);
		assertEquals(R.drawable.zenlavex, shadowOf(layout.getBackground()).getCreatedFromResId());
		await(() -> player() != null, 2000);
		MediaPlayer first = player();
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());

		// A new player object means the second sound started; MusicMan released the first one,
		// which is now in the END state.
		await(() -> player() != first, 8000);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		await(() -> shadowOf(layout.getBackground()).getCreatedFromResId() == R.drawable.loading, 1000);
		// Even with the second background shown, no activity has been started yet.
		assertNull(nextStarted(splash));

		await(splash::isFinishing, 8000);
		assertEquals(MarbelCollection.class.getName(), nextStarted(splash).getComponent().getClassName());
	}

	@Test
	public void collectionIconsOpenTheirStorePagesAndTheTopRowOpensTheGame() {
		MarbelCollection collection = Robolectric.buildActivity(MarbelCollection.class).setup().get();
		ListView list = collection.findViewById(R.id.listView1);
		// 16 rows of icons.
		assertEquals(16, list.getAdapter().getCount());

		// The second icon of row 1 opens another app's store page.
		ImageView icon = list.getChildAt(1).findViewById(R.id.imageView2);
		assertEquals(R.drawable.marbel_43, shadowOf(icon.getDrawable()).getCreatedFromResId());
		tap(icon);
		assertEquals("market://details?id=com.zenlavex.marbelmewarnai", nextStarted(collection).getDataString());

		// The first icon of row 0 opens the game activity itself.
		tap(list.getChildAt(0).findViewById(R.id.imageView1));
		assertEquals(MarbelKetupat.class.getName(), nextStarted(collection).getComponent().getClassName());
	}

	@Test
	public void emptySlotOfTheLastRowIsInvisibleAndNotClickable() {
		MarbelCollection collection = Robolectric.buildActivity(MarbelCollection.class).setup().get();
		ListView list = collection.findViewById(R.id.listView1);
		// setSelection scrolls the last row into view; rows are child views only while visible, so
		// its child index is 15 minus the first visible position.
		list.setSelection(15);
		shadowOf(Looper.getMainLooper()).idle();
		View row = list.getChildAt(15 - list.getFirstVisiblePosition());
		ImageView filled = row.findViewById(R.id.imageView2);
		ImageView empty = row.findViewById(R.id.imageView3);
		assertEquals(R.drawable.marbel_41, shadowOf(filled.getDrawable()).getCreatedFromResId());
		assertEquals(View.INVISIBLE, empty.getVisibility());
		assertFalse(empty.isClickable());
		// Tapping the hidden slot starts nothing.
		tap(empty);
		assertNull(nextStarted(collection));
	}
}
