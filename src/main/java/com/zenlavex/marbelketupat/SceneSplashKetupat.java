/*
 * Shows a full-screen splash image for a fixed time, then asks the parent to switch to the menu
 * scene. The constructor prepares the texture region, load uploads the atlas and marks the splash
 * as current, and initScene builds the sprite and starts a timer handler that triggers the switch.
 * Touches are ignored, so the splash cannot be skipped.
 */
package com.zenlavex.marbelketupat;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class SceneSplashKetupat extends Scene implements InterfaceScene {
	private MarbelKetupat parent;
	private BitmapTextureAtlas atlasSplash;
	private TextureRegion textureSplash;

	private Sprite spriteSplash;

	/**
	 * Seconds compared against cur_time, which sums frame deltas; the switch happens on the first
	 * update where that sum is strictly greater than this value.
	 */
	private final float SPLASH_TIME = 5;
	private float cur_time = 0;
	
	public SceneSplashKetupat(MarbelKetupat parent) {
		this.parent = parent;
		
		atlasSplash = new BitmapTextureAtlas(parent.getEngine().getTextureManager(), 1024, 768, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// splash
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("splash/");
		textureSplash = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasSplash, parent, "loading.png", 0, 0);
	}

	@Override
	public void load() {
		atlasSplash.load();
		parent.s_current = EnumScene.s_splash;
	}

	@Override
	public void unload() {
		atlasSplash.unload();
	}

	@Override
	public void initScene() {
		spriteSplash = new Sprite(0, 0, textureSplash, parent.getEngine().getVertexBufferObjectManager());
		
		this.registerUpdateHandler(splashHandler);
		
		// add child
		this.attachChild(spriteSplash);
	}
	
	IUpdateHandler splashHandler = new IUpdateHandler() {

		@Override
		public void reset() {}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			cur_time += pSecondsElapsed;

			if (cur_time > SPLASH_TIME) {
				parent.sceneChange(EnumScene.s_splash, EnumScene.s_menu);
				// Removing the handler keeps every later update from calling sceneChange again
				// once the time has passed.
				SceneSplashKetupat.this.unregisterUpdateHandler(this);
			}
		}
	};
	
	@Override
	public void event(TouchEvent event) {}
}
