/*
 * Shows the level-complete screen: a background, a star banner, a "YOU WON!" label and a column of
 * five image buttons, all built as actors on one Stage in show(). render() checks the buttons
 * every frame rather than using listeners. Resume moves to the next level and opens a GameScreen,
 * menu and the back key return to HomeScreen, rate and more open store pages behind a shared
 * one-second cooldown, and exit quits. Before switching screens it disposes its own resources and
 * returns at once, because Game.setScreen only hides the old screen.
 */
package com.draderel.mathchallenge;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.TimeUtils;

public class EndScreen implements Screen {

    private final Game game;
    private SpriteBatch spriteBatch;
    private Stage stage;
    /**
     * skin holds both atlases' regions, skinTable is an empty skin handed to the table, and
     * skinBravo holds the label font and colour; all three are disposed in dispose().
     */
    private Skin skin, skinTable, skinBravo;
    private Image starImage;
    private TextureAtlas textureAtlasHome,textureAtlasEnd;
    private Texture backgroundTexture;
    private ImageButton buttonMenu, buttonRateUs, buttonMore, buttonExit, buttonResume;
    private Prefs pref;
    private Label label_bravo;
    private Sound soundButton;
    private BitmapFont font;
    //cooldown in nanoseconds so a checked button is handled only once per press
    private long lastLinkTime;
    private int linkCooldown;
    private Ads ads;


    /**
     * Only stores references; every resource is created in show() and lives until dispose().
     */
    public EndScreen(Game game,Ads ads) {

        this.ads = ads;
        this.game = game;

    }

    @Override
    public void show() {

        pref = new Prefs();

        spriteBatch = new SpriteBatch();

        // 1,000,000,000 ns is one second between handled link clicks.
        linkCooldown = 1000000000;
        lastLinkTime = 0;
        skin = new Skin();
        stage = new Stage();
        // Without the stage as input processor no touches reach the buttons, so isPressed and
        // isChecked would never become true.
        Gdx.input.setInputProcessor(stage);

        soundButton = Gdx.audio.newSound(Gdx.files.internal("PZL_UI_CHIME_01.wav"));

        // Both atlases are merged into one skin, so every drawable name used below must exist in
        // one of them.
        textureAtlasHome = new TextureAtlas(Gdx.files.internal("homeScreenButtons.pack"));
        skin.addRegions(textureAtlasHome);

        textureAtlasEnd = new TextureAtlas(Gdx.files.internal("endScreen.pack"));
        skin.addRegions(textureAtlasEnd);

        // set background
        drawBackground();

        //set star image
        drawStars();

        //set bravo label
        drawBravoLabel();

        // Call order matters: the background is added first so it draws behind, drawStars must run
        // before drawBravoLabel, which reads the star height, and drawButtons needs the label and
        // star heights plus the buttons built here.
        initializeButtons();

        //place the buttons on a table
        drawButtons();

    }

    /**
     * Each style reuses the up image for checked, so a button toggled by a click looks unpressed;
     * only down shows the pressed image.
     */
    private void initializeButtons(){

        ImageButton.ImageButtonStyle buttonStyle_resume = new ImageButton.ImageButtonStyle();
        ImageButton.ImageButtonStyle buttonStyle_menu = new ImageButton.ImageButtonStyle();
        ImageButton.ImageButtonStyle buttonStyle_rateUs = new ImageButton.ImageButtonStyle();
        ImageButton.ImageButtonStyle buttonStyle_more = new ImageButton.ImageButtonStyle();
        ImageButton.ImageButtonStyle buttonStyle_exit = new ImageButton.ImageButtonStyle();

        buttonStyle_resume.up = skin.getDrawable("resumer");
        buttonStyle_resume.down = skin.getDrawable("resumer_down");
        buttonStyle_resume.checked = skin.getDrawable("resumer");

        buttonStyle_menu.up = skin.getDrawable("menu");
        buttonStyle_menu.down = skin.getDrawable("menu_down");
        buttonStyle_menu.checked = skin.getDrawable("menu");

        buttonStyle_rateUs.up = skin.getDrawable("rate us r");
        buttonStyle_rateUs.down = skin.getDrawable("rate us r_down");
        buttonStyle_rateUs.checked = skin.getDrawable("rate us r");

        buttonStyle_more.up = skin.getDrawable("more");
        buttonStyle_more.down = skin.getDrawable("more_down");
        buttonStyle_more.checked= skin.getDrawable("more");

        buttonStyle_exit.up = skin.getDrawable("exit");
        buttonStyle_exit.down = skin.getDrawable("exit_down");
        buttonStyle_exit.checked= skin.getDrawable("exit");

        // An ImageButton flips its checked state on every click; render relies on this for the
        // rate and more buttons.
        buttonResume = new ImageButton(buttonStyle_resume);
        buttonMenu = new ImageButton(buttonStyle_menu);
        buttonRateUs = new ImageButton(buttonStyle_rateUs);
        buttonMore = new ImageButton(buttonStyle_more);
        buttonExit = new ImageButton(buttonStyle_exit);

    }

    private void drawButtons(){

        float tableHeight;

        skinTable = new Skin();

        // The table fills the gap between a bottom margin of one eighth of the screen and the
        // label's bottom edge. For 1440x2560 the star is 720 high; with a 200-high label this
        // gives 2560 - 200 - 720 - 320 = 1320, so each of the five rows is 264 high.
        tableHeight = Gdx.graphics.getHeight() - label_bravo.getHeight() - starImage.getHeight() - Gdx.graphics.getHeight() / 8;

        Table table = new Table(skinTable);

        table.setSize(Gdx.graphics.getWidth() / 3, tableHeight);
        // Centred horizontally with its bottom at height / 8, which puts its top at the label's
        // lower edge.
        table.setPosition((Gdx.graphics.getWidth() / 2) - (table.getWidth() / 2), Gdx.graphics.getHeight() / 8);
        table.add(buttonResume).size(Gdx.graphics.getWidth() / 3, tableHeight / 5);
        table.row();
        table.add(buttonMenu).size(Gdx.graphics.getWidth() / 3, tableHeight / 5);
        table.row();
        table.add(buttonRateUs).size(Gdx.graphics.getWidth() / 3, tableHeight / 5);
        table.row();
        table.add(buttonMore).size(Gdx.graphics.getWidth() / 3, tableHeight / 5);
        table.row();
        table.add(buttonExit).size(Gdx.graphics.getWidth() / 3, tableHeight / 5);

        stage.addActor(table);

    }

    private void drawBravoLabel(){

        font = new BitmapFont(Gdx.files.internal("freefontSize250Y75.fnt"), false);
        font.getData().setScale(1.0f, 1.0f);
        // Scales the font against a 1800x2560 reference, so on 900x1280 both factors are 0.5; this
        // runs before the Label is built because the label takes its size from the scaled font.
        float fontX = Gdx.graphics.getWidth() / 1800f;
        float fontY = Gdx.graphics.getHeight() / 2560f;
        font.getData().setScale(fontX, fontY);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        skinBravo = new Skin();
        skinBravo.add("font", font);
        skinBravo.add("color",Color.BLACK);
        labelStyle.font = skinBravo.getFont("font");
        labelStyle.fontColor = skinBravo.getColor("color");
        label_bravo = new Label("YOU WON!",labelStyle);
        // Centres the label and places it directly below the star banner.
        label_bravo.setPosition((Gdx.graphics.getWidth() / 2) - (label_bravo.getWidth() / 2), Gdx.graphics.getHeight() - starImage.getHeight() - label_bravo.getHeight());

        stage.addActor(label_bravo);

    }

    private void drawStars(){

        starImage = new Image(skin.getDrawable("icon_star"));
        // Full screen width, half as tall as wide, pinned to the top edge.
        starImage.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getWidth() / 2);
        starImage.setPosition(0, Gdx.graphics.getHeight() - starImage.getHeight());

        stage.addActor(starImage);

    }

    private void drawBackground(){

        backgroundTexture = new Texture(Gdx.files.internal("free-wood-background-vector.jpg"));
        Image backgroundImage = new Image(backgroundTexture);
        backgroundImage.setFillParent(true);
        stage.addActor(backgroundImage);

    }

    @Override
    public void render(float delta) {

        stage.act(delta);
        stage.draw();
        spriteBatch.begin();

        // Catching BACK keeps Android from handling the key itself, so this screen can answer it.
        Gdx.input.setCatchKey(Input.Keys.BACK,true);
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)){

            dispose();
            game.setScreen(new HomeScreen(game, ads));
            return;

        }

        // Read every frame so a volume saved by another screen applies here.
        float vol = pref.get_volume();
        // isPressed is true while the button is held; disposing and returning right away keeps the
        // rest of this frame from touching freed resources.
        if (buttonResume.isPressed()) {

            soundButton.play(vol);

            int level2=GameScreen.getLevel2();

            int level1=SelectUpperLevel.getLevel1();

            //level passed on to the next game screen
            int nextLevel2=1;

            // Traces: level2 4 gives nextLevel2 5; level1 3 with level2 9 stores level1 4 and
            // keeps nextLevel2 1; both 9 stores level1 1 and keeps nextLevel2 1.
            if(level2<9){

                nextLevel2=level2+1;

            }else if(level1<9 && level2==9){

                SelectUpperLevel.setLevel1(level1+1);

            }else if(level1==9 && level2==9){

                SelectUpperLevel.setLevel1(1);

            }else{

                // Reached only when level2 is above 9, and it is kept as is.
                nextLevel2=level2;

            }

            dispose();

            // level1 here is the local value read before any setLevel1 call above.
            game.setScreen(new GameScreen(game, level1, nextLevel2, ads));
            return;

        }


        if (buttonMenu.isPressed()) {

            soundButton.play(vol);
            dispose();
            game.setScreen(new HomeScreen(game, ads));
            return;

        }

        //handle checked buttons only after the cooldown has passed
        if (TimeUtils.nanoTime() - lastLinkTime > linkCooldown) {

            if (buttonRateUs.isChecked()) {

                soundButton.play(vol);
                lastLinkTime = TimeUtils.nanoTime();
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.draderel.mathchallenge");
                // Unchecking here means the next click checks the button again and triggers a
                // fresh open.
                buttonRateUs.setChecked(false);

            }

            if(buttonMore.isChecked()) {

                soundButton.play(vol);
                lastLinkTime = TimeUtils.nanoTime();
                Gdx.net.openURI("https://play.google.com/store/apps/developer?id=Example+Apps");
                buttonMore.setChecked(false);

            }

        }

        if (buttonExit.isPressed()){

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

        soundButton.dispose();
        spriteBatch.dispose();
        stage.dispose();
        skin.dispose();
        font.dispose();
        textureAtlasHome.dispose();
        textureAtlasEnd.dispose();
        skinTable.dispose();
        skinBravo.dispose();
        backgroundTexture.dispose();

    }

}
