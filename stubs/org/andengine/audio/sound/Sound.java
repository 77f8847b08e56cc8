/* Stand-in for AndEngine's Sound: a short sound from the assets. No device plays it; it counts its plays. */
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	public void play() {
		mPlayCount++;
	}
}
