/* Stand-in for AndEngine's TextureManager: a plain holder, as there is no GPU to load textures to. */
package org.andengine.opengl.texture;

public class TextureManager {
}
