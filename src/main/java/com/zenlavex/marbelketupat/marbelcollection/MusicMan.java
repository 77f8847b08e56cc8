package com.zenlavex.marbelketupat.marbelcollection;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound at a time; starting another releases the one before.
 */
public class MusicMan {
	private static MediaPlayer player;

	public static void start(Context context, int resId) {
		if (player != null) player.release();
		player = MediaPlayer.create(context, resId);
		player.start();
	}
}
