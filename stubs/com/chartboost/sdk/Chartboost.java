/*
 * Stand-in for the Chartboost SDK (not served by any registry here; ad services are not rebuilt). It shows no ads
 * and opens no interstitial, so it never takes the back key.
 */
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
	private static final Chartboost sSharedChartboost = new Chartboost();

	public static Chartboost sharedChartboost() {
		return sSharedChartboost;
	}

	public void onCreate(final Activity pActivity, final String pAppId, final String pAppSignature,
			final Object pDelegate) {
	}

	public void showInterstitial() {
	}

	public void startSession() {
	}

	public void onStart(final Activity pActivity) {
	}

	public void onStop(final Activity pActivity) {
	}

	public void onDestroy(final Activity pActivity) {
	}

	/** @return true only while an interstitial of its own is open: never, here. */
	public boolean onBackPressed() {
		return false;
	}
}
