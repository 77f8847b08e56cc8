/*
 * Stand-in for AndEngine's Music: a long track from the assets. No device plays it; it keeps the state a player
 * would have: playing or paused, and looping.
 */
package org.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;

	Music(final String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	/** No device plays it, so there is no loudness to keep. */
	public void setVolume(final float pVolume) {
	}

	public void release() {
		mPlaying = false;
	}
}
