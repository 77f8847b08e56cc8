/*
 * Checks that upgrading the database from version 1 to 2 discards a changed settings row and seeds
 * the defaults again.
 */
package com.zenlavex.marbelketupat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {
	@Test
	public void upgradeDropsTheSavedRowAndSeedsTheDefaultsAgain() {
		Context context = RuntimeEnvironment.getApplication();
		DataSourceSound ds = new DataSourceSound(context);
		ds.open();
		PojoSoundScore saved = ds.getSound();
		saved.setSound(false);
		saved.setBest_score(300);
		assertTrue(ds.updateSound(saved));

		DbHelper helper = new DbHelper(context);
		// The row was set to music off and 300 first, so reading music on and 0 through the
		// earlier data source shows the reset.
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
		PojoSoundScore reset = ds.getSound();
		assertTrue(reset.isSound());
		assertEquals(0, reset.getBest_score());
	}
}
