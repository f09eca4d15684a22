/*
 * Checks all 81 zero-based slots of QuestionsAnswers: each has a question and a hint, and an
 * answer made only of digits, since the game's keypad can type nothing else.
 */
package com.draderel.mathchallenge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuestionsAnswersTest {

    @Test
    public void everyLevelHasARiddleAHintAndAnAnswerTheDigitKeysCanType() {
        QuestionsAnswers questionsAnswers = new QuestionsAnswers();
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                assertNotNull(questionsAnswers.getQuestion(i, j));
                assertNotNull(questionsAnswers.getHint(i, j));
                assertTrue(questionsAnswers.getAnswer(i, j).matches("[0-9]+"));
            }
        }
    }
}
