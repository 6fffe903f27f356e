/*
 * Tests the quiz screen and provides helpers the other screen tests share. openQuiz stores both
 * levels before building Main, open checks that an intent names a screen before building it, and
 * type presses on-screen keys by their labels. The tests cover typing limits, wrong and right
 * answers, the ending after level 50, repair of stored levels outside 1 to 50, and the back key.
 */
package telribex.nothing_universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import telribex.nothing.R;

@RunWith(RobolectricTestRunner.class)
public class QuizTest
{
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void clearTypedAnswer()
    {
        Main.typedAnswer = "";
    }

    /** Opens the quiz with the given stored levels; the controller lets a test resume it. */
    static ActivityController<Main> openQuiz(int unlocked, int current)
    {
        // commit writes synchronously, so both levels are stored before Main is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("forSavingLEVEL", unlocked).putInt("forSavingLEVEL_now", current).commit();
        // setup drives the activity through create, start and resume. Returning the controller
        // lets a test pause and resume the activity later.
        return Robolectric.buildActivity(Main.class).setup();
    }

    /** Starts the screen that an intent names, checking that it names that screen. */
    static <T extends Activity> T open(Class<T> screen, Intent intent)
    {
        // Fails early with a clear message when the intent targets a different activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Presses the keyboard key labelled with each character in turn. */
    static void type(Main main, String keys)
    {
        for (char key : keys.toCharArray())
        {
            boolean found = false;
            // Once found is true, the inner loop condition skips the remaining buttons in every
            // row. performClick reports true only when the button had a click listener, so a
            // matching label without one still fails the assertion.
            for (int rowId : new int[]{R.id.ll_keyboard_row_0, R.id.ll_keyboard_row_1, R.id.ll_keyboard_row_2, R.id.ll_keyboard_row_3})
            {
                LinearLayout row = main.findViewById(rowId);
                for (int index = 0; index < row.getChildCount() && !found; index++)
                {
                    Button button = (Button) row.getChildAt(index);
                    if (button.getText().toString().equals(String.valueOf(key)))
                    {
                        found = button.performClick();
                    }
                }
            }
            assertTrue("no key " + key, found);
        }
    }

    private String text(int id)
    {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void keyboardTypesUpperCaseAndBackspaceAndStopsAtSixteen()
    {
        Main main = openQuiz(1, 1).get();
        type(main, "1QZ_");
        assertEquals("1QZ_", main.answerView.getText().toString());
        // The backspace key is labelled with the full-width less-than sign, not the ASCII one.
        type(main, "＜");
        assertEquals("1QZ", main.answerView.getText().toString());
        // Four backspaces on three characters leave the answer empty without an error.
        type(main, "＜＜＜＜");
        assertEquals("", main.answerView.getText().toString());
        // Nineteen letters are typed, but only the first sixteen stay.
        type(main, "ABCDEFGHIJKLMNOPQRS");
        assertEquals("ABCDEFGHIJKLMNOP", main.answerView.getText().toString());
    }

    @Test
    public void solvingMovesOnAndUnlocksOnlyFromTheFurthestLevel()
    {
        Main main = openQuiz(3, 3).get();
        // A wrong answer keeps the level and clears the typed text.
        type(main, "99");
        main.solveButton.performClick();
        assertEquals(3, Main.currentLevel);
        assertEquals("", main.answerView.getText().toString());

        type(main, text(R.string.answer_3));
        main.solveButton.performClick();
        assertEquals(text(R.string.question_4), main.questionView.getText().toString());
        assertEquals("4 / 50", main.levelButton.getText().toString());
        assertEquals("", main.answerView.getText().toString());
        assertEquals(4, preferences.getInt("forSavingLEVEL", 0));
        assertEquals(4, preferences.getInt("forSavingLEVEL_now", 0));

        // Solving a level below the unlocked one moves current from 2 to 3 but leaves unlocked at
        // 9.
        main = openQuiz(9, 2).get();
        type(main, text(R.string.answer_2));
        main.solveButton.performClick();
        assertEquals(9, preferences.getInt("forSavingLEVEL", 0));
        assertEquals(3, preferences.getInt("forSavingLEVEL_now", 0));
    }

    @Test
    public void solvingLevelFiftyOpensTheEndingAndStaysAtFifty()
    {
        Main main = openQuiz(50, 50).get();
        type(main, text(R.string.answer_50));
        main.solveButton.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutAndShortCredits.class.getName(), started.getComponent().getClassName());
        // The extra is false, so the about screen shows the ending text, and the level does not go
        // past 50.
        assertFalse(started.getBooleanExtra("about_OR_end", true));
        assertEquals(50, Main.currentLevel);
        assertEquals("50 / 50", main.levelButton.getText().toString());
    }

    @Test
    public void storedLevelsOutsideTheRangeAreRepaired()
    {
        // Unlocked 0 is raised to 1 and current 51 is lowered to 50, and the repaired values are
        // written back to storage.
        Main main = openQuiz(0, 51).get();
        assertEquals(1, preferences.getInt("forSavingLEVEL", 0));
        assertEquals(50, preferences.getInt("forSavingLEVEL_now", 0));
        assertEquals(text(R.string.question_50), main.questionView.getText().toString());
    }

    @Test
    public void backKeyStaysOnTheQuiz()
    {
        Main main = openQuiz(1, 1).get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }
}
