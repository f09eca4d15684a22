/*
 * Drives TransferScreen through a Phone. Right answers and the back and forward buttons step
 * through the ring of 81 levels, and the ad button's rewarded video marks the level solved and
 * moves on. The last test sets a code-2 TransferScreen directly with a proxy Ads, so that a
 * missing video or a missing reward reopens the same level with no mark.
 */
package com.draderel.mathchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.draderel.mathchallenge.phone.Phone;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransferScreenTest {

    private final Phone phone = new Phone();

    @Test
    public void aRightAnswerOpensTheNextLevel() {
        // This test takes 5 as the answer to 1.2.
        phone.run("tap play r", "tap 1", "tap 2", "tap 5");
        // The move from 1.2 to 1.3 ends without an ad line, unlike the move from a group's last
        // level below.
        assertTrue(phone.run("tap yesr").endsWith("label: 1.3\nbutton: adButton\nbanner: shown\n"));
    }

    @Test
    public void aRightAnswerOnAGroupsLastLevelOpensTheNextGroupAfterItsInterstitial() {
        // 3.9 is answered with 20, and the step of 1 carries into the next group, 4.1.
        phone.run("tap play r", "tap 3", "tap 9", "tap 2", "tap 0");
        String moved = phone.run("tap yesr");
        assertTrue(moved.contains("label: 4.1\n"));
        assertTrue(moved.endsWith("ad: interstitial shown\n"));
    }

    @Test
    public void backAndForwardStepThroughTheLevelsInARing() {
        phone.run("tap play r", "tap 1", "tap 1");
        // Back from 1.1 gives index (0 - 1 + 81) % 81 = 80, which is 9.9; forward from there gives
        // (80 + 1 + 81) % 81 = 0, which is 1.1, and then 1, which is 1.2.
        assertTrue(phone.run("tap back c").contains("label: 9.9\n"));
        assertTrue(phone.run("tap farward").contains("label: 1.1\n"));
        assertTrue(phone.run("tap farward").contains("label: 1.2\n"));
    }

    @Test
    public void theAdButtonsRewardMarksTheLevelSolvedAndOpensTheNextOne() {
        phone.run("tap play r", "tap 2", "tap 4");
        String moved = phone.run("tap adButton");
        assertTrue(moved.contains("label: 2.5\n"));
        assertTrue(moved.endsWith("ad: rewarded video shown\n"));
        // The video in the tests rewards and closes at once, so TransferScreen marks 2.4 solved
        // ([1][3]) and steps to 2.5.
        assertEquals(1, HomeScreen.pref.getLevelCheck()[1][3]);
        // Both static flags are reset after use, so a later code-2 transfer does not see this
        // close or this reward.
        assertFalse(RewardedAdHandlers.closed || RewardedAdHandlers.onRewarded);
    }

    @Test
    public void withNoVideoOrNoRewardTheSameLevelOpensAgain() {
        phone.run("tap play r", "tap 2", "tap 4");
        // The one-slot array lets the proxy's lambda keep the listener passed to
        // setVideoEventListener and call it later.
        final VideoEventListener[] listener = new VideoEventListener[1];
        for (final boolean loaded : new boolean[]{false, true}) {
            // The launcher's ads, but no video is loaded, or the video closes without a reward.
            Ads ads = (Ads) Proxy.newProxyInstance(Ads.class.getClassLoader(), new Class<?>[]{Ads.class}, (proxy, method, args) -> {
                // With false, TransferScreen.show skips the video and render moves at once; with
                // true, showing fires only a close, so the reward flag stays false.
                if (method.getName().equals("hasVideoLoaded")) {
                    return loaded;
                } else if (method.getName().equals("showRewardedVideoAd")) {
                    listener[0].onRewardedVideoAdClosedEvent();
                    return null;
                } else if (method.getName().equals("setVideoEventListener")) {
                    listener[0] = (VideoEventListener) args[0];
                }
                // Every other call, and setVideoEventListener after its listener is kept, goes on
                // to the launcher activity, which must implement Ads for this invoke to work.
                return method.invoke(phone.activity, args);
            });
            Game game = (Game) Gdx.app.getApplicationListener();
            game.setScreen(new TransferScreen(game, (byte) 2, ads));
            // In both rounds render takes step 0, so 2.4 opens again and its mark stays 0.
            assertTrue(phone.run("wait 100").contains("label: 2.4\n"));
            assertEquals(0, HomeScreen.pref.getLevelCheck()[1][3]);
        }
    }
}
