/* Stand-in for AndEngine's Color: only the constant the game names; nothing is drawn, so it holds no value. */
package org.andengine.util.color;

public class Color {
	public static final Color BLACK = new Color();

	private Color() {
	}
}
