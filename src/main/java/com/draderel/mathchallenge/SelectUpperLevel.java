/*
 * Shows the nine level groups as a three-by-three grid of image buttons under a mute toggle at the
 * top left, marking a group once every one of its nine levels is checked in the shared Prefs. show
 * builds the stage in order, background, buttons, then layout, and render polls the buttons each
 * frame. Picking a group stores its number in a static field, releases this screen's resources and
 * opens SelectLevelToPlay for it; back returns to HomeScreen. The static field outlives this
 * screen so later screens can read the chosen group through getLevel1.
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

public class SelectUpperLevel implements Screen{
    /**
     * One-based number of the last chosen group, 1 to 9; it is 0 until render or setLevel1 assigns
     * it, and being static it is shared by every instance.
     */
    private static int level1;
    private Game game;
    private SpriteBatch spriteBatch;
    private Stage stage;
    private Skin skin;
    private ImageButton buttonMute;
    private ImageButton[] imageButtonArray;
    private Sound soundButtons;
    private float volume;
    private TextureAtlas textureAtlasSelectionButtons;
    private TextureAtlas textureAtlasMute;
    private Skin skinTable;
    private Prefs pref;
    /**
     * Zero lets the first mute tap through the cooldown.
     */
    private long lastTapTime = 0;
    private int tapCooldown;
    private Ads ads;
    private Texture backgroundTexture;

    public SelectUpperLevel(Game game, Ads ads) {
        this.ads = ads;
        this.game = game;
    }

    @Override
    public void show() {
        // minimum delay between mute toggles, in nanoseconds
        tapCooldown = 150000000;

        // Dereferenced on the next line, so HomeScreen's static preferences must already be set
        // when this screen is shown.
        pref = HomeScreen.pref;
        volume = pref.get_volume();
        spriteBatch = new SpriteBatch();
        stage = new Stage();
        // The stage must receive input for the isPressed checks in render to ever succeed.
        Gdx.input.setInputProcessor(stage);

        soundButtons = Gdx.audio.newSound(Gdx.files.internal("PZL_UI_CHIME_01.wav"));

        // Added first so the stage draws it behind the buttons; initializeButtons must then
        // precede drawButtons, which reads buttonMute and imageButtonArray.
        drawBackground();
        initializeButtons();
        drawButtons();
    }

    private void drawButtons() {
        stage.addActor(buttonMute);

        skinTable = new Skin();
        Table table = new Table(skinTable);
        for (int i = 0; i < 9; i++) {
            // Cells are a quarter of the width by a sixth of the height, and a row break after
            // every third gives three rows.
            table.add(imageButtonArray[i]).size(Gdx.graphics.getWidth() / 4, Gdx.graphics.getHeight() / 6).expand();
            if ((i + 1) % 3 == 0) {
                table.row();
            }
        }
        // Uses the mute button's height, already set in initializeButtons; at 1920 high with a
        // 213-pixel button the grid spans y 192 up to 1659.
        table.setBounds(0, Gdx.graphics.getHeight() / 10, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() * 7 / 8 - buttonMute.getHeight());
        stage.addActor(table);
    }

    private void initializeButtons() {
        ImageButton.ImageButtonStyle[] imageButtonStyleArray = new ImageButton.ImageButtonStyle[9];
        imageButtonArray = new ImageButton[9];
        skin = new Skin();

        textureAtlasSelectionButtons = new TextureAtlas(Gdx.files.internal("levelSelectButtons.pack"));
        skin.addRegions(textureAtlasSelectionButtons);

        textureAtlasMute = new TextureAtlas(Gdx.files.internal("mute.pack"));
        skin.addRegions(textureAtlasMute);

        for (int i = 0; i < 9; i++) {
            imageButtonStyleArray[i] = new ImageButton.ImageButtonStyle();
        }

        ImageButton.ImageButtonStyle muteStyle = new ImageButton.ImageButtonStyle();
        volume = pref.get_volume();
        // Exact comparison with 1 and 0, the only values render writes; a click flips the checked
        // state, so the checked drawable shows the opposite mute state.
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
        buttonMute.setSize(Gdx.graphics.getWidth() / 6, Gdx.graphics.getHeight() / 9);
        // Top-left corner, the same size and place SelectLevelToPlay uses for its group badge.
        buttonMute.setPosition(0, Gdx.graphics.getHeight() - buttonMute.getHeight());

        for (int i = 0; i < 9; i++) {
            // a group is shown as completed once all nine of its levels are done
            int counter = 0;
            for (int j = 0; j < 9; j++) {
                // counter reaches 9 only when all nine entries of row i are 1, and only then, at j
                // = 8, is region "-1" set; with any 0 entry, for example eight 1s then a 0,
                // counter stops at 8 and the region i + 1 set in the else branch stays.
                if (pref.getLevelCheck()[i][j] == 1) {
                    counter++;
                    if (counter == 9) {
                        imageButtonStyleArray[i].up = skin.getDrawable(Integer.toString(-1));
                        imageButtonStyleArray[i].down = skin.getDrawable(Integer.toString(-1));
                        imageButtonStyleArray[i].checked = skin.getDrawable(Integer.toString(-1));
                        counter = 0;
                    }
                } else {
                    imageButtonStyleArray[i].up = skin.getDrawable(Integer.toString(i + 1));
                    imageButtonStyleArray[i].down = skin.getDrawable(Integer.toString(i + 1));
                    imageButtonStyleArray[i].checked = skin.getDrawable(Integer.toString(i + 1));
                }
            }
        }
        for (int i = 0; i < 9; i++) {
            imageButtonArray[i] = new ImageButton(imageButtonStyleArray[i]);
        }
    }

    private void drawBackground() {
        backgroundTexture = new Texture(Gdx.files.internal("levelSelectionBackground.png"));
        Image background = new Image(backgroundTexture);
        background.setFillParent(true);
        stage.addActor(background);
    }

    @Override
    public void render(float delta) {
        stage.act(delta);
        stage.draw();
        spriteBatch.begin();
            for (int i = 0; i < 9; i++) {
                // isPressed stays true while the touch is held, so this fires on the first frame
                // of the press.
                if (imageButtonArray[i].isPressed()) {
                    soundButtons.play(volume);
                    // Set before constructing SelectLevelToPlay, whose render later passes
                    // getLevel1 on to GameScreen.
                    level1 = i + 1;
                    // Game.setScreen only calls hide, which is empty, so resources are released
                    // here before switching.
                    dispose();
                    game.setScreen(new SelectLevelToPlay(game, level1, ads));
                }
            }

            volume = pref.get_volume();
            // The 150 ms cooldown keeps a held press from toggling volume on every frame.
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

        // Stops Android handling the back key itself so it returns to HomeScreen below.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
                dispose();
                game.setScreen(new HomeScreen(game, ads));
            }
        spriteBatch.end();
    }

    /**
     * Read by SelectLevelToPlay when it opens a GameScreen.
     */
    public static int getLevel1() {
        return level1;
    }

    public static void setLevel1(int level1) {
        SelectUpperLevel.level1 = level1;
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
        // Releases every native resource created in show, before render switches screens.
        spriteBatch.dispose();
        stage.dispose();
        soundButtons.dispose();
        skinTable.dispose();
        skin.dispose();
        textureAtlasSelectionButtons.dispose();
        textureAtlasMute.dispose();
        backgroundTexture.dispose();
    }
}
