/*
 * Checks the home screen right after launch: its buttons and the hidden banner, the store pages
 * that rate us and more open, play leading to the group list, exit and back finishing the
 * activity, and mute storing the volume so that the next screen shows the muted icon.
 */
package com.draderel.mathchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draderel.mathchallenge.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void launchOpensHomeWithItsButtonsAndTheBannerHidden() {
        String home = new Phone().report();
        assertTrue(home.startsWith("screen: HomeScreen\n"));
        // The button name is the assertion message, so a failure says which button is missing.
        for (String button : new String[]{"play r", "rate us r", "more", "exit", "mute_not1"}) {
            assertTrue(button, home.contains("button: " + button + "\n"));
        }
        assertTrue(home.contains("banner: hidden\n"));
    }

    @Test
    public void rateUsAndMoreOpenTheirPagesAndPlayOpensTheGroups() {
        String reports = new Phone().run("tap rate us r", "wait 1000", "tap more", "tap play r");
        assertTrue(reports.contains("opened: https://play.google.com/store/apps/details?id=com.draderel.mathchallenge\n"));
        assertTrue(reports.contains("opened: https://play.google.com/store/apps/developer?id=Example+Apps\n"));
        // The group list ends with button 9, and the banner stays hidden there as on home.
        assertTrue(reports.endsWith("button: 9\nbanner: hidden\n"));
    }

    @Test
    public void exitAndBackFinishTheApp() {
        assertTrue(new Phone().run("tap exit").endsWith("app finished\n"));
        // Back on the home screen finishes the activity, unlike back from a level or from the end
        // screen.
        assertTrue(new Phone().run("back").endsWith("app finished\n"));
    }

    @Test
    public void muteFlipsTheStoredVolumeAndTheNextScreenShowsIt() {
        Phone phone = new Phone();
        phone.run("tap mute_not1");
        assertEquals(0f, HomeScreen.pref.get_volume(), 0f);
        assertTrue(phone.run("tap play r").contains("button: mute\n"));
        // Back returns to home, where the icon now reads mute; tapping it stores volume 1 again.
        phone.run("back", "tap mute");
        assertEquals(1f, HomeScreen.pref.get_volume(), 0f);
    }
}
