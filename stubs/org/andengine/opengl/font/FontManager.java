/* Stand-in for AndEngine's FontManager: nothing is drawn, so a font has no glyphs to load. */
package org.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
