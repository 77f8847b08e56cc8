/*
 * Builds and runs the main menu scene. The constructor places texture regions in two atlases,
 * initScene() creates and attaches the sprites, and load() uploads the textures and sets the
 * starting state. Calls must run in that order, because load() uses sprites that only initScene()
 * creates. Touches arrive in event(), which remembers one pressed button in tempSprite from down
 * to up and acts only when the finger is lifted over that same button. The shared parent.s_current
 * field switches between the button menu and an info panel, and toogleInfo() keeps that field and
 * the sprites' visibility in step.
 */
package com.zenlavex.marbelketupat;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Each button uses a two-tile texture: tile 0 is drawn normally and tile 1 while pressed. The
 * music button is the exception, where tile 1 marks sound as off.
 */
public class SceneMenuKetupat extends Scene implements InterfaceScene{
	private MarbelKetupat parent;
	private DataSourceSound ds;
	private BitmapTextureAtlas atlasBgMenu, atlasSprite;
	
	private TextureRegion textureBgMenu, textureDeveloper;
	private TiledTextureRegion textureBtnGameLain, textureBtnMusic, textureBtnBelajar, textureBtnBermain, textureBtnPembuat, textureBtnVisit, textureBtnBack, textureBtnRate;
	
	private Sprite spriteBgMenu, spritePanelInfo;
	/**
	 * Holds the button pressed on the last down event, or null. Move and up events react only to
	 * this sprite, so dragging onto another button never fires it.
	 */
	private Sprite tempSprite;
	private AnimatedSprite spriteBtnGameLain, spriteBtnMusic, spriteBtnBelajar, spriteBtnBermain, spriteBtnPembuat, spriteBtnVisit, spriteBtnBack, spriteBtnRate;
	
	/**
	 * Touch coordinates of the current event, overwritten at the start of each event() call.
	 */
	private float pX, pY;
	
	public SceneMenuKetupat(MarbelKetupat parent, DataSourceSound ds){
		this.parent = parent;
		this.ds = ds;
		
		// The background atlas holds only bg.png at its origin; all button and panel images share
		// the second atlas.
		this.atlasBgMenu = new BitmapTextureAtlas(parent.getEngine().getTextureManager(), 1024, 768, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.atlasSprite = new BitmapTextureAtlas(parent.getEngine().getTextureManager(), 994, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// This is a static factory setting, so every later createFromAsset call resolves names
		// under menu/ until the path is set again.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		
		this.textureBgMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasBgMenu, parent, "bg.png", 0, 0);
		// Regions sit at fixed, hand-chosen atlas offsets, so each image must end before its
		// neighbour starts. For example, button_belajar.png at x 0 can be at most 272 pixels wide,
		// because button_bermain.png starts at 272 on the same row. The last two arguments split
		// each image into 2 columns and 1 row.
		this.textureBtnGameLain = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.atlasSprite, parent, "button_daftar_nilai.png", 544, 0, 2, 1);
		this.textureBtnMusic = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.atlasSprite, parent, "button_music.png", 748, 0, 2, 1);
		this.textureBtnBelajar = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.atlasSprite, parent, "button_belajar.png", 0, 0, 2, 1);
		this.textureBtnBermain = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.atlasSprite, parent, "button_bermain.png", 272, 0, 2, 1);
		this.textureBtnPembuat = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.atlasSprite, parent, "button_pembuat.png", 0, 136, 2, 1);
		this.textureBtnVisit = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.atlasSprite, parent, "button_visit.png", 408, 136, 2, 1);
		this.textureBtnBack = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.atlasSprite, parent, "button_back.png", 408, 184, 2, 1);
		this.textureBtnRate = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.atlasSprite, parent, "button_rating.png", 204, 136, 2, 1);
		// The panel image starts at y 237, below the regions placed at y 136 and 184, and must fit
		// within the atlas height of 512.
		this.textureDeveloper = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasSprite, parent, "pembuat.png", 0, 237);
	}
	
	@Override
	public void load() {
		// Uploads both atlases; the regions made in the constructor render only after this.
		this.atlasBgMenu.load();
		this.atlasSprite.load();
		
		// tile 1 shows the muted state
		spriteBtnMusic.setCurrentTileIndex(!parent.pojoSoundScore.isSound() ? 1 : 0);
		
		// Every load starts in menu mode: parent.s_current is reset to s_menu, and the panel with
		// its two buttons is hidden.
		toogleInfo(false);
	}

	@Override
	public void unload() {
		// Frees both atlases but keeps the sprites attached, so load() must run again before the
		// scene is shown.
		this.atlasBgMenu.unload();
		this.atlasSprite.unload();
	}

	@Override
	public void initScene() {
		// Sprites use absolute scene coordinates. All ten are created here, and toogleInfo() later
		// decides which group is visible.
		spriteBgMenu = new Sprite(0, 0, this.textureBgMenu, this.parent.getEngine().getVertexBufferObjectManager());
		spriteBtnBelajar = new AnimatedSprite(207, 340, this.textureBtnBelajar, this.parent.getVertexBufferObjectManager());
		spriteBtnBermain = new AnimatedSprite(370, 340, this.textureBtnBermain, this.parent.getVertexBufferObjectManager());
		spriteBtnPembuat = new AnimatedSprite(506, 518, this.textureBtnPembuat, this.parent.getVertexBufferObjectManager());
		spriteBtnGameLain = new AnimatedSprite(240, 518, this.textureBtnGameLain, this.parent.getVertexBufferObjectManager());
		spriteBtnMusic = new AnimatedSprite(373, 518, this.textureBtnMusic, this.parent.getVertexBufferObjectManager());
		spriteBtnRate = new AnimatedSprite(106, 518, this.textureBtnRate, this.parent.getVertexBufferObjectManager());
		spritePanelInfo = new Sprite(235, 305, this.textureDeveloper, this.parent.getVertexBufferObjectManager());
		spriteBtnVisit = new AnimatedSprite(165, 561, this.textureBtnVisit, this.parent.getVertexBufferObjectManager());
		spriteBtnBack = new AnimatedSprite(383, 561, this.textureBtnBack, this.parent.getVertexBufferObjectManager());
		
		// Attachment order is draw order. The background is attached first so everything else
		// draws on top, and the panel comes before Visit and Back so they draw over it.
		attachChild(spriteBgMenu);
		attachChild(spriteBtnBelajar);
		attachChild(spriteBtnBermain);
		attachChild(spriteBtnPembuat);
		attachChild(spriteBtnGameLain);
		attachChild(spriteBtnMusic);
		attachChild(spriteBtnRate);
		attachChild(spritePanelInfo);
		attachChild(spriteBtnVisit);
		attachChild(spriteBtnBack);
		
		// Registers parent, not this scene, as the scene's touch listener.
		this.setOnSceneTouchListener(parent);
	}
	
	@Override
	public void event(TouchEvent event){
		pX = event.getX();
		pY = event.getY();
		
		// On down, only buttons of the current mode are tested, and the first match in this order
		// wins. The mode check, not sprite visibility, is what stops hidden buttons from reacting.
		if(event.isActionDown()){
			if(parent.s_current == EnumScene.s_menu){
				if(spriteBtnBelajar.contains(pX, pY)){
					spriteBtnBelajar.setCurrentTileIndex(1);
					tempSprite = spriteBtnBelajar;
					parent.getSoundTouch().play();
				}else if(spriteBtnBermain.contains(pX, pY)){
					spriteBtnBermain.setCurrentTileIndex(1);
					tempSprite = spriteBtnBermain;
					parent.getSoundTouch().play();
				}else if(spriteBtnGameLain.contains(pX, pY)){
					spriteBtnGameLain.setCurrentTileIndex(1);
					tempSprite = spriteBtnGameLain;
					parent.getSoundTouch().play();
				}else if(spriteBtnMusic.contains(pX, pY)){
					parent.pojoSoundScore.setSound(!parent.pojoSoundScore.isSound());
					spriteBtnMusic.setCurrentTileIndex(!parent.pojoSoundScore.isSound() ? 1 : 0);
					// Called after the flag is flipped, so ds receives the new value.
					ds.updateSound(parent.pojoSoundScore);
					
					// Checked after the toggle, so the click plays only when sound has just been
					// turned on.
					if(parent.pojoSoundScore.isSound())parent.getSoundTouch().play();
					
					if(parent.pojoSoundScore.isSound())
						parent.replayMusic();
					else
						parent.stopMusic();
					
					// Stored only so the up event can clear it. No move or up branch handles the
					// music button, so its tile keeps showing the sound state.
					tempSprite = spriteBtnMusic;
				}else if(spriteBtnPembuat.contains(pX, pY)){
					spriteBtnPembuat.setCurrentTileIndex(1);
					tempSprite = spriteBtnPembuat;
					parent.getSoundTouch().play();
				}else if(spriteBtnRate.contains(pX, pY)){
					spriteBtnRate.setCurrentTileIndex(1);
					tempSprite = spriteBtnRate;
					parent.getSoundTouch().play();
				}
			}else if(parent.s_current == EnumScene.s_info){
				if(spriteBtnVisit.contains(pX, pY)){
					spriteBtnVisit.setCurrentTileIndex(1);
					tempSprite = spriteBtnVisit;
					parent.getSoundTouch().play();
				}else if(spriteBtnBack.contains(pX, pY)){
					spriteBtnBack.setCurrentTileIndex(1);
					tempSprite = spriteBtnBack;
					parent.getSoundTouch().play();
				}
			}
		}else if(event.isActionMove()){
			if(tempSprite != null){
				if(parent.s_current == EnumScene.s_menu){
					if(tempSprite == spriteBtnBelajar){
						if(spriteBtnBelajar.contains(pX, pY)){
							spriteBtnBelajar.setCurrentTileIndex(1);
						} else{
							spriteBtnBelajar.setCurrentTileIndex(0);
						}
					} else if(tempSprite == spriteBtnBermain){
						if(spriteBtnBermain.contains(pX, pY)){
							spriteBtnBermain.setCurrentTileIndex(1);
						} else{
							spriteBtnBermain.setCurrentTileIndex(0);
						}
					} else if(tempSprite == spriteBtnGameLain){
						if(spriteBtnGameLain.contains(pX, pY)){
							spriteBtnGameLain.setCurrentTileIndex(1);
						} else{
							spriteBtnGameLain.setCurrentTileIndex(0);
						}
					} else if(tempSprite == spriteBtnPembuat){
						if(spriteBtnPembuat.contains(pX, pY)){
							spriteBtnPembuat.setCurrentTileIndex(1);
						} else{
							spriteBtnPembuat.setCurrentTileIndex(0);
						}
					}else if(tempSprite == spriteBtnRate){
						if(spriteBtnRate.contains(pX, pY)){
							spriteBtnRate.setCurrentTileIndex(1);
						} else{
							spriteBtnRate.setCurrentTileIndex(0);
						}
					}
				}else if(parent.s_current == EnumScene.s_info){
					if(tempSprite == spriteBtnVisit){
						if(spriteBtnVisit.contains(pX, pY)){
							spriteBtnVisit.setCurrentTileIndex(1);
						} else{
							spriteBtnVisit.setCurrentTileIndex(0);
						}
					} else if(tempSprite == spriteBtnBack){
						if(spriteBtnBack.contains(pX, pY)){
							spriteBtnBack.setCurrentTileIndex(1);
						} else{
							spriteBtnBack.setCurrentTileIndex(0);
						}
					}
				}
			}
		}else if(event.isActionUp()){
			if(tempSprite != null){
				if(parent.s_current == EnumScene.s_menu){
					if(tempSprite == spriteBtnBelajar){
						spriteBtnBelajar.setCurrentTileIndex(0);
						if(spriteBtnBelajar.contains(pX, pY)){
							parent.sceneChange(parent.s_current, EnumScene.s_belajar);
						}
					} else if(tempSprite == spriteBtnBermain){
						spriteBtnBermain.setCurrentTileIndex(0);
						if(spriteBtnBermain.contains(pX, pY)){
							Log.w("play ccene","dari menu ke play");
							// Inside this branch parent.s_current equals s_menu, so this passes
							// the same source scene as the branch above.
							parent.sceneChange(EnumScene.s_menu, EnumScene.s_play);
						}
					} else if(tempSprite == spriteBtnGameLain){
						spriteBtnGameLain.setCurrentTileIndex(0);
						if(spriteBtnGameLain.contains(pX, pY)){
							// Opens a market: search URI through an implicit ACTION_VIEW intent
							// started from parent.
							Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
							intent.setData(Uri.parse("market://search?q=pub:Example+Publisher"));
							parent.startActivity(intent);
						}
					} else if(tempSprite == spriteBtnPembuat){
						spriteBtnPembuat.setCurrentTileIndex(0);
						if(spriteBtnPembuat.contains(pX, pY)){
							// Switches to info mode, so the next down event tests only Visit and
							// Back.
							toogleInfo(true);
						}
					}else if(tempSprite == spriteBtnRate){
						spriteBtnRate.setCurrentTileIndex(0);
						if(spriteBtnRate.contains(pX, pY)){
							Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
							intent.setData(Uri.parse("market://details?id=com.zenlavex.marbelketupat"));
							parent.startActivity(intent);
						}
					}
				}else if(parent.s_current == EnumScene.s_info){
					if(tempSprite == spriteBtnVisit){
						spriteBtnVisit.setCurrentTileIndex(0);
						if(spriteBtnVisit.contains(pX, pY)){
							Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
							intent.setData(Uri.parse("http://www.studio.example"));
							parent.startActivity(intent);
						}
					} else if(tempSprite == spriteBtnBack){
						spriteBtnBack.setCurrentTileIndex(0);
						if(spriteBtnBack.contains(pX, pY)){
							toogleInfo(false);
						}
					}
				}
			}
			// Cleared on every up, even when no action ran or the mode changed during the press,
			// so a later move cannot act on a stale button.
			tempSprite = null;
		}
	}
	
	/**
	 * Sets parent.s_current and visibility together so the mode checked in event() matches what is
	 * on screen. Passing true shows the panel with Visit and Back; false shows the six menu
	 * buttons.
	 */
	public void toogleInfo(boolean info){
		if(info){
			parent.s_current = EnumScene.s_info;
		}else{
			parent.s_current = EnumScene.s_menu;
		}
		spritePanelInfo.setVisible(info);
		spriteBtnVisit.setVisible(info);
		spriteBtnBack.setVisible(info);
		
		spriteBtnBelajar.setVisible(!info);
		spriteBtnBermain.setVisible(!info);
		spriteBtnPembuat.setVisible(!info);
		spriteBtnMusic.setVisible(!info);
		spriteBtnRate.setVisible(!info);
		spriteBtnGameLain.setVisible(!info);
	}
}
