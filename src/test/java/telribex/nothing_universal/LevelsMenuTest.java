/*
 * Tests the level menu as reached from the quiz. Only unlocked levels can be chosen, and choosing
 * one moves the quiz there without touching the unlocked level. The reset button asks for
 * confirmation, keeps progress on no or back, and starts over on yes.
 */
package telribex.nothing_universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import telribex.nothing.R;

@RunWith(RobolectricTestRunner.class)
public class LevelsMenuTest
{
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Main.typedAnswer is static and outlives each test's activities, so it is cleared before each
     * test.
     */
    @Before
    public void clearTypedAnswer()
    {
        Main.typedAnswer = "";
    }

    @Test
    public void choosingAnUnlockedLevelShowsItInTheQuiz()
    {
        ActivityController<Main> quiz = QuizTest.openQuiz(5, 5);
        Main main = quiz.get();
        QuizTest.type(main, "42");
        main.levelButton.performClick();
        LevelsMenu menu = QuizTest.open(LevelsMenu.class, shadowOf(main).getNextStartedActivity());
        GridLayout levels = menu.findViewById(R.id.gl_levels);
        assertEquals(50, levels.getChildCount());

        // Child indexes start at 0, so index 5 is level 6, the first level above the unlocked
        // level 5.
        View locked = levels.getChildAt(5);
        assertFalse(locked.isEnabled());
        // A disabled button ignores the click, so the menu stays open and the current level stays
        // 5.
        locked.performClick();
        assertFalse(menu.isFinishing());
        assertEquals(5, preferences.getInt("forSavingLEVEL_now", 0));

        // Index 2 is level 3. Choosing it closes the menu, and after a resume the quiz shows that
        // level with the typed 42 cleared, while unlocked stays 5.
        levels.getChildAt(2).performClick();
        assertTrue(menu.isFinishing());
        quiz.pause().resume();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.question_3), main.questionView.getText().toString());
        assertEquals("3 / 50", main.levelButton.getText().toString());
        assertEquals("", main.answerView.getText().toString());
        assertEquals(5, preferences.getInt("forSavingLEVEL", 0));
    }

    @Test
    public void resetAsksFirstAndYesStartsAgainFromLevelOne()
    {
        preferences.edit().putInt("forSavingLEVEL", 7).putInt("forSavingLEVEL_now", 4).putBoolean("hadEverPlayed", true).commit();
        LevelsMenu menu = Robolectric.buildActivity(LevelsMenu.class).setup().get();
        menu.findViewById(R.id.buttonReset).performClick();
        // The same intent is reused to open a fresh ResetProgress for each of the three answers.
        Intent resetIntent = shadowOf(menu).getNextStartedActivity();

        ResetProgress reset = QuizTest.open(ResetProgress.class, resetIntent);
        reset.findViewById(R.id.buttonNO).performClick();
        // Declining starts the level menu again and finishes the confirmation, leaving the stored
        // progress alone.
        QuizTest.open(LevelsMenu.class, shadowOf(reset).getNextStartedActivity());
        assertTrue(reset.isFinishing());
        assertEquals(7, preferences.getInt("forSavingLEVEL", 0));

        reset = QuizTest.open(ResetProgress.class, resetIntent);
        // Back behaves like no and returns to the level menu.
        reset.onBackPressed();
        QuizTest.open(LevelsMenu.class, shadowOf(reset).getNextStartedActivity());

        Main.typedAnswer = "12";
        reset = QuizTest.open(ResetProgress.class, resetIntent);
        reset.findViewById(R.id.buttonYES).performClick();
        assertTrue(reset.isFinishing());
        assertEquals(1, preferences.getInt("forSavingLEVEL", 0));
        assertEquals(1, preferences.getInt("forSavingLEVEL_now", 0));
        // Yes also clears "hadEverPlayed", so the intro's first-start branch runs again on the
        // next launch.
        assertFalse(preferences.getBoolean("hadEverPlayed", true));
        // A fresh quiz starts at level 1 with an empty answer, even though 12 was typed before the
        // reset.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.question_1), main.questionView.getText().toString());
        assertEquals("1 / 50", main.levelButton.getText().toString());
        assertEquals("", main.answerView.getText().toString());
    }
}
