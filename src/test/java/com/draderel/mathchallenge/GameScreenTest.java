/*
 * Exercises the in-level screen through a Phone. Each test first opens a level by tapping play, a
 * group and a level, then checks typing and deleting in the answer field, how wrong and right
 * answers change the stored solved mark, the hint popup, the ad button's swing, and going home or
 * back. The last tests check that moving forward from 1.4 shows an interstitial, and that the move
 * still happens with no ad when the network was off at launch or is off now.
 */
package com.draderel.mathchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.draderel.mathchallenge.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * JUnit makes a new test instance for each test method, so every test launches the app afresh
     * on its own Phone.
     */
    private final Phone phone = new Phone();

    /**
     * Returns the joined reports of the three taps; group and level are one-based, as shown on the
     * buttons.
     */
    private String level(int group, int level) {
        return phone.run("tap play r", "tap " + group, "tap " + level);
    }

    @Test
    public void digitsTypeAndDeleteRemovesTheLastOne() {
        level(1, 1);
        // The field starts empty, and delete on an empty field leaves it empty.
        assertTrue(phone.run("tap delete").contains("textfield: \n"));
        // Typing 5 and 3, deleting the 3 and typing 3 again gives 53; the expected tail also fixes
        // the actors drawn after the field and that a level shows the banner.
        assertTrue(phone.run("tap 5", "tap 3", "tap delete", "tap 3").endsWith("textfield: 53\nbutton: yesr\nlabel: 1.1\nbutton: adButton\nbanner: shown\n"));
    }

    @Test
    public void aWrongAnswerStaysAndTheRightOneMarksTheLevelSolved() {
        level(1, 1);
        // This test takes 8 as the answer to 1.1, so 7 leaves the level open and its mark at 0;
        // getLevelCheck is indexed from zero, so [0][0] is 1.1.
        assertTrue(phone.run("tap 7", "tap yesr").contains("label: 1.1\n"));
        assertEquals(0, HomeScreen.pref.getLevelCheck()[0][0]);
        phone.run("tap delete", "tap 8", "tap yesr");
        assertEquals(1, HomeScreen.pref.getLevelCheck()[0][0]);
    }

    @Test
    public void infoShowsTheHintAndCloseRemovesIt() {
        level(1, 1);
        // Phone.report writes a newline inside a label as a backslash and n, so this label holds
        // the hint title and the hint on two lines.
        assertTrue(phone.run("tap info").contains("label: Hint:\\nSubtraction\nbutton: close\n"));
        assertFalse(phone.run("tap close").contains("Subtraction"));
    }

    @Test
    public void theAdButtonSwingsWithOneActionAtATime() {
        level(1, 1);
        phone.run("wait 1000");
        // After a second of frames the ad button's parent still holds exactly one action, so only
        // one swing runs on it at a time.
        assertEquals(1, phone.find("adButton").getParent().getActions().size);
    }

    @Test
    public void homeGoesHomeAndBackGoesToTheGroupsLevels() {
        level(2, 3);
        // Back leaves level 2.3 for group 2's level list; tapping 3 there reopens 2.3 before the
        // home button is tapped.
        assertTrue(phone.run("back").endsWith("button: 9\nbutton: 2\nbanner: shown\n"));
        assertTrue(phone.run("tap 3", "tap homee").endsWith("screen: HomeScreen\nimage: free-wood-background-vector.jpg\nbutton: play r\nbutton: rate us r\nbutton: more\nbutton: exit\nbutton: mute_not1\nbanner: shown\n"));
    }

    @Test
    public void aListedLevelShowsTheInterstitialBeforeTheMove() {
        // Moving forward from 1.4 shows an interstitial; its ad line comes last, since a report
        // lists ad logs after the actors and the banner.
        level(1, 4);
        String moved = phone.run("tap farward");
        assertTrue(moved.contains("label: 1.5\n"));
        assertTrue(moved.endsWith("ad: interstitial shown\n"));
    }

    @Test
    public void aListedLevelStillMovesWhenItsInterstitialCouldNotLoad() {
        // The network is off only while this second Phone launches and is restored before its
        // taps, so the interstitial load at launch fails, yet the forward move still reaches 1.5
        // with no ad line.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        Phone startedOffline = new Phone();
        Shadows.shadowOf(network).setActiveNetworkInfo(online);
        String moved = startedOffline.run("tap play r", "tap 1", "tap 4", "tap farward");
        assertTrue(moved.contains("label: 1.5\n"));
        assertFalse(moved.contains("ad: "));
    }

    @Test
    public void withoutNetworkTheMoveHappensWithoutAdsOrBanner() {
        // Here the network goes off after launch; the move to 1.5 still happens, and the report
        // shows neither an ad nor a shown banner.
        Shadows.shadowOf(phone.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        String moved = phone.run("tap play r", "tap 1", "tap 4", "tap farward");
        assertTrue(moved.contains("label: 1.5\n"));
        assertFalse(moved.contains("ad: "));
        assertFalse(moved.contains("banner: shown"));
    }

    @Test
    public void muteFlipsTheStoredVolumeAndRateOpensTheStorePage() {
        level(1, 1);
        // Tapping the unmuted icon swaps it for the muted one and stores volume 0; tapping mute
        // again stores 1.
        assertTrue(phone.run("tap mute_not1").contains("button: mute\n"));
        assertEquals(0f, HomeScreen.pref.get_volume(), 0f);
        phone.run("tap mute");
        assertEquals(1f, HomeScreen.pref.get_volume(), 0f);
        assertTrue(phone.run("tap rate us c1").contains("opened: https://play.google.com/store/apps/details?id=com.draderel.mathchallenge\n"));
    }
}
