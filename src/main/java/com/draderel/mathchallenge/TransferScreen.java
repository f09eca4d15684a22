package com.draderel.mathchallenge;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.ScreenAdapter;

/**
 * Moves on from a game screen. screenCode 1: next level after a right answer, 2: the ad button's
 * rewarded video, 3: previous level (back), 4: next level (forward).
 */
public class TransferScreen extends ScreenAdapter {

    private final Game game;
    private final byte screenCode;
    private final Ads ads;
    private RewardedAdHandlers rewardedAdHandlers;
    // a rewarded video was shown: the move waits for it to close
    private boolean videoShown;

    public TransferScreen(Game game, byte screenCode, Ads ads) {
        this(game, screenCode, (byte) 0, ads);
    }

    /**
     * option is 0 from every caller.
     */
    public TransferScreen(Game game, byte screenCode, byte option, Ads ads) {
        this.game = game;
        this.screenCode = screenCode;
        this.ads = ads;
        if (screenCode == 2) {
            rewardedAdHandlers = new RewardedAdHandlers(ads);
        }
    }

    @Override
    public void show() {
        if (screenCode == 2 && ads.hasVideoLoaded()) {
            videoShown = true;
            rewardedAdHandlers.showRewAd();
        }
    }

    @Override
    public void render(float delta) {
        if (videoShown && !RewardedAdHandlers.closed) {
            return;
        }
        int level1 = SelectUpperLevel.getLevel1();
        int level2 = GameScreen.getLevel2();
        // Back steps to the previous level; with no reward from the ad button the level stays.
        int step = screenCode == 3 ? -1 : 1;
        if (screenCode == 2) {
            step = 0;
            if (RewardedAdHandlers.onRewarded) {
                HomeScreen.pref.setLevelCheck(level1, level2);
                step = 1;
            }
            RewardedAdHandlers.closed = false;
            RewardedAdHandlers.onRewarded = false;
        }
        // The 81 levels in a ring: after 9.9 comes 1.1, before 1.1 comes 9.9.
        int index = ((level1 - 1) * 9 + level2 - 1 + step + 81) % 81;
        SelectUpperLevel.setLevel1(index / 9 + 1);
        game.setScreen(new GameScreen(game, index / 9 + 1, index % 9 + 1, ads));
    }
}
