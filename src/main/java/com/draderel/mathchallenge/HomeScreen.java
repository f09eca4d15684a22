/*
 * Shows the start screen: a background, four stacked image buttons and a mute toggle in the
 * top-left corner, all as actors on one Stage built in show(). render() checks the buttons every
 * frame. Play opens SelectUpperLevel, exit and the back key quit, rate and more open store pages
 * behind a one-second cooldown, and mute flips the saved volume between 1 and 0 behind a 150 ms
 * cooldown. The volume is kept in Prefs, so it survives restarts and is reread every frame.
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

public class HomeScreen implements Screen {

    private final Game game;

    private SpriteBatch spriteBatch;
    private Stage stage;
    private Texture backgroundTexture;
    private Skin skin;
    private ImageButton buttonPlay, buttonMore, buttonRateUs, buttonExit, buttonMute;
    private Sound soundPlay;
    private Sound soundButton;
    private Skin skinTable;
    private TextureAtlas textureAtlasHome;
    private TextureAtlas textureAtlasMute;
    /**
     * Public and static, and replaced with a new Prefs on every show().
     */
    public static Prefs pref;

    //cooldowns in nanoseconds so a press is handled only once
    private int tapCooldown, linkCooldown;
    private long lastTapTime, lastLinkTime;
    /**
     * Local copy of the saved volume used for sound playback, refreshed from Prefs each frame.
     */
    private float volume;
    private Ads ads;

    public HomeScreen(Game game, Ads ads) {

        this.ads = ads;
        this.game = game;

    }

    @Override
    public void show() {

        // Mute toggles are at least 150 ms apart (150,000,000 ns); linkCooldown below is one
        // second for the link buttons.
        tapCooldown = 150000000;
        lastTapTime = 0;

        linkCooldown = 1000000000;
        lastLinkTime = 0;

        pref = new Prefs();
        volume = pref.get_volume();

        spriteBatch = new SpriteBatch();
        skin = new Skin();
        stage = new Stage();

        // Without this the stage receives no touches and no button ever reports pressed or
        // checked.
        Gdx.input.setInputProcessor(stage);

        soundPlay = Gdx.audio.newSound(Gdx.files.internal("PZL_UI_CHIME_08.wav"));
        soundButton = Gdx.audio.newSound(Gdx.files.internal("PZL_UI_CHIME_01.wav"));

        textureAtlasHome = new TextureAtlas(Gdx.files.internal("homeScreenButtons.pack"));
        skin.addRegions(textureAtlasHome);

        textureAtlasMute = new TextureAtlas(Gdx.files.internal("mute.pack"));
        // Mute images join the same skin, so initializeMuteButton can look them up by name.
        skin.addRegions(textureAtlasMute);

        drawBackground();

        initializeButtons();

        // Both initializers must run before drawButtons, which places the buttons they create.
        initializeMuteButton();

        drawButtons();

    }

    private void drawBackground(){

        backgroundTexture = new Texture(Gdx.files.internal("free-wood-background-vector.jpg"));
        Image backgroundImage = new Image(backgroundTexture);
        backgroundImage.setFillParent(true);
        stage.addActor(backgroundImage);

    }

    private void initializeButtons() {

        ImageButton.ImageButtonStyle buttonStyle_play = new ImageButton.ImageButtonStyle();
        ImageButton.ImageButtonStyle buttonStyle_rateUs = new ImageButton.ImageButtonStyle();
        ImageButton.ImageButtonStyle buttonStyle_more = new ImageButton.ImageButtonStyle();
        ImageButton.ImageButtonStyle buttonStyle_exit = new ImageButton.ImageButtonStyle();

        buttonStyle_play.up = skin.getDrawable("play r");
        buttonStyle_play.down = skin.getDrawable("play r_down");
        buttonStyle_play.checked = skin.getDrawable("play r");

        buttonStyle_rateUs.up = skin.getDrawable("rate us r");
        buttonStyle_rateUs.down = skin.getDrawable("rate us r_down");
        buttonStyle_rateUs.checked = skin.getDrawable("rate us r");

        buttonStyle_more.up = skin.getDrawable("more");
        buttonStyle_more.down = skin.getDrawable("more_down");
        buttonStyle_more.checked= skin.getDrawable("more");

        buttonStyle_exit.up = skin.getDrawable("exit");
        buttonStyle_exit.down = skin.getDrawable("exit_down");
        buttonStyle_exit.checked= skin.getDrawable("exit");

        buttonPlay = new ImageButton(buttonStyle_play);
        buttonRateUs = new ImageButton(buttonStyle_rateUs);
        buttonMore = new ImageButton(buttonStyle_more);
        buttonExit = new ImageButton(buttonStyle_exit);

    }

    private void initializeMuteButton(){

        ImageButton.ImageButtonStyle buttonStyle_mute = new ImageButton.ImageButtonStyle();

        volume = pref.get_volume();

        // The style follows the saved volume: at 1 the button shows "mute_not1" and switches to
        // "mute" once a click checks it, and at 0 the roles swap. Since a click both toggles
        // checked and flips the volume in render, the image keeps matching the sound state without
        // rebuilding the style.
        if(volume == 1f){

            buttonStyle_mute.up = skin.getDrawable("mute_not1");
            buttonStyle_mute.down = skin.getDrawable("mute_not1");
            buttonStyle_mute.checked = skin.getDrawable("mute");


        }else if(volume == 0f){

            buttonStyle_mute.up = skin.getDrawable("mute");
            buttonStyle_mute.down = skin.getDrawable("mute");
            buttonStyle_mute.checked = skin.getDrawable("mute_not1");


        }

        buttonMute = new ImageButton(buttonStyle_mute);

    }

    private void drawButtons() {

        skinTable = new Skin();

        Table table = new Table(skinTable);

        // Placed by hand outside the table in the top-left corner; for 1080x1920, integer division
        // gives 180 by 213.
        buttonMute.setSize(Gdx.graphics.getWidth() / 6, Gdx.graphics.getHeight() / 9);
        buttonMute.setPosition(0,Gdx.graphics.getHeight() - buttonMute.getHeight());

        table.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
        // setBounds makes the table cover the whole screen at origin 0,0.
        table.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // expandY on every row shares the spare height evenly; padTop of height / 5 keeps the play
        // button below the mute button, which is only height / 9 tall, and padBottom of height / 8
        // leaves a bottom margin.
        table.add(buttonPlay).size(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 6).expandY().padTop(Gdx.graphics.getHeight() / 5);
        table.row();
        table.add(buttonRateUs).size(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 6).expandY();
        table.row();
        table.add(buttonMore).size(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 6).expandY();
        table.row();
        table.add(buttonExit).size(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 6).expandY().padBottom(Gdx.graphics.getHeight() / 8);

        stage.addActor(table);
        // Added after the table, so it draws on top and gets first pick of touches where the two
        // overlap.
        stage.addActor(buttonMute);

    }

    @Override
    public void render(float delta) {

        stage.act(delta);
        stage.draw();
        spriteBatch.begin();

        // isPressed is true while the button is held; the chime plays at the cached volume before
        // this screen's resources are freed.
        if (buttonPlay.isPressed()) {

            soundPlay.play(volume);
            dispose();
            game.setScreen(new SelectUpperLevel(game, ads));

        }

        if (buttonExit.isPressed()){

            Gdx.app.exit();

        }

        // Reread so a change saved elsewhere, or by the toggle below, is used this frame.
        volume = pref.get_volume();

        //toggle the volume at most once per cooldown
        if( TimeUtils.nanoTime() - lastTapTime > tapCooldown){

            if (buttonMute.isPressed() && volume == 1f){

                volume = 0;

                pref.set_volume(volume);

                lastTapTime = TimeUtils.nanoTime();

            }else if(buttonMute.isPressed() && volume == 0f){

                volume = 1;

                pref.set_volume(volume);

                lastTapTime = TimeUtils.nanoTime();

            }

        }

        //handle checked buttons only after the cooldown has passed
        if (TimeUtils.nanoTime() - lastLinkTime > linkCooldown) {

            if (buttonRateUs.isChecked()) {

                soundButton.play(volume);
                lastLinkTime = TimeUtils.nanoTime();
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.draderel.mathchallenge");
                buttonRateUs.setChecked(false);

            }

            if(buttonMore.isChecked()) {

                soundButton.play(volume);
                lastLinkTime = TimeUtils.nanoTime();
                Gdx.net.openURI("https://play.google.com/store/apps/developer?id=Example+Apps");
                buttonMore.setChecked(false);

            }

        }

        // Catching BACK stops Android from handling it; on this screen the key quits the app.
        Gdx.input.setCatchKey(Input.Keys.BACK,true);

        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)){

            Gdx.app.exit();

        }

        spriteBatch.end();
    }

    @Override
    public void resize(int width, int height) { }

    @Override
    public void pause() { }

    @Override
    public void resume() { }

    @Override
    public void hide() { }

    @Override
    public void dispose() {

        spriteBatch.dispose();
        stage.dispose();
        skin.dispose();
        soundPlay.dispose();
        soundButton.dispose();
        skinTable.dispose();
        textureAtlasHome.dispose();
        textureAtlasMute.dispose();
        backgroundTexture.dispose();

    }

}
