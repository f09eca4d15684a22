/*
 * Wraps the libGDX Preferences store "MyPreferences", keeping per-level completion flags and the
 * sound volume; each write is flushed at once.
 */
package com.draderel.mathchallenge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Prefs {


    private final Preferences pref;


    private final int [][] completedLevelPrefs = new int[9][9];


    public Prefs() {

        pref = Gdx.app.getPreferences("MyPreferences");

    }

    public void setLevelCheck(int current_level_1, int current_level_2) {

        // Levels are 1-based but keys 0-based: level 3, 5 is saved as "2 4" with value 1.
        String key = Integer.toString(current_level_1 - 1) + " " + Integer.toString(current_level_2 - 1);

        pref.putInteger(key, 1);

        pref.flush();

    }

    public int[][] getLevelCheck() {

        // Fills the same array on every call, unsaved levels as 0, so callers share one array.
        for (int i = 0; i < 9; i++) {

            for (int j = 0; j < 9; j++) {

                String key = Integer.toString(i) + " " + Integer.toString(j);

                completedLevelPrefs[i][j] = pref.getInteger(key, 0);

            }

        }

        return completedLevelPrefs;
    }

    public void set_volume(float volume) {

        pref.putFloat("volume", volume);
        pref.flush();

    }

    public float get_volume() {

        // Returns 1, full volume, until set_volume is called.
        return pref.getFloat("volume", 1);

    }


}
