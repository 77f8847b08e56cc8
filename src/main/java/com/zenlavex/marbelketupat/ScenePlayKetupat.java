/*
 * Runs a timed jigsaw round in which nine pieces of one of four pictures are shuffled into a
 * bottom tray and dragged onto a 3×3 grid above a faded copy of the whole picture. The constructor
 * builds the texture regions and font, and initScene creates and attaches the entities. load then
 * resets the score and clock and deals the first puzzle, so initScene must run before load. Each
 * correct drop snaps the piece, bursts particles and slides the rest of the tray left. The
 * particle handler deals the next puzzle after a finished picture's burst, while a second handler
 * counts down to the result scene.
 */
package com.zenlavex.marbelketupat;

import android.graphics.Typeface;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.MoveXModifier;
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
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;

public class ScenePlayKetupat extends Scene implements InterfaceScene {

    /**
     * Points added once all nine pieces of a picture are placed, not per piece.
     */
    private final static int SCORE_BENAR = 100;
    // referensi
    private MarbelKetupat parent;

    // sprite
    private Sprite spriteBgBelajar;
    private AnimatedSprite spriteMenu;
    /**
     * Entries 0–8 are the draggable pieces; entry 9 is the faded full picture at the top-left grid
     * cell. A piece's tag holds its grid index 0–8 while unplaced, -1 just after it snaps into
     * place, and -2 once movePuzzle has closed the tray gap it left.
     */
    private Sprite[] spriteGame;
    private Sprite[] spriteGame2;

    // texture
    private TextureRegion textureBgBelajar;
    private TiledTextureRegion textureMenu;
    /**
     * Indexed [picture][piece]: columns 0–8 are the pieces in grid order and column 9 is the whole
     * picture.
     */
    private TextureRegion[][] textureBelajar;
    private TextureRegion textureParticle;
    private BitmapTextureAtlas atlasBgBelajar;
    /**
     * Each piece atlas is 864 pixels square and holds two pictures: one picture's pieces in the
     * left 432-pixel block, the other's in the right, and each full picture at y 432 under its
     * pieces.
     */
    private BitmapTextureAtlas atlasBelajar_1;
    private BitmapTextureAtlas atlasBelajar_2;
    private BitmapTextureAtlas atlasText;
    private BitmapTextureAtlas atlasSprite;

    // text
    private Font fontScoreTime;
    private Text txtScore;
    private Text txtTime;

    // variabel
    private float pX, pY;
    /**
     * Entity pressed or dragged since the last touch-down; null when that touch started on
     * nothing.
     */
    private static Sprite tempSprite;
    /**
     * Where the dragged piece sat before the drag, so a wrong drop can put it back.
     */
    private float tempX;
    private float tempY;
    /**
     * load sets only second, and minutes is decremented only while above zero, so minutes stays at
     * its default of zero and a round lasts about 62 seconds.
     */
    private float minutes;
    private float second;
    /**
     * Seconds since the current particle burst started; the particle handler stops spawning once
     * it reaches 0.5.
     */
    private float sec = 0;

    private PointParticleEmitter particleEmitter;
    private SpriteParticleSystem particleSystem;

    /**
     * Top-left corners of the 3×3 grid cells in row-major order, 144 pixels apart; the index
     * matches a piece's tag.
     */
    private static final int[][] positionGame = { { 296, 88 } , { 440, 88 }, { 584, 88 },
            { 296, 232 }, { 440, 232 }, { 584, 232 },
            { 296, 376 }, { 440, 376 }, { 584, 376 } };

    /**
     * Per piece index, whether nextQuestion has not yet dealt that piece in the current shuffle.
     */
    private static final boolean[] kosong = { true, true, true, true, true, true, true, true, true};

    private final Random rand = new Random();
    /**
     * The field i is the loop counter for most methods here, so a method called inside a loop over
     * i moves that loop's position.
     */
    private int game, i;
    private int randomnya;

    /**
     * Entry k slides a piece from tray slot k+1 to slot k over half a second; slot x is 64 +
     * 188·k, so entry 0 runs from 252 to 64 and entry 7 from 1568 to 1380.
     */
    private final MoveXModifier[] moveXModifier = {
            new MoveXModifier(0.5f, 252, 64),
            new MoveXModifier(0.5f, 440, 252),
            new MoveXModifier(0.5f, 628, 440),
            new MoveXModifier(0.5f, 816, 628),
            new MoveXModifier(0.5f, 1004, 816),
            new MoveXModifier(0.5f, 1192, 1004),
            new MoveXModifier(0.5f, 1380, 1192),
            new MoveXModifier(0.5f, 1568, 1380)
    };

    public ScenePlayKetupat(final MarbelKetupat parent) {
        this.parent = parent;

        textureBelajar = new TextureRegion[4][10];

        spriteGame = new Sprite[10];
        spriteGame2 = new Sprite[9];

        atlasBgBelajar = new BitmapTextureAtlas(parent.getEngine().getTextureManager(),
                1024, 768, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        atlasBelajar_1 = new BitmapTextureAtlas(parent.getEngine().getTextureManager(),
                144 * 6, 144 * 6, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        atlasBelajar_2 = new BitmapTextureAtlas(parent.getEngine().getTextureManager(),
                144 * 6, 144 * 6, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        atlasText = new BitmapTextureAtlas(parent.getEngine().getTextureManager(),
                24 * 9, 24 * 9, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        atlasSprite = new BitmapTextureAtlas(parent.getEngine().getTextureManager(),
                398, 80, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // The asset base path is global factory state, so each path must be set just before the
        // loads that rely on it.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("play/");
        textureBgBelajar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBgBelajar, parent, "bg.png", 0, 0);
        textureParticle = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasSprite, parent, "partikel-star.png", 0, 0);

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("belajar/");
        textureMenu = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlasSprite, parent, "button_menu.png", 39, 0, 2, 1);

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("play/1/");
        textureBelajar[0][9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_1, parent, "a" + ".png", 0, 144 * 3);
        // Piece i goes into a grid of 144-pixel cells at column i % 3, row i / 3, so piece 4 lands
        // at (144, 144) here and at (576, 144) in the right-hand block below.
        for (i = 0; i < textureBelajar[0].length - 1; i++) {
            textureBelajar[0][i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_1, parent, "a" + (i + 1) + ".png",
                    0 + ((i % 3) * 144), 0 + ((i / 3) * 144));
        }

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("play/2/");
        textureBelajar[1][9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_1, parent, "b" + ".png", 144 * 3, 144 * 3);
        for (i = 0; i < textureBelajar[1].length - 1; i++) {
            textureBelajar[1][i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_1, parent, "b" + (i + 1) + ".png",
                    144 * 3 + ((i % 3) * 144), 0 + ((i / 3) * 144));
        }

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("play/3/");
        textureBelajar[2][9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_2, parent, "c" + ".png", 0, 144 * 3);
        for (i = 0; i < textureBelajar[2].length - 1; i++) {
            textureBelajar[2][i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_2, parent, "c" + (i + 1) + ".png",
                    0 + ((i % 3) * 144), 0 + ((i / 3) * 144));
        }

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("play/4/");
        textureBelajar[3][9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_2, parent, "d" + ".png", 144 * 3, 144 * 3);
        for (i = 0; i < textureBelajar[3].length - 1; i++) {
            textureBelajar[3][i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBelajar_2, parent, "d" + (i + 1) + ".png",
                    144 * 3 + ((i % 3) * 144), 0 + ((i / 3) * 144));
        }

        fontScoreTime = new Font(parent.getEngine().getFontManager(), atlasText, Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
                50, true, Color.BLACK);
        parent.getFontManager().loadFont(fontScoreTime);
    }

    @Override
    public void load() {
        // Atlases already on the GPU are skipped when the scene is entered again.
        if(!atlasBgBelajar.isLoadedToHardware()) { atlasBgBelajar.load(); }
        if(!atlasBelajar_1.isLoadedToHardware()) { atlasBelajar_1.load(); }
        if(!atlasBelajar_2.isLoadedToHardware()) { atlasBelajar_2.load(); }
        if(!atlasText.isLoadedToHardware()) { atlasText.load(); }
        atlasSprite.load();

        // Each round starts from zero; txtScore exists only after initScene has run.
        parent.setScore(0);
        txtScore.setText("0000");

        // Just over a minute, so right after the first frame the clock reads 0:61.
        second = 62.0f;
        nextQuestion();
    }

    private void nextQuestion() {
        // Clear the used flags so the shuffle can deal all nine pieces again.
        for (i = 0; i < kosong.length; i++) { kosong[i] = true; }

        // Pick one of four pictures, then deal its nine pieces to tray slots 0–8 in random order.
        game = rand.nextInt(4);
        randomnya = rand.nextInt(9);
        for (i = 0; i < spriteGame.length - 1; i++) {
            // pick a puzzle piece that has not been used yet
            while (!kosong[randomnya]) {
                randomnya = rand.nextInt(9);
            }
            // With nine slots and nine indices an unused index always remains, so the redraw loop
            // above ends; the tag then lets a drop be checked against cell positionGame[tag].
            kosong[randomnya] = false;
            spriteGame[i].setTextureRegion(textureBelajar[game][randomnya]);
            spriteGame[i].setTag(randomnya);
            // Tray slot x is 64 + 188·i, e.g. slot 2 at x 440, all at y 600.
            spriteGame[i].setPosition((i * 144 + i * 44 + 64), 600);
        }
        spriteGame[9].setPosition(positionGame[0][0], positionGame[0][1]);
        spriteGame[9].setTextureRegion(textureBelajar[game][9]);
        // Faded so the placed pieces, drawn above it, stand out.
        spriteGame[9].setAlpha(0.7f);
    }

    @Override
    public void unload() {
        atlasBgBelajar.unload();
        atlasBelajar_1.unload();
        atlasBelajar_2.unload();
        atlasSprite.unload();
    }

    @Override
    public void initScene() {
        spriteBgBelajar = new Sprite(0, 0, textureBgBelajar, parent.getEngine().getVertexBufferObjectManager());
        for (i = 0; i < spriteGame.length; i++) {
            // Pieces start with picture 0's regions; nextQuestion replaces them when load deals
            // the first puzzle.
            spriteGame[i] = new Sprite((i * 144 + i * 44 + 64), 600, textureBelajar[0][i], parent.getVertexBufferObjectManager());
        }
        for (i = 0; i < spriteGame2.length; i++) {
            // These sprites are never shown, so only their bounds at the grid positions matter,
            // for collidesWith.
            spriteGame2[i] = new Sprite(positionGame[i][0], positionGame[i][1], textureBelajar[3][4], parent.getVertexBufferObjectManager());
            spriteGame2[i].setVisible(false);
        }

        txtScore = new Text(68, 261, fontScoreTime, "0000", parent.getVertexBufferObjectManager());
        txtTime = new Text(75, 430, fontScoreTime, "0:00", parent.getVertexBufferObjectManager());
        spriteMenu = new AnimatedSprite(800, 40, textureMenu, parent.getVertexBufferObjectManager());

        particleEmitter = new PointParticleEmitter(500, 190);
        // Spawns 25 particles a second, at most 100 alive, from one movable point; showParticle
        // moves it and turns spawning on.
        particleSystem = new SpriteParticleSystem(particleEmitter, 25, 25, 100, textureParticle, parent.getVertexBufferObjectManager());
        particleSystem.setParticlesSpawnEnabled(false);
        particleSystem.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void reset() { }

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                // A per-piece burst starts sec at 0 and lasts half a second; a finished-picture
                // burst starts it at -1 and lasts a second and a half, which also delays the next
                // puzzle.
                sec += pSecondsElapsed;
                if (sec >= 0.5) {
                    particleSystem.setParticlesSpawnEnabled(false);
                    // Deals the next puzzle once every piece is placed; that resets the tags, so
                    // the check fails on following frames.
                    if (cekMenang()) {
                        nextQuestion();
                    }
                }
            }
        });
        particleSystem.addParticleInitializer(new RandomDir(0f, 0f));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0f, 360f));
        particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(0.916f, 0.916f, 0.916f));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(0.8f));
        particleSystem.addParticleInitializer(new GravityParticleInitializer<Sprite>());
        // Particles would shrink from scale 0.7 to 0 over two seconds, though each expires after
        // 0.8.
        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0f, 2f, 0.7f, 0f));

        // Children draw in attach order: background, hidden targets, guide picture, pieces above
        // it, then score, clock, menu button and particles on top.
        attachChild(spriteBgBelajar);
        for (i = 0; i < spriteGame2.length; i++) { attachChild(spriteGame2[i]); }
        attachChild(spriteGame[9]);
        for (i = 0; i < spriteGame.length - 1; i++) { attachChild(spriteGame[i]); }
        attachChild(txtScore);
        attachChild(txtTime);
        attachChild(spriteMenu);
        attachChild(particleSystem);

        // Starts the countdown; touches go to the parent, which is this scene's touch listener.
        registerUpdateHandler(handler);
        setOnSceneTouchListener(parent);
    }

    @Override
    public void event(TouchEvent event) {
        pX = event.getX(); pY = event.getY();

        if(event.isActionDown()) {
            tempSprite = null;
            // The menu button takes priority over any piece under the same point; tile 1 shows it
            // pressed.
            if (spriteMenu.contains(pX, pY)) {
                tempSprite = spriteMenu;
                spriteMenu.setCurrentTileIndex(1);
                parent.getSoundTouch().play();
            } else {
                for (i = 0; i < spriteGame.length - 1; i++) {
                    // Only unplaced pieces (tag 0–8) can be picked up; the first match in slot
                    // order wins.
                    if (spriteGame[i].contains(pX, pY) && spriteGame[i].getTag() > -1) {
                        tempX = spriteGame[i].getX();
                        tempY = spriteGame[i].getY();
                        tempSprite = spriteGame[i];
                        parent.getSoundTouch().play();
                        break;
                    }
                }
            }
        } else if(event.isActionMove()) {
            if(tempSprite != null) {
                if (tempSprite == spriteMenu) {
                    if (spriteMenu.contains(pX, pY)) {
                        spriteMenu.setCurrentTileIndex(1);
                    } else {
                        spriteMenu.setCurrentTileIndex(0);
                    }
                } else {
                    // The piece follows the finger with the touch point 100 pixels right of and
                    // below its top-left corner.
                    tempSprite.setPosition(pX - 100, pY - 100);
                }
            }
        } else if(event.isActionUp()) {
            if (tempSprite != null) {
                if (tempSprite == spriteMenu) {
                    spriteMenu.setCurrentTileIndex(0);
                    if (spriteMenu.contains(pX, pY)) {
                        // Release counts only if the finger is still on the button; sliding off
                        // cancels.
                        parent.sceneChange(parent.s_current, EnumScene.s_menu);
                    }
                } else {
                    // Only the target whose index equals the piece's tag is tested, so dropping a
                    // piece on another cell counts as wrong.
                    for (i = 0; i < spriteGame2.length; i++) {
                        if (tempSprite.getTag() == i) {
                            // collidesWith is true on any overlap of bounds, so a partial drop
                            // onto the right cell is enough to snap it.
                            if (spriteGame2[i].collidesWith(tempSprite)) {
                                parent.getSoundRight().play();

                                // A slide still running would pull the placed piece back.
                                tempSprite.clearEntityModifiers();
                                tempSprite.setPosition(positionGame[i][0], positionGame[i][1]);
                                // Tag -1 tells movePuzzle which piece just left the tray.
                                tempSprite.setTag(-1);
                                showParticle(tempSprite.getX() + tempSprite.getWidth() / 2,
                                        tempSprite.getY() + tempSprite.getHeight() / 2, 0);
                                // movePuzzle reuses the field i and leaves it at 9, which ends
                                // this loop after the match; cekMenang uses its own counter, so
                                // the check below is unaffected.
                                movePuzzle();
                                if (cekMenang()) {
                                    // Last piece placed: a score of 200 becomes 300 and shows as
                                    // 0300, and the burst restarts at the middle cell with sec at
                                    // -1.
                                    parent.setScore(parent.getScore() + SCORE_BENAR);
                                    txtScore.setText(String.format("%04d", parent.getScore()));
                                    showParticle(positionGame[4][0] + tempSprite.getWidth() / 2,
                                            positionGame[4][1] + tempSprite.getHeight() / 2, -1);
                                    parent.getSoundFinish().play();
                                }

                            } else {
                                // Wrong cell or no overlap: the piece returns to where the drag
                                // began.
                                tempSprite.setPosition(tempX, tempY);
                                parent.getSoundWrong().play();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the tray gap left by the piece tagged -1, sliding each unplaced piece after it one
     * slot left, then retags it -2. g becomes the gap's slot: each earlier -2 lowers it by one,
     * then i is added. With piece 3 gone earlier, placing piece 5 gives g = -1 + 5 = 4, so piece 6
     * gets modifier 4 (slot 5→4), piece 7 modifier 5 and piece 8 modifier 6.
     */
    private void movePuzzle() {
        int g = 0;
        for (i = 0; i < spriteGame.length - 1; i++) {
            if (spriteGame[i].getTag() == -1) {
                g += i;
                // j stops at 7, so j + 1 never reaches the guide sprite at index 9.
                for (int j = i; j < moveXModifier.length; j++) {
                    if (spriteGame[j + 1].getTag() >= 0) {
                        spriteGame[j + 1].clearEntityModifiers();
                        // The modifiers are shared and reused, so each must be reset before it is
                        // registered again.
                        moveXModifier[g].reset();
                        spriteGame[j + 1].registerEntityModifier(moveXModifier[g]);
                        g++;
                    }
                }
                spriteGame[i].setTag(-2);
            } else if (spriteGame[i].getTag() == -2) {
                g--;
            }
        }
    }

    /**
     * True once no piece holds a tag of 0 or above, i.e. all nine are placed.
     */
    private boolean cekMenang() {
        for (int i = 0; i < spriteGame.length - 1;  i++) {
            if (spriteGame[i].getTag() > -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * s is the starting burst time: 0 gives a 0.5-second burst, -1 a 1.5-second one.
     */
    private void showParticle(float x, float y, float s) {
        particleEmitter.setCenterX(x);
        particleEmitter.setCenterY(y);
        particleSystem.setParticlesSpawnEnabled(true);
        sec = s;
    }

    private IUpdateHandler handler = new IUpdateHandler() {
        @Override
        public void onUpdate(float pSecondsElapsed) {
            // Below zero a minute is borrowed if any is left; otherwise the round ends and the
            // result scene takes over.
            second -= pSecondsElapsed;
            if(second < 0) {
                if (minutes > 0) {
                    minutes--;
                    second = 59;
                } else {
                    gameOver();
                }
            }
            // The guard keeps a negative value off the display; seconds are zero-padded, so 5.4
            // shows as 0:05.
            if(second >= 0 && minutes >= 0)
                txtTime.setText((int) minutes + ":" + String.format("%02d", (int)second));
        }

        @Override
        public void reset() { }

        private void gameOver() {
            parent.sceneChange(parent.s_current, EnumScene.s_result);
        }
    };
}
