/* Stand-in for AndEngine's MusicManager: a plain holder, as the audio device is not rebuilt. */
package org.andengine.audio.music;

public class MusicManager {
}
