/*
 * Runs a learning scene in which one of four picture sets is cut into nine tiles that travel along
 * a bottom row and jump, one by one, into a three-by-three grid over a faded copy of the whole
 * picture. The constructor builds the texture regions. initScene builds the sprites and a chain of
 * timed modifiers. load then picks the set at random and retextures those sprites, so initScene
 * has to run before load. Each tile's landing plays a sound and fires a short star burst through
 * showParticle, which shares the sec timer with the particle system's update handler; touches
 * drive only the menu button.
 */
package com.zenlavex.marbelketupat;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.JumpModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.GravityParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SceneBelajarKetupat extends Scene implements InterfaceScene
{
	/**
	 * Loop counter kept as a field and reused by the loops in the constructor, load,
	 * startAnimation and initScene; the last loop in initScene declares its own.
	 */
	private int i;
	
	private final Random rand = new Random();
	/**
	 * Seconds since the last burst began, counted up by the particle system's update handler.
	 * Spawning stops once it reaches 0.5, so the value showParticle sets decides the burst length:
	 * 0 gives 0.5 s, -1 gives 1.5 s.
	 */
	private float sec = 0;
	private float pX;
	private float pY;
	/**
	 * Index 0 to 3 of the picture set chosen in load; it selects the row of textureBelajar.
	 */
	private int game;
	
	/**
	 * Top-left corners of the nine grid cells in row-major order, 144 px apart to match the 144 px
	 * tiles. Entry k is where tile k lands, and entry 0 also anchors the faded full picture.
	 */
	private static final int positionGame[][] = {
		{296,88},
		{440,88},
		{584,88},
		{296,232},
		{440,232},
		{584,232},
		{296,376},
		{440,376},
		{584,376}
	};
	
	private Sprite spriteBgBelajar;
	private AnimatedSprite spriteBtnMenu;
	/**
	 * Slots 0 to 8 hold the tiles and slot 9 the faded full picture.
	 */
	private Sprite spriteGame[];
	
	private PointParticleEmitter particleEmitter;
	private SpriteParticleSystem particleSystem;
	private TextureRegion textureParticle;
	
	/**
	 * One sequence per tile, nine in all, so slot 9 is never animated.
	 */
	private SequenceEntityModifier jumpModifier[];
	
	/**
	 * Sprite pressed by the current touch, or null; move and up events act only on a press that
	 * began on the button.
	 */
	private Sprite tempSprite;
	private MarbelKetupat parent;
	private TextureRegion textureBgBelajar;
	private TiledTextureRegion textureBtnMenu;
	/**
	 * Indexed by set and then piece: 0 to 8 are tiles of a 3x3 grid, 9 is the whole picture.
	 */
	private TextureRegion textureBelajar[][];
	public SceneBelajarKetupat(MarbelKetupat game)
	{
		parent=game;
		textureBelajar = new TextureRegion[4][10];
		spriteGame = new Sprite[10];
		atlasParticle = new BitmapTextureAtlas(parent.getEngine().getTextureManager(), 39, 38, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasBgBelajar = new BitmapTextureAtlas(parent.getEngine().getTextureManager(), 1024, 768, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasSprite = new BitmapTextureAtlas(parent.getEngine().getTextureManager(), 359, 80, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasBelajar_1 = new BitmapTextureAtlas(parent.getEngine().getTextureManager(), 864, 864, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlasBelajar_2 = new BitmapTextureAtlas(parent.getEngine().getTextureManager(), 864, 864, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		// The asset base path is static state of the factory, so it is set again before each group
		// of assets.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("belajar/");
		textureBgBelajar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBgBelajar, parent, "bg.png", 0, 0);
		textureBtnMenu = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlasSprite, parent, "button_menu.png", 0, 0, 2, 1);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("play/");
		textureParticle = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasParticle, parent, "partikel-star.png", 0, 0);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("play/1/");
		// Each picture atlas holds two sets side by side. The first set's tiles start at x 0 and
		// the second set's are shifted by 432, with each whole picture placed below its grid at y
		// 432.
		textureBelajar[0][9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_1, parent, "a.png", 0, 432);
		// Stopping at length-1 loads only tiles 0 to 8 here, from a(i+1).png. Tile i goes to
		// ((i%3)*144, (i/3)*144); for example, i=5 gives (288,144).
		for (i = 0; i < textureBelajar[0].length-1; i++)
		{
			textureBelajar[0][i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_1, parent, "a"+(i+1)+".png", (i%3)*144, (i/3)*144);
		}
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("play/2/");
		textureBelajar[1][9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_1, parent, "b.png", 432, 432);
		for (i = 0; i < textureBelajar[1].length-1; i++)
		{
			textureBelajar[1][i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_1, parent, "b"+(i+1)+".png", (i%3)*144+432, (i/3)*144);
		}
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("play/3/");
		textureBelajar[2][9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_2, parent, "c.png", 0, 432);
		for (i = 0; i < textureBelajar[2].length-1; i++)
		{
			textureBelajar[2][i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_2, parent, "c"+(i+1)+".png", (i%3)*144, (i/3)*144);
		}
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("play/4/");
		textureBelajar[3][9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_2, parent, "d.png", 432, 432);
		for (i = 0; i < textureBelajar[3].length-1; i++)
		{
			textureBelajar[3][i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_2, parent, "d"+(i+1)+".png", (i%3)*144+432, (i/3)*144);
		}		
	}
	
	/**
	 * Moves the emitter to (x,y), turns spawning on and sets sec to t. The update handler from
	 * initScene turns spawning off when sec reaches 0.5, so a smaller t gives a longer burst.
	 */
	private void showParticle(float x, float y, float t)
	{
		particleEmitter.setCenterX(x);
		particleEmitter.setCenterY(y);
		particleSystem.setParticlesSpawnEnabled(true);
		sec = t;
	}
	
	@Override
	public void load()
	{
		atlasBgBelajar.load();
		atlasSprite.load();
		atlasBelajar_1.load();
		atlasBelajar_2.load();
		atlasParticle.load();
		
		// nextInt(4) returns 0 to 3, one value per row of textureBelajar.
		game = rand.nextInt(4);
		if (game < 2) atlasBelajar_1.load();else atlasBelajar_2.load();
		// Needs the sprites created in initScene. Each tile gets its piece of the chosen set and
		// goes back to the bottom row at x = i*188+64 (tile 0 at 64, tile 3 at 628), undoing where
		// a previous animation left it.
		for (i = 0; i < spriteGame.length-1; i++)
		{
			spriteGame[i].setTextureRegion(textureBelajar[game][i]);
			spriteGame[i].setPosition(i*188+64, 600);
		}
		// Slot 9 shows the whole picture at the first grid cell at 70% opacity as a guide.
		spriteGame[9].setPosition(positionGame[0][0], positionGame[0][1]);
		spriteGame[9].setTextureRegion(textureBelajar[game][9]);
		spriteGame[9].setAlpha(0.7f);
	}
	
	/**
	 * A modifier that has finished does not run again, so each one is reset before it is
	 * registered. A registration still pending from initScene or an unfinished visit is cleared
	 * first, or the piece would run its modifier twice per frame.
	 */
	public void startAnimation()
	{
		// Covers the nine tiles only; the guide in slot 9 is never moved.
		for (i = 0; i < jumpModifier.length; i++)
		{
			spriteGame[i].clearEntityModifiers();
			jumpModifier[i].reset();
			spriteGame[i].registerEntityModifier(jumpModifier[i]);
		}
	}
	 
	@Override
	public void unload()
	{
		atlasBgBelajar.unload();
		atlasSprite.unload();
		atlasParticle.unload();
		if (atlasBelajar_1.isLoadedToHardware()) atlasBelajar_1.unload();
		if (atlasBelajar_2.isLoadedToHardware()) atlasBelajar_2.unload();
	}
	
	@Override
	public void initScene()
	{
		// Sprites start with set 0 textures; load replaces them with the chosen set.
		spriteBgBelajar = new Sprite(0, 0, textureBgBelajar, parent.getEngine().getVertexBufferObjectManager());
		spriteBtnMenu = new AnimatedSprite(830, 40, textureBtnMenu, parent.getVertexBufferObjectManager());
		for (i = 0; i < spriteGame.length; i++)
		{
			// The modifiers below read these x values once, when they are built, so slot positions
			// 64, 252, 440 and so on are fixed inside them.
			spriteGame[i] = new Sprite(i*188+64, 600, textureBelajar[0][i], parent.getVertexBufferObjectManager());
		}
		
		// Tile k waits 4 s. It then moves one slot left k times, each move taking 1 s followed by
		// a 1.5 s pause, and finally jumps for 2 s from slot 0 (x 64, y 600) to cell k with a
		// height of 200. Tile k's jump therefore starts at 4+2.5k s: tile 0 at 4 s, tile 2 at 9 s,
		// tile 8 at 24 s, ending at 26 s. Each shift of the row begins as the front tile starts
		// its jump.
		jumpModifier = new SequenceEntityModifier[]
		{
			new SequenceEntityModifier(new DelayModifier(4f), new JumpModifier(2, spriteGame[0].getX(), positionGame[0][0], spriteGame[0].getY(), positionGame[0][1], 200))
			{
				@Override
				protected void onModifierFinished(IEntity pItem)
				{
					super.onModifierFinished(pItem);
					parent.getSoundRight().play();
					// Burst 70 px right of and below the cell corner, lasting 0.5 s because sec
					// starts at 0.
					showParticle(positionGame[0][0]+70, positionGame[0][1]+70, 0);
				}
			},
			
			new SequenceEntityModifier(new DelayModifier(4f), new MoveXModifier(1, spriteGame[1].getX(), spriteGame[0].getX()), new DelayModifier(1.5f), new JumpModifier(2, spriteGame[0].getX(), positionGame[1][0], spriteGame[0].getY(), positionGame[1][1], 200))
			{
				@Override
				protected void onModifierFinished(IEntity pItem)
				{
					super.onModifierFinished(pItem);
					parent.getSoundRight().play();
					showParticle(positionGame[1][0]+70, positionGame[1][1]+70, 0);
				}
			},
			
			new SequenceEntityModifier(new DelayModifier(4f), new MoveXModifier(1, spriteGame[2].getX(), spriteGame[1].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[1].getX(), spriteGame[0].getX()), new DelayModifier(1.5f), new JumpModifier(2, spriteGame[0].getX(), positionGame[2][0], spriteGame[0].getY(), positionGame[2][1], 200))
			{
				@Override
				protected void onModifierFinished(IEntity pItem)
				{
					super.onModifierFinished(pItem);
					parent.getSoundRight().play();
					showParticle(positionGame[2][0]+70, positionGame[2][1]+70, 0);
				}
			}, 

			new SequenceEntityModifier(new DelayModifier(4f), new MoveXModifier(1, spriteGame[3].getX(), spriteGame[2].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[2].getX(), spriteGame[1].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[1].getX(), spriteGame[0].getX()), new DelayModifier(1.5f), new JumpModifier(2, spriteGame[0].getX(), positionGame[3][0], spriteGame[0].getY(), positionGame[3][1], 200))
			{
				@Override
				protected void onModifierFinished(IEntity pItem)
				{
					super.onModifierFinished(pItem);
					parent.getSoundRight().play();
					showParticle(positionGame[3][0]+70, positionGame[3][1]+70, 0);
				}
			}, 

			new SequenceEntityModifier(new DelayModifier(4f), new MoveXModifier(1, spriteGame[4].getX(), spriteGame[3].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[3].getX(), spriteGame[2].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[2].getX(), spriteGame[1].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[1].getX(), spriteGame[0].getX()), new DelayModifier(1.5f), new JumpModifier(2, spriteGame[0].getX(), positionGame[4][0], spriteGame[0].getY(), positionGame[4][1], 200))
			{
				@Override
				protected void onModifierFinished(IEntity pItem)
				{
					super.onModifierFinished(pItem);
					parent.getSoundRight().play();
					showParticle(positionGame[4][0]+70, positionGame[4][1]+70, 0);
				}
			},
			new SequenceEntityModifier(new DelayModifier(4f), new MoveXModifier(1, spriteGame[5].getX(), spriteGame[4].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[4].getX(), spriteGame[3].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[3].getX(), spriteGame[2].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[2].getX(), spriteGame[1].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[1].getX(), spriteGame[0].getX()), new DelayModifier(1.5f), new JumpModifier(2, spriteGame[0].getX(), positionGame[5][0], spriteGame[0].getY(), positionGame[5][1], 200))
			{
				@Override
				protected void onModifierFinished(IEntity pItem)
				{
					super.onModifierFinished(pItem);
					parent.getSoundRight().play();
					showParticle(positionGame[5][0]+70, positionGame[5][1]+70, 0);
				}
			},
			new SequenceEntityModifier(new DelayModifier(4f), new MoveXModifier(1, spriteGame[6].getX(), spriteGame[5].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[5].getX(), spriteGame[4].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[4].getX(), spriteGame[3].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[3].getX(), spriteGame[2].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[2].getX(), spriteGame[1].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[1].getX(), spriteGame[0].getX()), new DelayModifier(1.5f), new JumpModifier(2, spriteGame[0].getX(), positionGame[6][0], spriteGame[0].getY(), positionGame[6][1], 200))
			{
				@Override
				protected void onModifierFinished(IEntity pItem)
				{
					super.onModifierFinished(pItem);
					parent.getSoundRight().play();
					showParticle(positionGame[6][0]+70, positionGame[6][1]+70, 0);
				}
			},
			new SequenceEntityModifier(new DelayModifier(4f), new MoveXModifier(1, spriteGame[7].getX(), spriteGame[6].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[6].getX(), spriteGame[5].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[5].getX(), spriteGame[4].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[4].getX(), spriteGame[3].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[3].getX(), spriteGame[2].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[2].getX(), spriteGame[1].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[1].getX(), spriteGame[0].getX()), new DelayModifier(1.5f), new JumpModifier(2, spriteGame[0].getX(), positionGame[7][0], spriteGame[0].getY(), positionGame[7][1], 200))
			{
				@Override
				protected void onModifierFinished(IEntity pItem)
				{
					super.onModifierFinished(pItem);
					parent.getSoundRight().play();
					showParticle(positionGame[7][0]+70, positionGame[7][1]+70, 0);
				}
			},
			new SequenceEntityModifier(new DelayModifier(4f), new MoveXModifier(1, spriteGame[8].getX(), spriteGame[7].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[7].getX(), spriteGame[6].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[6].getX(), spriteGame[5].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[5].getX(), spriteGame[4].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[4].getX(), spriteGame[3].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[3].getX(), spriteGame[2].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[2].getX(), spriteGame[1].getX()), new DelayModifier(1.5f), new MoveXModifier(1, spriteGame[1].getX(), spriteGame[0].getX()), new DelayModifier(1.5f), new JumpModifier(2, spriteGame[0].getX(), positionGame[8][0], spriteGame[0].getY(), positionGame[8][1], 200))
			{
				@Override
				protected void onModifierFinished(IEntity pItem)
				{
					super.onModifierFinished(pItem);
					// The last tile plays the finish sound instead and fires the burst over the
					// middle cell with sec at -1, so it lasts 1.5 s.
					parent.getSoundFinish().play();
					showParticle(positionGame[4][0]+70, positionGame[4][1]+70, -1);
				}
			}
		};
		
		// This starting point is replaced by every showParticle call.
		particleEmitter = new PointParticleEmitter(500, 190);
		// 25 particles per second at both the minimum and maximum rate, with at most 100 alive at
		// once.
		particleSystem = new SpriteParticleSystem(particleEmitter, 25, 25, 100, textureParticle, parent.getVertexBufferObjectManager());
		particleSystem.setParticlesSpawnEnabled(false);
		particleSystem.registerUpdateHandler(new IUpdateHandler()
		{
			@Override
			public void onUpdate(float pSecondsElapsed)
			{
				// sec keeps growing after spawning stops; only showParticle sets it back.
				sec += pSecondsElapsed;
				if (sec >= 0.5) particleSystem.setParticlesSpawnEnabled(false);
			}

			@Override
			public void reset() {}
        });		
		particleSystem.addParticleInitializer(new RandomDir(0, 0));
		particleSystem.addParticleInitializer(new RotationParticleInitializer(0, 360));
		particleSystem.addParticleInitializer(new ColorParticleInitializer(0.916f, 0.916f, 0.916f));
		// Particles live 0.8 s, while the scale modifier shrinks them from 0.7 to 0 over 2 s, so
		// they disappear at a scale of 0.7 - 0.7*0.8/2 = 0.42.
		particleSystem.addParticleInitializer(new ExpireParticleInitializer(0.8f));
		particleSystem.addParticleInitializer(new GravityParticleInitializer());
		particleSystem.addParticleModifier(new ScaleParticleModifier(0, 2, 0.7f, 0));	
		
		// Registering here starts the animation as soon as the scene updates; startAnimation
		// clears and resets the modifiers before registering them again.
		for (i = 0; i < jumpModifier.length; i++)
		{
			spriteGame[i].registerEntityModifier(jumpModifier[i]);
		}
		
		this.attachChild(spriteBgBelajar);
		this.attachChild(spriteBtnMenu);
		// The guide is attached before the tiles so that the tiles draw over it, and the particle
		// system is attached last so that it draws on top.
		this.attachChild(spriteGame[9]);
		for (int i = 0; i < spriteGame.length-1; i++)
		{
			this.attachChild(spriteGame[i]);
		}
		this.attachChild(particleSystem);
		// Scene touches are delivered to parent, which is registered as the listener.
		this.setOnSceneTouchListener(parent);
	}

	@Override
	public void event(TouchEvent event)
	{
		pX = event.getX();
		pY = event.getY();
		
		// A press inside the button shows tile 1, remembers the button as the pressed sprite and
		// plays the touch sound.
		if (event.isActionDown())
		{			
			if (spriteBtnMenu.contains(pX, pY))
			{
				spriteBtnMenu.setCurrentTileIndex(1);
				tempSprite = spriteBtnMenu;
				parent.getSoundTouch().play();
			}
		} else if (event.isActionMove())
		{
			// While a press that began on the button moves, tile 1 shows when the finger is inside
			// the button and tile 0 when it is outside.
			if (tempSprite != null)
			{
				if (tempSprite == spriteBtnMenu)
				{
					if (spriteBtnMenu.contains(pX, pY))
					{
						spriteBtnMenu.setCurrentTileIndex(1);						
					} else
					{
						spriteBtnMenu.setCurrentTileIndex(0);
					}
				}
			}
		} else if (event.isActionUp())
		{
			if (tempSprite != null)
			{
				if (tempSprite == spriteBtnMenu)
				{
					spriteBtnMenu.setCurrentTileIndex(0);
					// Only a release inside the button switches to the menu scene; a release
					// outside just restores tile 0.
					if (spriteBtnMenu.contains(pX, pY))
			        {
						parent.sceneChange(parent.s_current, EnumScene.s_menu);
					}
				}
			}
			// Cleared on every release so that the next press starts with no pressed sprite.
			tempSprite = null;
		}
	}

	/**
	 * Created in the constructor, loaded in load and released in unload.
	 */
	private BitmapTextureAtlas atlasParticle;
	private BitmapTextureAtlas atlasBgBelajar;
	private BitmapTextureAtlas atlasSprite;
	private BitmapTextureAtlas atlasBelajar_1;
	private BitmapTextureAtlas atlasBelajar_2;
	
}
