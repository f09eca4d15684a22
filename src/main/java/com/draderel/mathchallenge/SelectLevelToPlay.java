/*
 * Shows the nine levels of one group as a three-by-three grid of image buttons, with a mute toggle
 * at the top right and a badge for the group number at the top left. show builds everything onto
 * one Stage in a fixed order, and render then polls the buttons each frame rather than using
 * listeners. A level button plays a chime, releases this screen's resources and opens a
 * GameScreen, while the back key returns to SelectUpperLevel. Volume is read from and written to
 * the shared Prefs object, so the mute state carries across screens.
 */
package com.draderel.mathchallenge;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.TimeUtils;

public class SelectLevelToPlay implements Screen {
    private final Game game;
    private ImageButton buttonMute;
    private ImageButton[][] imageButtonArray2D;
    /**
     * Starts at zero so the first mute tap is never blocked by the cooldown.
     */
    private long lastTapTime = 0;
    private int tapCooldown;
    private SpriteBatch spriteBatch;
    private Skin skin;
    private Stage stage;
    private TextureAtlas textureAtlasSelectionButtons;
    private Prefs pref;
    private Sound soundButtons;
    private float volume;
    private TextureAtlas textureAtlasMute;
    private Skin skinTable;
    private Ads ads;
    private Texture backgroundTexture;

    /**
     * One-based group number; row level1 - 1 of the level-check grid and of imageButtonArray2D
     * supplies this screen's buttons, so it must lie in 1..9.
     */
    private final int level1;

    public SelectLevelToPlay(Game game, int level1, Ads ads) {
        this.ads = ads;
        this.game = game;
        this.level1 = level1;
    }

    @Override
    public void show() {
        spriteBatch = new SpriteBatch();
        stage = new Stage();
        // The stage must receive input for ImageButton.isPressed, polled in render, to ever become
        // true.
        Gdx.input.setInputProcessor(stage);
        // minimum delay between mute toggles, in nanoseconds
        tapCooldown = 150000000;

        // Shared preferences held statically by HomeScreen; they are dereferenced on the next
        // line, so they must already be set when this screen is shown.
        pref = HomeScreen.pref;
        volume = pref.get_volume();
        soundButtons = Gdx.audio.newSound(Gdx.files.internal("PZL_UI_CHIME_01.wav"));

        skin = new Skin();

        // Stage draws actors in the order they are added, so the background goes in first to stay
        // behind the buttons.
        drawBackground();

        // Must run before drawButtons, which reads imageButtonArray2D and buttonMute.
        initializeButtons();

        drawButtons();

        showUpperLevel(level1);
    }

    private void drawButtons() {
        skinTable = new Skin();
        Table table = new Table(skinTable);
        for (int i = 0; i < 9; i++) {
            // Each cell is a quarter of the screen width by a sixth of its height, in integer
            // pixels; on a 1080 by 1920 screen that is 270 by 320.
            table.add(imageButtonArray2D[level1 - 1][i]).size(Gdx.graphics.getWidth() / 4, Gdx.graphics.getHeight() / 6).expand();
            // Starting a new row after every third button gives three rows of three.
            if ((i + 1) % 3 == 0) {
                table.row();
            }
        }

        buttonMute.setSize(Gdx.graphics.getWidth() / 6, Gdx.graphics.getHeight() / 9);
        // Anchored to the top-right corner, since the top-left corner holds the group badge on
        // this screen.
        buttonMute.setPosition(Gdx.graphics.getWidth() - buttonMute.getWidth(), Gdx.graphics.getHeight() - buttonMute.getHeight());

        // The grid starts a tenth of the height up and stops below the mute button; at 1920 high
        // with a 213-pixel mute button that gives y = 192 and height 1680 - 213 = 1467.
        table.setBounds(0, Gdx.graphics.getHeight() / 10, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() * 7 / 8 - buttonMute.getHeight());

        stage.addActor(buttonMute);
        stage.addActor(table);
    }

    private void initializeButtons() {
        // Styles and buttons are built for all nine groups, though drawButtons and render only use
        // row level1 - 1.
        ImageButton.ImageButtonStyle[][] imageButtonStyleArray = new ImageButton.ImageButtonStyle[9][9];
        imageButtonArray2D = new ImageButton[9][9];

        textureAtlasMute = new TextureAtlas(Gdx.files.internal("mute.pack"));
        skin.addRegions(textureAtlasMute);

        textureAtlasSelectionButtons = new TextureAtlas(Gdx.files.internal("levelSelectButtons.pack"));
        skin.addRegions(textureAtlasSelectionButtons);

        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                imageButtonStyleArray[i][j] = new ImageButton.ImageButtonStyle();
            }
        }
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                // A check value of 1 selects the atlas region named "-1" for every state; any
                // other value selects the region named after the level, 1 to 9, so every group's
                // grid uses the same numbered regions.
                if (pref.getLevelCheck()[i][j] == 1) {
                    imageButtonStyleArray[i][j].up = skin.getDrawable(Integer.toString(-1));
                    imageButtonStyleArray[i][j].down = skin.getDrawable(Integer.toString(-1));
                    imageButtonStyleArray[i][j].checked = skin.getDrawable(Integer.toString(-1));
                } else {
                    imageButtonStyleArray[i][j].up = skin.getDrawable(Integer.toString(j + 1));
                    imageButtonStyleArray[i][j].down = skin.getDrawable(Integer.toString(j + 1));
                    imageButtonStyleArray[i][j].checked = skin.getDrawable(Integer.toString(j + 1));
                }
            }
        }

        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                imageButtonArray2D[i][j] = new ImageButton(imageButtonStyleArray[i][j]);
            }
        }

        ImageButton.ImageButtonStyle muteStyle = new ImageButton.ImageButtonStyle();
        volume = pref.get_volume();
        // Volume is compared exactly with 1 and 0, the two values render writes back. A Button
        // flips its checked state on each click, so the checked drawable shows the other mute
        // state after a tap.
        if (volume == 1) {
            muteStyle.up = skin.getDrawable("mute_not1");
            muteStyle.down = skin.getDrawable("mute_not1");
            muteStyle.checked = skin.getDrawable("mute");
        } else if (volume == 0) {
            muteStyle.up = skin.getDrawable("mute");
            muteStyle.down = skin.getDrawable("mute");
            muteStyle.checked = skin.getDrawable("mute_not1");
        }
        buttonMute = new ImageButton(muteStyle);
    }

    private void drawBackground() {
        backgroundTexture = new Texture(Gdx.files.internal("free-wood-background-vector.jpg"));
        Image background = new Image(backgroundTexture);
        background.setFillParent(true);
        stage.addActor(background);
    }

    /**
     * Reuses the numbered region of the level buttons to show which group is open, as an image
     * button that render never polls.
     */
    private void showUpperLevel(int levelNumber) {

        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.up = skin.getDrawable(Integer.toString(levelNumber));
        buttonStyle.down = skin.getDrawable(Integer.toString(levelNumber));
        buttonStyle.checked = skin.getDrawable(Integer.toString(levelNumber));
        ImageButton button = new ImageButton(buttonStyle);
        button.setSize(Gdx.graphics.getWidth() / 6, Gdx.graphics.getHeight() / 9);
        button.setPosition(0, Gdx.graphics.getHeight() - button.getHeight());
        stage.addActor(button);
    }


    @Override
    public void render(float delta) {
        // Acting the stage first processes this frame's input, so the isPressed checks below see
        // the current touch.
        stage.act(delta);
        stage.draw();

        spriteBatch.begin();

            for (int i = 0; i < 9; i++) {
                // isPressed stays true while the touch is held, not just once per tap.
                if (imageButtonArray2D[level1 - 1][i].isPressed()) {
                    soundButtons.play(volume);
                    // Game.setScreen only calls hide on the old screen, and hide is empty here, so
                    // resources are released explicitly before switching.
                    dispose();
                    // The group number comes from SelectUpperLevel's static field, which
                    // SelectUpperLevel.render sets to the same value it passes to this screen; the
                    // level number is i + 1.
                    game.setScreen(new GameScreen(game, SelectUpperLevel.getLevel1(), i + 1, ads));
                }
            }

            // Re-reading the stored volume each frame keeps the chime and the toggle in step with
            // the shared preference.
            volume = pref.get_volume();
            // A held press stays pressed across many frames; at 60 frames a second the 150 ms
            // cooldown spans about nine frames, so one touch toggles once rather than every frame,
            // though a touch held past the cooldown toggles again.
            if (TimeUtils.nanoTime() - lastTapTime > tapCooldown) {
                if (buttonMute.isPressed() && volume == 1) {
                    volume = 0;
                    pref.set_volume(volume);
                    lastTapTime = TimeUtils.nanoTime();
                } else if (buttonMute.isPressed() && volume == 0) {
                    volume = 1;
                    pref.set_volume(volume);
                    lastTapTime = TimeUtils.nanoTime();
                }
            }

        // Catching the back key keeps Android from handling it itself, so the check below can
        // return to the group screen.
        Gdx.input.setCatchBackKey(true);
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            dispose();
            game.setScreen(new SelectUpperLevel(game, ads));
        }
        spriteBatch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Releases every native resource created in show; it is reached through render just before
        // switching screens.
        spriteBatch.dispose();
        stage.dispose();
        skin.dispose();
        soundButtons.dispose();
        skinTable.dispose();
        textureAtlasMute.dispose();
        textureAtlasSelectionButtons.dispose();
        backgroundTexture.dispose();
    }
}
