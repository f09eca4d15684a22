/*
 * Runs one question of a nine-by-nine question grid. show() builds the stage: background, top
 * button row, question board, answer field, custom digit keyboard, hint popup and a wobbling ad
 * button. render() polls button presses every frame instead of using listeners. The question,
 * answer and hint are fetched each frame for the cell given by SelectUpperLevel's level1 and the
 * static level2 held here, but the board is filled only on the first frame after show(). Solved
 * cells and volume live in the shared Prefs object, and every exit route shown disposes this
 * screen before setting the next one.
 */
package com.draderel.mathchallenge;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * A libGDX Screen whose one-time setup and per-frame polling share state through fields, so show()
 * must run before the first render().
 */
public class GameScreen implements Screen{
	
	private Ads ads;
	private Game game;
	
	/**
	 * Each new GameScreen overwrites it, so getLevel2() reports the column of the most recently
	 * constructed screen.
	 */
	private static int level2;
	
	private SpriteBatch spriteBatch;
	private Stage stage;
	
	private TextureAtlas buttonAtlasGame;
	private TextureAtlas textureAtlasGameScreen;
	private TextureAtlas buttonAtlasKeyboard;
	private TextureAtlas textureAtlasMute;
	
	private BitmapFont fontQuestion;
	private BitmapFont font;
	
	private ImageButton buttonBack;
	private ImageButton buttonForward;
	private ImageButton buttonInfo;
	private ImageButton buttonRate;
	private ImageButton buttonHome;
	private ImageButton buttonMute;
	private ImageButton[] button;
	private ImageButton buttonYes;
	private ImageButton buttonCloseHint;
	private ImageButton buttonAd;
	
	
	private ImageButton buttonCloseAnswer;
	
	private Skin skin;
	private Skin skin_ques;
	private Skin skinGameScreen;
	private Skin skin_upperTable;
	private Skin skin_hint;
	private Skin skinTable;
	private Skin skinTextBox;
	
	private Texture backgroundTexture;
	
	private Table table_home;
	private Table tableButtonAd;
	/**
	 * text is the answer typed on the custom keyboard and mirrored into textField; submittedText
	 * is the copy taken when Yes is pressed.
	 */
	private String text, answerText, hintText, questionText, submittedText;
	private TextField textField;
	private Label label_quesBoard;
	private Label label_hint;
	private Label label_quesNo;
	
	private Sound soundButtons, soundTrue, soundFalse;
	
	private Window window_quesBoard, window_hint;
	
	/**
	 * timer counts seconds for the ad button's wobble cycle; volume is toggled between 1 and 0 by
	 * the mute button and re-read from Prefs every frame.
	 */
	private float timer, volume;
	private Prefs pref;
	private QuestionsAnswers ques_ans;
	private int level1;
	/**
	 * True only until the first render() after show(), which uses it to fill the question board
	 * and hint once.
	 */
	private boolean isLevelStarted;
	private byte screenCode;  //1:next level 2:home screen 3:back 4:forward 5:select level to play
	/**
	 * Timestamps from TimeUtils.nanoTime() of the last accepted tap and the last opened store
	 * page; the cooldowns below are in nanoseconds.
	 */
	private long lastTapTime,lastLinkTime;
	private int tapCooldown,linkCooldown;
	private int solvedQstnsCount; //80 solved means the current question is the last one
	
	//pre-drawn question images
	private Image L29Image,L19Image,L39Image,L59Image,L69Image,L12Image,L88Image,L51Image,L61Image,L71Image,L31Image,L96Image;
	
	//Ad button design animation
	private SequenceAction sequenceAction;
	private RepeatAction repeatAction;
	
	//animations of the hint popup and its close button
	private ParallelAction parallelActionPopup,parallelActionClose;
	
	public GameScreen(Game game, int level1, int level2, Ads ads) {
		
		this.ads=ads;
		this.game=game;
		GameScreen.level2=level2; //we wanted to reach this value in static methods.
		this.level1=level1;
	}
	
	@Override
	public void show() {
		
		// Makes the first render() fill the board, the question number and the hint window.
		isLevelStarted=true;
		timer=0f; //for Ad button moving
		text= "";
		submittedText="";
		// 150000000 ns is 0.15 s, so a key held down over several frames adds one digit per 0.15 s
		// rather than one per frame.
		tapCooldown=150000000;
		lastTapTime=0;
		// 1000000000 ns gives the rate button a one-second cooldown, kept separately from the tap
		// cooldown.
		linkCooldown=1000000000;
		lastLinkTime=0;
		
		spriteBatch=new SpriteBatch();
		
		stage=new Stage();
		
		// The stage receives touch input, so buttons update isPressed and isChecked, which
		// render() then polls.
		Gdx.input.setInputProcessor(stage);
		
		//Calling sounds that will be used in the game screen
		soundButtons=Gdx.audio.newSound(Gdx.files.internal("PZL_UI_CHIME_01.wav"));
		soundTrue=Gdx.audio.newSound(Gdx.files.internal("PZL_UI_CHIME_WIN_03.wav"));
		soundFalse=Gdx.audio.newSound(Gdx.files.internal("PZL_UI_CHIME_ERROR.wav"));
		
		// Taken from HomeScreen's static field, so HomeScreen must have set it before this screen
		// is shown; initializeUpperButtons already reads it below.
		pref=HomeScreen.pref;
		volume=pref.get_volume();
		
		ques_ans=new QuestionsAnswers();
		
		//upper buttons and mute button drawables
		button=new ImageButton[11];
		skin=new Skin();
		buttonAtlasGame=new TextureAtlas(Gdx.files.internal("gameScreenButtons.pack"));
		skin.addRegions(buttonAtlasGame);
		
		textureAtlasMute=new TextureAtlas(Gdx.files.internal("mute.pack"));
		skin.addRegions(textureAtlasMute);
		
		//containing the board, text field, pre-drawn question and ad button images
		skinGameScreen=new Skin();
		textureAtlasGameScreen=new TextureAtlas(Gdx.files.internal("gameScreen.pack"));
		skinGameScreen.addRegions(textureAtlasGameScreen);
		
		//For the text field
		font = new BitmapFont(Gdx.files.internal("freefontSize250Y75.fnt"),false);
		
		//For questions
		fontQuestion = new BitmapFont(Gdx.files.internal("freefont_size255_y-20.fnt"),false);
		// Order matters here. The close buttons and keyboard look up drawables in skin, which by
		// now holds the game-button and mute regions, and initializeKeyboardButtons adds the
		// keyboard regions to that same skin.
		initializeUpperButtons();
		initializeClosePopupButton();
		initializeKeyboardButtons();
		
		// Fonts are scaled before any label exists, so the sizes measured in createLabels already
		// reflect the scale.
		fitFontsToDifferentScreenSizes();
				
		//*********background************
		drawBackground();
		
		//*****header(upper) Buttons*********
		drawTableForUpperButtons(); //table bounds also decided.
		
		initializePreDrawnQuestions();
		
		skin_ques = new Skin();
		skin_ques.add("font", fontQuestion);
		skin_ques.add("color", Color.BLACK);
		
		// Needs table_home's height, so it must run after drawTableForUpperButtons.
		drawWindowForQuestions(); //window bounds also decided.
		
		//************TextField*********** bounds were decided
		drawTableForKeyboard();
		drawTextFieldForInputs();
		drawYesKeyboardButton();
		
		//Hint etc
		createPopups();
		
		//(question No &text & hint etc)
		createLabels();
		
		//Ad button and animations
		createAdButton();
		
		// A banner is requested only when the Ads implementation reports a network.
		if (ads.isNetworkAvailable()) {
			ads.showBannerAd();
		}
	
	}
	
	/**
	 * Builds the square ad button and its endless wobble: rotate to +8.5 degrees, then to -8.5,
	 * 0.85 s each. render() attaches the RepeatAction later. Needs table_home, window_quesBoard
	 * and buttonBack to exist already.
	 */
	private void createAdButton() {
		
		ImageButtonStyle buttonStyleAd = new ImageButtonStyle();
		buttonStyleAd.up = skinGameScreen.getDrawable("adButton");
		buttonStyleAd.down = skinGameScreen.getDrawable("adButton_down");
		buttonStyleAd.checked = skinGameScreen.getDrawable("adButton");
		buttonAd = new ImageButton(buttonStyleAd);
		
		// The side fills the gap between the upper table's bottom and the 380/480 mark of the
		// question board. At 2560 px high the table Y is 2304, the board Y is 853 and its height
		// 1450, so 853 + 1450*380/480 ≈ 2000.9 and the side ≈ 303.1.
		float buttonAdWidth = (table_home.getY() - (window_quesBoard.getY() + window_quesBoard.getHeight()*380/480));
		
		float adX = buttonBack.getWidth()/5;
		// Puts the square's top at the bottom of the upper table. With the numbers above, adY ≈
		// 2304 - 303.1 = 2000.9, so the button exactly fills the gap.
		float adY = (Gdx.graphics.getHeight() - table_home.getHeight()) - buttonAdWidth;
		
		tableButtonAd = new Table();
		
		// Transform plus the centered origin below make the rotation pivot around the button's
		// middle.
		tableButtonAd.setTransform(true);
		
		tableButtonAd.setPosition(adX , adY );
		tableButtonAd.setSize(buttonAdWidth , buttonAdWidth );
		
		tableButtonAd.add(buttonAd).size(buttonAdWidth , buttonAdWidth);
		
		tableButtonAd.setOrigin(Align.center);
		
		sequenceAction = new SequenceAction();
		
		RotateToAction rotate = new RotateToAction();
		rotate.setRotation(+8.5f);
		rotate.setDuration(.85f);
		
		RotateToAction rotate1 = new RotateToAction();
		rotate1.setRotation(-8.5f);
		rotate1.setDuration(.85f);
		
		sequenceAction.addAction(rotate);
		sequenceAction.addAction(rotate1);
		
		repeatAction = new RepeatAction();
		repeatAction.setAction(sequenceAction);
		repeatAction.setCount(RepeatAction.FOREVER);
		
	}
	
	private void createLabels() {
		
		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = skin_ques.getFont("font");
		labelStyle.fontColor = skin_ques.getColor("color");
		
		// "3.2" is placeholder text used only to measure the width for centering. The position is
		// computed once, and render() later replaces the text without recentering it.
		label_quesNo = new Label("3.2", labelStyle);
		// The label's top sits 50/480 of the board height below the upper table.
		label_quesNo.setPosition( (Gdx.graphics.getWidth()/2 - label_quesNo.getWidth()/2), (Gdx.graphics.getHeight() - table_home.getHeight()) - window_quesBoard.getHeight()*50/480 - label_quesNo.getHeight());
		
		// This label and label_quesBoard get their text in render()'s first-frame setup.
		label_hint = new Label("", labelStyle);
		
		label_quesBoard = new Label("", labelStyle);
		
	}
	
	//Hint popup and its close button
	private void createPopups() {
		
		skin_hint = new Skin();
		skin_hint.add("font", fontQuestion);
		skin_hint.add("color", Color.BLACK);
		
		//hint pop up
		WindowStyle windowStyle_hint = new WindowStyle();
		windowStyle_hint.background = skinGameScreen.getDrawable("empty1");    //setting the background
		windowStyle_hint.titleFont = skin_hint.getFont("font");                 // setting the title font
		windowStyle_hint.titleFontColor = skin_hint.getColor("color");          // hint color = black
		window_hint = new Window("", windowStyle_hint);
		
		buttonCloseHint.setSize((Gdx.graphics.getWidth()/6), (Gdx.graphics.getHeight()/10));
		// The right edge at 9W/10 and top at 37H/50 match the hint window's right edge (W/10 +
		// 4W/5) and top (13H/50 + 12H/25 = 37H/50), pinning the button to the window's top-right
		// corner.
		buttonCloseHint.setPosition(Gdx.graphics.getWidth()*9/10 - buttonCloseHint.getWidth(), Gdx.graphics.getHeight()*37/50 - buttonCloseHint.getHeight());
		
		window_hint.setSize(Gdx.graphics.getWidth()*4/5, Gdx.graphics.getHeight()*12/25);
		window_hint.setPosition((Gdx.graphics.getWidth()/10) , Gdx.graphics.getHeight()*13/50 );
		
		// A centered origin with transform enabled makes render()'s scale-in animation grow from
		// the window's center rather than its corner.
		window_hint.setOrigin(Align.center);
		window_hint.setTransform(true);
		buttonCloseHint.setTransform(true);
				
	}
	
	
	private void fitFontsToDifferentScreenSizes() {
		
		// Scales against a 1800x2560 reference screen. A 900x1280 display gives 0.5 on both axes;
		// other aspect ratios stretch the glyphs unevenly.
		float scaleX = (Gdx.graphics.getWidth()/1800f) ;
		float scaleY = (Gdx.graphics.getHeight()/2560f) ;
		
		font.getData().setScale(scaleX, scaleY);
		fontQuestion.getData().setScale(scaleX, scaleY);
		
	}
	
	private void drawTableForKeyboard() {
		
		skinTable = new Skin();
		Table table = new Table(skinTable);
		// The row spans H/8 to H/8 + H/10; at 2560 px high that is 320 to 576.
		table.setPosition(0, Gdx.graphics.getHeight()/8);
		table.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()/10);
        
        for (int i = 0; i < button.length; i++) {
        	// Each key is W/12 wide, so the eleven keys use 11/12 of the width and expandX spreads
        	// the leftover twelfth between the cells.
        	table.add(button[i]).size(Gdx.graphics.getWidth()/12,(Gdx.graphics.getHeight()/10)).expandX(); //size x, size y
        }
        stage.addActor(table);
		
	}
	
	private void drawTextFieldForInputs() {
		
		//textField
		skinTextBox = new Skin();
		skinTextBox.add("font", font);
		
		TextFieldStyle textFieldStyle = new TextFieldStyle();
		textFieldStyle.background = skinGameScreen.getDrawable("textFieldBackground1");
		textFieldStyle.font = skinTextBox.getFont("font");
		textFieldStyle.fontColor = Color.BLACK;
		
		textField = new TextField("",textFieldStyle);
		// The field takes the left three quarters of its row, and the Yes button takes the
		// remaining quarter at the same y.
		textField.setSize(((Gdx.graphics.getWidth()*3)/4), Gdx.graphics.getHeight()/10);
		// Uses integer division throughout. At 2560 px high this is 426 - 160 + 320 = 586, about
		// ten pixels above the keyboard's top at 576.
		textField.setPosition(0 , (Gdx.graphics.getHeight()/6) - Gdx.graphics.getHeight()/16 + Gdx.graphics.getHeight()/8 );
		stage.addActor(textField);
		
	}

	
	private void drawWindowForQuestions() {    
		//question
		
		WindowStyle windowStyleQuestions = new WindowStyle();
		windowStyleQuestions.background = skinGameScreen.getDrawable("empty1");    //setting the background
		windowStyleQuestions.titleFont = skin_ques.getFont("font");                 // setting the title font
		windowStyleQuestions.titleFontColor = skin_ques.getColor("color");          // questions color = black
	
		window_quesBoard = new Window("", windowStyleQuestions);
		// The board reaches from H/3 up to the bottom of the upper table, H/3 + 2H/3 - H/10 ≈
		// 9H/10. Integer rounding can leave a one-pixel gap.
		window_quesBoard.setSize(Gdx.graphics.getWidth(), (Gdx.graphics.getHeight()*2/3-table_home.getHeight()));
		window_quesBoard.setPosition(0, (Gdx.graphics.getHeight()/3));
		window_quesBoard.setSkin(skin_ques);
		
		stage.addActor(window_quesBoard);
		
	}
	
	private void drawTableForUpperButtons() {
		
		skin_upperTable = new Skin();
	
		table_home = new Table(skin_upperTable);
		// The row occupies the top tenth of the screen. Its Y and height are read later to size
		// the board, the pre-drawn images and the ad button.
		table_home.setPosition(0, Gdx.graphics.getHeight()*9/10);
		table_home.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()/10);

		stage.addActor(table_home);
		// The six buttons must already exist, so initializeUpperButtons has to run first.
		fillTable_home();
		
	}

	//Close buttons of the popups; both share one style.
	private void initializeClosePopupButton() {
		
		// All three states use the same drawable, so the close buttons show no pressed feedback.
		ImageButtonStyle buttonStyle_closePopup = new ImageButtonStyle();
		buttonStyle_closePopup.up = skin.getDrawable("close");
		buttonStyle_closePopup.down =skin.getDrawable("close");
		buttonStyle_closePopup.checked = skin.getDrawable("close");
		buttonCloseHint = new ImageButton(buttonStyle_closePopup);
		
		buttonCloseAnswer = new ImageButton(buttonStyle_closePopup);
	}
	/**
	 * Loads the keyboard atlas into skin, whose regions named "0" to "9" and "delete" back the
	 * eleven keys; every state uses the same drawable.
	 */
	private void initializeKeyboardButtons() {
		buttonAtlasKeyboard=new TextureAtlas(Gdx.files.internal("keyboardButtons.pack"));
		skin.addRegions(buttonAtlasKeyboard);
		
		ImageButtonStyle[] buttonStyle_keyboard=new ImageButtonStyle[11];
		// The styles are created first because the loops below only fill in their fields.
		for (int i = 0; i < buttonStyle_keyboard.length; i++) {
			buttonStyle_keyboard[i]=new ImageButtonStyle();
		}
		
		for (int i = 0; i < 10; i++) {
			buttonStyle_keyboard[i].up = skin.getDrawable(Integer.toString(i));
			buttonStyle_keyboard[i].down = skin.getDrawable(Integer.toString(i));
			buttonStyle_keyboard[i].checked = skin.getDrawable(Integer.toString(i));
		}
		//Delete button
		buttonStyle_keyboard[10].up = skin.getDrawable("delete");
		buttonStyle_keyboard[10].down = skin.getDrawable("delete");
		buttonStyle_keyboard[10].checked = skin.getDrawable("delete");
		
		for (int i = 0; i < button.length; i++) {
			// button.length is 11, matching the style array index for index.
			button[i]= new ImageButton(buttonStyle_keyboard[i]);
		}
	}
	
	private void drawYesKeyboardButton() {
		ImageButtonStyle buttonStyle_yes = new ImageButtonStyle();
		buttonStyle_yes.up = skin.getDrawable("yesr");
		buttonStyle_yes.down = skin.getDrawable("yesr_down");
		buttonStyle_yes.checked = skin.getDrawable("yesr");

		buttonYes = new ImageButton(buttonStyle_yes);
		buttonYes.setSize((Gdx.graphics.getWidth()/4), (Gdx.graphics.getHeight()/10));
		// Same y as the text field, placed to its right from x = 3W/4.
		buttonYes.setPosition(Gdx.graphics.getWidth()*3/4, (Gdx.graphics.getHeight()/6) - Gdx.graphics.getHeight()/16  + Gdx.graphics.getHeight()/8);
		
		stage.addActor(buttonYes);
		
	}
	
	private void initializeUpperButtons() {
		ImageButtonStyle buttonStyle_back = new ImageButtonStyle();
		buttonStyle_back.up = skin.getDrawable("back c");
		buttonStyle_back.down = skin.getDrawable("back c");	
		buttonStyle_back.checked = skin.getDrawable("back c");
		
		buttonBack = new ImageButton(buttonStyle_back);
		
		//home
		ImageButtonStyle buttonStyle_home = new ImageButtonStyle();
		buttonStyle_home.up = skin.getDrawable("homee");
		buttonStyle_home.down = skin.getDrawable("homee");	
		buttonStyle_home.checked = skin.getDrawable("homee");
				
		buttonHome = new ImageButton(buttonStyle_home);	
		
		//forward
		ImageButtonStyle buttonStyle_forward = new ImageButtonStyle();
		buttonStyle_forward.up = skin.getDrawable("farward");
		buttonStyle_forward.down = skin.getDrawable("farward");	
		buttonStyle_forward.checked = skin.getDrawable("farward");
				
		buttonForward = new ImageButton(buttonStyle_forward);	
		
		//mute
		ImageButtonStyle buttonStyle_mute = new ImageButtonStyle();
		//Reading the saved volume to see if mute or not.
		volume=pref.get_volume(); 
		// The up drawable shows the current state and checked shows the other. ImageButton flips
		// checked on each click, so the icon follows render()'s toggle.
		if (volume==1f) {
			buttonStyle_mute.up = skin.getDrawable("mute_not1");
			buttonStyle_mute.down = skin.getDrawable("mute_not1");
			buttonStyle_mute.checked = skin.getDrawable("mute");
		}else if (volume==0f) {
			buttonStyle_mute.up = skin.getDrawable("mute");
			buttonStyle_mute.down = skin.getDrawable("mute");
			buttonStyle_mute.checked = skin.getDrawable("mute_not1");
		}				
		buttonMute = new ImageButton(buttonStyle_mute);	
		
		//info
		ImageButtonStyle buttonStyle_info = new ImageButtonStyle();
		buttonStyle_info.up = skin.getDrawable("info");
		buttonStyle_info.down = skin.getDrawable("info");	
		buttonStyle_info.checked = skin.getDrawable("info");
				
		buttonInfo = new ImageButton(buttonStyle_info);	
		
		//rate us
		ImageButtonStyle buttonStyle_rate = new ImageButtonStyle();
		buttonStyle_rate.up = skin.getDrawable("rate us c1");
		buttonStyle_rate.down = skin.getDrawable("rate us c1");	
		buttonStyle_rate.checked = skin.getDrawable("rate us c1");
				
		buttonRate = new ImageButton(buttonStyle_rate);	
		
	}
	
	private void initializePreDrawnQuestions()  { // done after the upper table has been drawn.
		
		//2.9
		L29Image = new Image(skinGameScreen.getDrawable("L2.9"));
		// Each image gets the board's exact bounds, so when controlForPreDrawnQstns adds one it
		// covers the question board.
		L29Image.setSize(Gdx.graphics.getWidth(),  (Gdx.graphics.getHeight()*2/3-table_home.getHeight()));
		L29Image.setPosition(0, (Gdx.graphics.getHeight()/3));
		
		//1.9
		L19Image = new Image(skinGameScreen.getDrawable("L1.9"));
		L19Image.setSize(Gdx.graphics.getWidth(),  (Gdx.graphics.getHeight()*2/3-table_home.getHeight()));
		L19Image.setPosition(0, (Gdx.graphics.getHeight()/3));
		
		//3.9
		L39Image = new Image(skinGameScreen.getDrawable("L3.9"));
		L39Image.setSize(Gdx.graphics.getWidth(), (Gdx.graphics.getHeight()*2/3-table_home.getHeight()));
		L39Image.setPosition(0, (Gdx.graphics.getHeight()/3));
		
		//1.2
		L12Image = new Image(skinGameScreen.getDrawable("L1.2"));
		L12Image.setSize(Gdx.graphics.getWidth(), (Gdx.graphics.getHeight()*2/3-table_home.getHeight()));
		L12Image.setPosition(0, (Gdx.graphics.getHeight()/3));
		
		//8.8
		L88Image = new Image(skinGameScreen.getDrawable("L8.8"));
		L88Image.setSize(Gdx.graphics.getWidth(), (Gdx.graphics.getHeight()*2/3-table_home.getHeight()));
		L88Image.setPosition(0, (Gdx.graphics.getHeight()/3));
		
		//5.1
		L51Image = new Image(skinGameScreen.getDrawable("L5.1"));
		L51Image.setSize(Gdx.graphics.getWidth(), (Gdx.graphics.getHeight()*2/3-table_home.getHeight()));
		L51Image.setPosition(0, (Gdx.graphics.getHeight()/3));
		
		//6.1
		L61Image = new Image(skinGameScreen.getDrawable("L6.1"));
		L61Image.setSize(Gdx.graphics.getWidth(), (Gdx.graphics.getHeight()*2/3-table_home.getHeight()));
		L61Image.setPosition(0, (Gdx.graphics.getHeight()/3));
		
		//7.1
		L71Image = new Image(skinGameScreen.getDrawable("L7.1"));
		L71Image.setSize(Gdx.graphics.getWidth(),  (Gdx.graphics.getHeight()*2/3-table_home.getHeight()));
		L71Image.setPosition(0, (Gdx.graphics.getHeight()/3));
		
		//3.1
		L31Image = new Image(skinGameScreen.getDrawable("L3.1"));
		L31Image.setSize(Gdx.graphics.getWidth(),  (Gdx.graphics.getHeight()*2/3-table_home.getHeight()));
		L31Image.setPosition(0, (Gdx.graphics.getHeight()/3));
		
		//5.9
		L59Image = new Image(skinGameScreen.getDrawable("L5.9"));
		L59Image.setSize(Gdx.graphics.getWidth(),  (Gdx.graphics.getHeight()*2/3-table_home.getHeight()));
		L59Image.setPosition(0, (Gdx.graphics.getHeight()/3));
		
		//6.9
		L69Image = new Image(skinGameScreen.getDrawable("L6.9"));
		L69Image.setSize(Gdx.graphics.getWidth(),  (Gdx.graphics.getHeight()*2/3-table_home.getHeight()));
		L69Image.setPosition(0, (Gdx.graphics.getHeight()/3));
		
		//9.6
		L96Image = new Image(skinGameScreen.getDrawable("L9.6"));
		L96Image.setSize(Gdx.graphics.getWidth(),  (Gdx.graphics.getHeight()*2/3-table_home.getHeight()));
		L96Image.setPosition(0, (Gdx.graphics.getHeight()/3));
		
	}
	
	private void drawBackground() {
		
		backgroundTexture=new Texture(Gdx.files.internal("free-wood-background-vector.jpg"));
		Image woodBackground=new Image(backgroundTexture);
		// Added first to the stage, so everything added later draws on top; fill parent makes it
		// cover the whole stage.
		woodBackground.setFillParent(true);
		stage.addActor(woodBackground);
		
	}

	public static int getLevel2() {
		return level2;
	}
	
	@Override
	public void render(float delta) {
		
		// stage.act runs the wobble and popup animations and updates button states before the
		// polling below.
		stage.act(delta);
		stage.draw();
		
		//Ad button animating
		timer += delta;
		float animating = 5f;
		float timerLimit = 10f;
		// The wobble runs for the first 5 s. From 5 s to 15 s, finish() is requested every frame,
		// so the repeat stops after its current swing. On the single frame whose delta carries
		// timer past 15 s, restart() rewinds it and timer returns to 0. With delta 0.016, a timer
		// of 15.01 satisfies 15 ≤ t < 15.016.
		if (timer>=animating && timer<animating+timerLimit) {
			repeatAction.finish();
		}else if (timer>= animating + timerLimit && timer<delta+animating+timerLimit) {
			repeatAction.restart();
			timer=0;
		}
		// Added again only once it has finished and left the table, so it never runs twice a frame.
		if (repeatAction.getActor() == null) {
			tableButtonAd.addAction(repeatAction);
		}
		
		spriteBatch.begin();
		
		//takes next levels questions to show up the board, when a "back" or "forward" button has been clicked.
		level1=SelectUpperLevel.getLevel1();
		
		questionText=ques_ans.getQuestion(level1-1, level2-1);
		answerText = ques_ans.getAnswer(level1-1, level2-1);
		hintText = ques_ans.getHint(level1-1, level2-1);
		
		volume = pref.get_volume();		
		
		if (isLevelStarted) {
			
			//setting question
			window_quesBoard.clear(); //first of all, clear the Window for Questions in case other questions were drawn recently.
			
			label_quesBoard.setText(questionText);
			
			// Padding is proportional to the board height, 125/480 above and 30/480 below, so the
			// text lands in the same place on any screen size.
			window_quesBoard.add(label_quesBoard).center().padTop(window_quesBoard.getHeight()*(125f)/480.00f).padBottom(window_quesBoard.getHeight()*(30)/480.00f);
			// Called after the board is filled, so a pre-drawn image is added later and draws over
			// the text.
			controlForPreDrawnQstns();
			
			label_quesNo.setText(Integer.toString(level1)+"."+Integer.toString(level2));
			// addActor on an actor already on the stage moves it to the end, so the number draws
			// above the board and any image.
			stage.addActor(label_quesNo);
			window_hint.clear();
			
			label_hint.setText(hintText);
			
			window_hint.add(label_hint).center();

			// Added here, after the board, so the ad button draws above it; the wobble action is
			// attached just below.
			stage.addActor(tableButtonAd);
			isLevelStarted=false;
		}
		
		
		if (textField.isTouchable()==true) {
			// The system keyboard stays hidden because answers come only from the on-screen digit
			// buttons.
			Gdx.input.setOnscreenKeyboardVisible(false);
		}
		
		// Recounted every frame before the Yes check, so the count excludes the current question
		// until setLevelCheck marks it.
		countSolvedQstns();
		//Accepting the inputs
		if (TimeUtils.nanoTime()-lastTapTime>tapCooldown) {
			
			for (int i = 0; i < 10; i++) {
				if (button[i].isPressed()) {
					soundButtons.play(volume);
					lastTapTime=TimeUtils.nanoTime();	
					// Digits are appended as characters, so 1 then 2 gives "12"; the answer is
					// compared as a string, not a number.
					text=text  + i;
					textField.setText(text);
				}
			}
			//DELETE BUTTON
			if (button[10].isPressed()) {
				soundButtons.play(volume);
				lastTapTime=TimeUtils.nanoTime();
				// Delete on an empty answer leaves it empty instead of throwing.
				if (text.length()>0 ) {
					text= text.substring(0, text.length()-1);
				}
				textField.setText(text);
			}
			//THE BUTTON YES FOR SUBMITTING THE STRING(QUESTION'S ANSWER) 
			if (buttonYes.isPressed()) {
				submittedText=text;
				// A 9x9 grid has 81 questions, so a count of 80 with this question unsolved means
				// this correct answer solves the last one. The count is taken before setLevelCheck
				// marks the current question.
				if (submittedText.equalsIgnoreCase(answerText) && (solvedQstnsCount!=80 || pref.getLevelCheck()[level1-1][level2-1]==1)) {
					
					pref.setLevelCheck(level1, level2);
					
					soundTrue.play(volume);
					screenCode=1;
					
					submittedText="sampleuser";
					// When an ad is shown, the switch to TransferScreen happens in its callback
					// rather than here.
					intersAd(screenCode);
				}
				else if (submittedText.equalsIgnoreCase(answerText)==false && submittedText.equalsIgnoreCase("sampleuser")==false) {
					
					soundFalse.play(volume);
					
				}else if (submittedText.equalsIgnoreCase(answerText) && solvedQstnsCount==80) {
					pref.setLevelCheck(level1, level2);
					soundTrue.play(volume);
					dispose();
					game.setScreen(new EndScreen(game, ads));
				}
				// Stamped after every Yes press, right or wrong, so repeated submissions are
				// rate-limited too.
				lastTapTime=TimeUtils.nanoTime();
			}
			if (buttonHome.isPressed()) {
				soundButtons.play(volume);
				lastTapTime=TimeUtils.nanoTime();
				screenCode=2;
				
				intersAd(screenCode);
			}
			if (buttonInfo.isPressed()) {
				soundButtons.play(volume);
				lastTapTime=TimeUtils.nanoTime();
				float scaleAnimatingDuration = 0.25f;
				float fadeAnimatingDuration = 0.25f;
				
				// Clearing earlier actions lets a second tap restart the animation cleanly instead
				// of stacking actions.
				window_hint.clearActions();
				buttonCloseHint.clearActions();
				
				// Scale snaps to zero in 0.01 s, then grows to full size over 0.25 s while opacity
				// fades in over the same 0.25 s.
				SequenceAction sequencePopup = new SequenceAction(Actions.scaleTo( 0f, 0f, 0.01f), Actions.scaleTo(1f, 1f,  scaleAnimatingDuration ));
				parallelActionPopup = new ParallelAction(Actions.fadeIn(fadeAnimatingDuration), sequencePopup);
				
				SequenceAction sequenceClose = new SequenceAction(Actions.scaleTo( 0f, 0f, 0.01f), Actions.scaleTo(1f, 1f,  scaleAnimatingDuration ));
				parallelActionClose = new ParallelAction(Actions.fadeIn(fadeAnimatingDuration), sequenceClose);
				
				window_hint.addAction(parallelActionPopup);
				buttonCloseHint.addAction(parallelActionClose);
				
				//start transparent so the popup fades in
				window_hint.setColor(window_hint.getColor().r, window_hint.getColor().g, window_hint.getColor().b, 0);
				buttonCloseHint.setColor(buttonCloseHint.getColor().r, buttonCloseHint.getColor().g, buttonCloseHint.getColor().b, 0);
				
				// If the popup is already open, addActor moves it to the top of the stage instead
				// of adding a copy.
				stage.addActor(window_hint);
				
				stage.addActor(buttonCloseHint);
			}
			// Flips between 1 and 0 and saves the result; the next frame re-reads it from Prefs.
			// The else-if ensures a single flip per tap, and this tap plays no sound.
			if (buttonMute.isPressed() && volume==1f) {
				volume=0f;
				pref.set_volume(volume);
				lastTapTime=TimeUtils.nanoTime();
			}else if (buttonMute.isPressed() && volume==0f) {
				volume=1f;
				pref.set_volume(volume);
				lastTapTime=TimeUtils.nanoTime();
			}
			
			if (buttonBack.isPressed()) {
				soundButtons.play(volume);
				screenCode=3; //back
				intersAd(screenCode);
				lastTapTime=TimeUtils.nanoTime();
				// The typed answer is cleared so it does not carry over to the next question.
				isLevelStarted=false;
				text="";
				textField.setText(text);
			}
			if (buttonForward.isPressed()) {
				soundButtons.play(volume);
				screenCode=4; //forward
				intersAd(screenCode);
				lastTapTime=TimeUtils.nanoTime();
				isLevelStarted=false;
				text="";
				textField.setText(text);
			}
			//Hint close
			if (buttonCloseHint.isPressed()) {
				soundButtons.play(volume);
				// Both actors stay configured after removal, so the info button can add them back.
				window_hint.remove();
				buttonCloseHint.remove();
				lastTapTime=TimeUtils.nanoTime();
			}
		}
		// A button above may have disposed this screen and set the next one.
		if (game.getScreen() != this) {
			return;
		}
			//Rate the app.
		if ( TimeUtils.nanoTime()-lastLinkTime>linkCooldown  &&  buttonRate.isChecked()){
			soundButtons.play(volume);
			lastLinkTime=TimeUtils.nanoTime();
			// Opens the app's store page through the platform's URI handler.
			Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.draderel.mathchallenge");
			buttonRate.setChecked(false);
		}
			
			
		if (buttonAd.isPressed()) {
			soundButtons.play(volume);
			dispose();
			game.setScreen(new TransferScreen(game, (byte)2, ads));
			// Stops the rest of the frame, whose stage and resources were just disposed.
			return;
		}
			
		stage.draw();
		
		// Catching BACK keeps the platform from handling the key itself, so it routes to level
		// selection instead.
		Gdx.input.setCatchKey(Keys.BACK, true);
		if (Gdx.input.isKeyJustPressed(Keys.BACK)) {
			screenCode=5; //back key: select level to play
			intersAd(screenCode);
		}
		
		spriteBatch.end();
	}
	

	/**
	 * Counts cells equal to 1 in the 9x9 Prefs grid. With 80 ones and the current cell at 0, the
	 * current question is the last one.
	 */
	private void countSolvedQstns() {
		solvedQstnsCount=0;
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				if ( pref.getLevelCheck()[i][j]==1 ) {
					solvedQstnsCount=solvedQstnsCount+1;
				}
			}
		}
	}

	/**
	 * Twelve grid cells use a drawn image in place of text. The pairs are distinct, so at most one
	 * image is added, and none for other cells.
	 */
	private void controlForPreDrawnQstns() {
		
		if (level1==2 && level2==9) {
			stage.addActor(L29Image);
		}else if (level1==1 && level2==2) {
			stage.addActor(L12Image);
		}else if (level1==1 && level2==9) {
			stage.addActor(L19Image);
		}else if (level1==3 && level2==1) {
			stage.addActor(L31Image);
		}else if (level1==3 && level2==9) {
			stage.addActor(L39Image);
		} else if (level1==5 && level2==1) {
			stage.addActor(L51Image);
		}else if (level1==5 && level2==9) {
			stage.addActor(L59Image);
		}else if (level1==6 && level2==1) {
			stage.addActor(L61Image);
		}else if (level1==6 && level2==9) {
			stage.addActor(L69Image);
		}else if (level1==7 && level2==1) {
			stage.addActor(L71Image);
		}else if (level1==8 && level2==8) {
			stage.addActor(L88Image);
		}else if (level1==9 && level2==6) {
			stage.addActor(L96Image);
		}
	}

	/**
	 * Positions matching one of the listed (level1, level2) rules attempt an interstitial. For
	 * example, 3.6 matches the third rule, while 3.5 matches none and switches screens at once.
	 * The choice depends on the current question's position, whichever button was pressed.
	 */
	private void intersAd(final byte screenCode) { //screenCode 1:next level 2:home screen 3:back 4:forward 5:select level to play
		
		//an interstitial ad is shown only on these levels
		if (level1==1 && (level2==4 || level2==9)) {
			
		}else if (level1==2 && (level2==5 || level2==9)) {
			
		}else if ((level1==3 || level1==4 || level1==5) && (level2==3 || level2==6 || level2==9)) {
			
		}else if (level1==6 && (level2==2 || level2==5 || level2==9)) {
			
		}else if (level1==7 && (level2==2 || level2==4 || level2==6 || level2==9)) {
			
		}else if (level1==8 && (level2==3 || level2==5 || level2==7 || level2==9)) {
			
		}else if (level1==9 && (level2==2 || level2==4 || level2==6 || level2==8)) {
			
		}else {
			
			behaveToScreenCode(screenCode);
			return;
		}
		
		// With a network, the screen change waits in the Runnable handed to showInterstitialAd;
		// without one it happens immediately.
		if (ads.isNetworkAvailable()) {
			ads.showInterstitialAd(new Runnable() {
				
				@Override
				public void run() {
					behaveToScreenCode(screenCode);
				}
			});
		}else {
			
			behaveToScreenCode(screenCode);
			
		}
		
	}

	/**
	 * Each code disposes this screen before calling setScreen, so nothing may touch the stage
	 * afterwards; a code outside 1 to 5 does nothing.
	 */
	private void behaveToScreenCode(byte screenCode) {
		//screenCode 1:next level 2:home screen 3:back 4:forward 5:select level to play
				if (screenCode==1) {
					dispose();
					game.setScreen(new TransferScreen(game, (byte)1, ads));
					//upper level by clicking Yes button
					
				}else if (screenCode==2) {
					dispose();
					game.setScreen(new HomeScreen(game, ads));
					//home button clicked
					
				}else if (screenCode==3) {
					dispose();
					// Back and forward pass their own code on to TransferScreen together with 0.
					game.setScreen(new TransferScreen(this.game, screenCode, (byte)0, ads));
					//back button clicked
					
				}else if (screenCode==4) {
					dispose();
					game.setScreen(new TransferScreen(this.game, screenCode, (byte)0,ads));
					//forward button clicked
					
				}else if (screenCode==5) {
					dispose();
					game.setScreen(new SelectLevelToPlay(game, level1, ads));
					//select levels
		}
	}

	private void fillTable_home() {
		
		// Six equal cells of W/6, in the order back, home, mute, rate, info, forward; expandX
		// spreads any leftover width.
		table_home.add(buttonBack).size(Gdx.graphics.getWidth()/6, (Gdx.graphics.getHeight()/10)).expandX();
		table_home.add(buttonHome).size(Gdx.graphics.getWidth()/6, (Gdx.graphics.getHeight()/10)).expandX();
		table_home.add(buttonMute).size(Gdx.graphics.getWidth()/6, (Gdx.graphics.getHeight()/10)).expandX();
		table_home.add(buttonRate).size(Gdx.graphics.getWidth()/6, (Gdx.graphics.getHeight()/10)).expandX();
		table_home.add(buttonInfo).size(Gdx.graphics.getWidth()/6, (Gdx.graphics.getHeight()/10)).expandX();
		table_home.add(buttonForward).size(Gdx.graphics.getWidth()/6, (Gdx.graphics.getHeight()/10)).expandX();
		
	}

	@Override
	public void dispose() {
		spriteBatch.dispose();
		stage.dispose();
		skin.dispose();
		skin_ques.dispose();
		skinGameScreen.dispose();
		soundButtons.dispose();
		soundTrue.dispose();
		soundFalse.dispose();
		fontQuestion.dispose();
		font.dispose();
		buttonAtlasGame.dispose();
		textureAtlasMute.dispose();
		textureAtlasGameScreen.dispose();
		buttonAtlasKeyboard.dispose();
		skin_hint.dispose();
		skinTable.dispose();
		skinTextBox.dispose();
		skin_upperTable.dispose();
		backgroundTexture.dispose();
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void resume() {
		
	}

	
}
