/* Stand-in for AndEngine's SoundManager: a plain holder, as the audio device is not rebuilt. */
package org.andengine.audio.sound;

public class SoundManager {
}
