package com.draderel.mathchallenge;

import com.badlogic.gdx.Game;

/**
 * The libGDX game that AndroidLauncher starts; it opens on the home screen.
 */
public class Main extends Game {

    private final Ads ads;

    public Main(Ads ads) {
        this.ads = ads;
    }

    @Override
    public void create() {
        setScreen(new HomeScreen(this, ads));
    }
}
