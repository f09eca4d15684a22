/*
 * Checks the group and level lists. Solved marks written through HomeScreen.pref show as the -1
 * button, for a group only once all nine of its levels are solved. Opening 3.5 shows its riddle
 * and the 3.5 label, and back then steps through the level list and the group list to home.
 */
package com.draderel.mathchallenge;

import static org.junit.Assert.assertTrue;

import com.draderel.mathchallenge.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectionTest {

    @Test
    public void solvedLevelsAndFullySolvedGroupsShowTheSolvedMark() {
        Phone phone = new Phone();
        for (int level = 1; level <= 9; level++) {
            HomeScreen.pref.setLevelCheck(4, level);
        }
        for (int level = 2; level <= 9; level++) {
            HomeScreen.pref.setLevelCheck(2, level);
        }
        String groups = phone.run("tap play r");
        // Group 4 has all nine levels marked and shows -1, while group 2, with level 1 left open,
        // still shows 2.
        assertTrue(groups.contains("button: 1\nbutton: 2\nbutton: 3\nbutton: -1\nbutton: 5\n"));
        // In group 2, level 1 is unsolved and keeps its number, while levels 2 and 3 show -1.
        assertTrue(phone.run("tap 2").contains("button: 1\nbutton: -1\nbutton: -1\n"));
    }

    @Test
    public void groupThreeLevelFiveOpensItsRiddleAndBackWalksHome() {
        Phone phone = new Phone();
        String game = phone.run("tap play r", "tap 3", "tap 5");
        // getQuestion is zero-based, so (2, 4) is level 3.5; its newlines are escaped to match the
        // report.
        assertTrue(game.contains("label: " + new QuestionsAnswers().getQuestion(2, 4).replace("\n", "\\n") + "\n"));
        assertTrue(game.contains("label: 3.5\n"));
        assertTrue(phone.run("back").startsWith("screen: SelectLevelToPlay\n"));
        assertTrue(phone.run("back").startsWith("screen: SelectUpperLevel\n"));
        assertTrue(phone.run("back").startsWith("screen: HomeScreen\n"));
    }
}
