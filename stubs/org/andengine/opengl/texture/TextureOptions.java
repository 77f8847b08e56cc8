/* Stand-in for AndEngine's TextureOptions: how a texture would be filtered; nothing is drawn here. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
