/*
 * Shows the round's score beside the saved best, with one button back to the menu and one to play
 * again. load needs initScene to have created the texts. It compares the round's score with the
 * best read from ds, writes a higher one back through ds, then shows both as four digits. A press
 * shows the button's pressed tile, moving off or back toggles it, and lifting on the same button
 * switches scenes.
 */
package com.zenlavex.marbelketupat;

import android.graphics.Typeface;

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

public class SceneResultKetupat extends Scene implements InterfaceScene {

    // referensi
    private MarbelKetupat parent;
    /**
     * Store for the saved best score; read in load and written when the round beats it.
     */
    private DataSourceSound ds;

    // sprite
    private Sprite spriteBgMenu;
    private AnimatedSprite spriteMainLagi, spriteKembali;

    // texture
    private TextureRegion textureBgMenu;
    private TiledTextureRegion textureMainLagi;
    private TiledTextureRegion textureKembali;
    private BitmapTextureAtlas atlasBgMenu;
    /**
     * Holds both two-frame buttons: kembali at the top, mainlagi starting 136 pixels down.
     */
    private BitmapTextureAtlas atlasSprite;
    private BitmapTextureAtlas atlasText;

    // text
    private Text txtScore, txtBestScore;
    private Font fontScoreTime;

    // variabel
    private float pX, pY;
    /**
     * Button pressed at touch-down; cleared on every touch-up, so a later release elsewhere does
     * nothing.
     */
    private static Sprite tempSprite;

    public SceneResultKetupat(final MarbelKetupat parent, final DataSourceSound ds) {
        this.parent = parent;
        this.ds = ds;

        atlasBgMenu = new BitmapTextureAtlas(parent.getEngine().getTextureManager(),
                1024, 768, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        atlasSprite = new BitmapTextureAtlas(parent.getEngine().getTextureManager(),
                272, 272, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        atlasText = new BitmapTextureAtlas(parent.getEngine().getTextureManager(),
                512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("result/");
        textureBgMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBgMenu, parent, "bg.png", 0, 0);
        textureKembali = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlasSprite, parent, "button_kembali.png", 0, 0, 2, 1);
        textureMainLagi = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlasSprite, parent, "button_mainlagi.png", 0, 136, 2, 1);

        fontScoreTime = new Font(parent.getEngine().getFontManager(), atlasText, Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
                70, true, Color.BLACK);
        parent.getFontManager().loadFont(fontScoreTime);
    }

    @Override
    public void load() {
        atlasBgMenu.load();
        atlasSprite.load();
        if(!atlasText.isLoadedToHardware()) { atlasText.load(); }

        // Only a strictly higher score is saved, so equalling the best changes nothing.
        if (parent.getScore() > ds.getSound().getBest_score()) {
            parent.pojoSoundScore.setBest_score(parent.getScore());
            ds.updateSound(parent.pojoSoundScore);
        }
        txtScore.setText(String.format("%04d", parent.getScore()));
        // Read from ds after the update above, so a new record appears as the best.
        txtBestScore.setText(String.format("%04d", ds.getSound().getBest_score()));
    }

    @Override
    public void unload() {
        atlasBgMenu.unload();
        atlasSprite.unload();
    }

    @Override
    public void initScene() {
        spriteBgMenu = new Sprite(0, 0, textureBgMenu, parent.getEngine().getVertexBufferObjectManager());
        spriteMainLagi = new AnimatedSprite(185, 450, textureMainLagi, parent.getVertexBufferObjectManager());
        spriteKembali = new AnimatedSprite(346, 450, textureKembali, parent.getVertexBufferObjectManager());
        txtScore = new Text(272, 362, fontScoreTime, "0000", parent.getVertexBufferObjectManager());
        txtBestScore = new Text(272, 362, fontScoreTime, "0000", parent.getVertexBufferObjectManager());

        // Centres the text in a 185-pixel band starting at x 242, so a text 125 pixels wide sits
        // at x 272. Both lines use txtScore's width, which matches txtBestScore while both read
        // 0000.
        txtScore.setPosition((185 - txtScore.getWidth()) / 2 + 237 + 5, 173);
        txtBestScore.setPosition((185 - txtScore.getWidth()) / 2 + 237 + 5, 341);

        attachChild(spriteBgMenu);
        attachChild(txtScore);
        attachChild(txtBestScore);
        attachChild(spriteMainLagi);
        attachChild(spriteKembali);

        setOnSceneTouchListener(parent);
    }

    @Override
    public void event(TouchEvent event) {
        pX = event.getX(); pY = event.getY();

        // Buttons use tile 0 for normal and 1 for pressed.
        if(event.isActionDown()) {
            if(spriteKembali.contains(pX, pY)) {
                spriteKembali.setCurrentTileIndex(1);
                tempSprite = spriteKembali;
                parent.getSoundTouch().play();
            } else if(spriteMainLagi.contains(pX, pY)) {
                spriteMainLagi.setCurrentTileIndex(1);
                tempSprite = spriteMainLagi;
                parent.getSoundTouch().play();
            }
        } else if(event.isActionMove()) {
            if(tempSprite != null) {
                if (tempSprite == spriteKembali) {
                    if (spriteKembali.contains(pX, pY)) {
                        spriteKembali.setCurrentTileIndex(1);
                    } else {
                        spriteKembali.setCurrentTileIndex(0);
                    }
                } else if (tempSprite == spriteMainLagi) {
                    if (spriteMainLagi.contains(pX, pY)) {
                        spriteMainLagi.setCurrentTileIndex(1);
                    } else {
                        spriteMainLagi.setCurrentTileIndex(0);
                    }
                }
            }
        } else if(event.isActionUp()) {
            // Scenes change only if the finger is released over the same button it pressed.
            if (tempSprite != null) {
                if (tempSprite == spriteKembali) {
                    spriteKembali.setCurrentTileIndex(0);
                    if (spriteKembali.contains(pX, pY)) {
                        parent.sceneChange(parent.s_current, EnumScene.s_menu);
                    }
                } else if(tempSprite == spriteMainLagi) {
                    spriteMainLagi.setCurrentTileIndex(0);
                    if (spriteMainLagi.contains(pX, pY)) {
                        parent.sceneChange(parent.s_current, EnumScene.s_play);
                    }
                }
            }
            tempSprite = null;
        }
    }
}
