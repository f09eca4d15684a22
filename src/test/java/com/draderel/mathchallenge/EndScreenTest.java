/*
 * Checks the screen reached by solving the last unsolved level. won() marks the other 80 levels
 * solved in the stored preferences, opens the remaining level through the home and selection
 * screens, types its answer digit by digit and confirms, and expects EndScreen. The tests then
 * check that resume continues in the level ring, and that the other buttons open store pages, go
 * home or finish the activity.
 */
package com.draderel.mathchallenge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.draderel.mathchallenge.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndScreenTest {

    /**
     * Launches with every level but group.level solved, from a clear start, and answers that one rightly.
     */
    private static Phone won(int group, int level) {
        Phone phone = new Phone();
        Preferences preferences = Gdx.app.getPreferences("MyPreferences");
        // Clearing and flushing first drops the marks left by an earlier call, so a second call in
        // the same test starts with only the levels marked below.
        preferences.clear();
        preferences.flush();
        for (int i = 1; i <= 9; i++) {
            for (int j = 1; j <= 9; j++) {
                // Only the one pair is skipped, so exactly 80 of the 81 levels are marked solved
                // before play.
                if (i != group || j != level) {
                    HomeScreen.pref.setLevelCheck(i, j);
                }
            }
        }
        phone.run("tap play r", "tap " + group, "tap " + level);
        // getAnswer takes zero-based indices, hence group - 1 and level - 1, and each character of
        // the answer is sent as a tap on that digit key.
        for (char digit : new QuestionsAnswers().getAnswer(group - 1, level - 1).toCharArray()) {
            phone.run("tap " + digit);
        }
        assertTrue(phone.run("tap yesr").startsWith("screen: EndScreen\n"));
        return phone;
    }

    @Test
    public void theLastRiddleOpensTheEndScreenWhoseResumeGoesOnToTheNextLevel() {
        Phone phone = won(9, 9);
        assertTrue(phone.report().contains("label: YOU WON!\n"));
        // Resume goes to the next level in the ring: 9.9 wraps to 1.1, a group's last level goes
        // to the next group's first (3.9 to 4.1), and otherwise the level number rises (5.5 to
        // 5.6).
        assertTrue(phone.run("tap resumer").contains("label: 1.1\n"));
        assertTrue(won(3, 9).run("tap resumer").contains("label: 4.1\n"));
        assertTrue(won(5, 5).run("tap resumer").contains("label: 5.6\n"));
    }

    @Test
    public void menuAndBackGoHomeRateAndMoreOpenTheirPagesAndExitFinishes() {
        Phone phone = won(1, 1);
        String reports = phone.run("tap rate us r", "wait 1000", "tap more", "tap menu");
        assertTrue(reports.contains("opened: https://play.google.com/store/apps/details?id=com.draderel.mathchallenge\n"));
        assertTrue(reports.contains("opened: https://play.google.com/store/apps/developer?id=Example+Apps\n"));
        assertTrue(reports.contains("screen: HomeScreen\n"));
        // Back from the end screen goes home and does not finish the activity, unlike back on the
        // home screen in HomeScreenTest.
        String back = won(1, 1).run("back");
        assertTrue(back.startsWith("screen: HomeScreen\n"));
        assertFalse(back.contains("app finished"));
        assertTrue(won(1, 1).run("tap exit").endsWith("app finished\n"));
    }
}
