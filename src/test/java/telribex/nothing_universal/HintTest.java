/*
 * Tests the hint screen. The answer is revealed once per calendar day, tracked by the date stored
 * under "dateSaved". Closing the hint leaves the quiz's level and typed answer as they were.
 */
package telribex.nothing_universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import telribex.nothing.R;

@RunWith(RobolectricTestRunner.class)
public class HintTest
{
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Opens the hint, shows it and returns the revealed text. */
    private TextView show()
    {
        // Each call builds a new Hint, so a second call in a test checks the stored date, not
        // state kept by one activity.
        Hint hint = Robolectric.buildActivity(Hint.class).setup().get();
        hint.findViewById(R.id.buttonShowAnswer).performClick();
        // The click hides the container holding the button and shows the text view, whatever text
        // that view gets.
        assertEquals(View.INVISIBLE, hint.findViewById(R.id.ll_hint).getVisibility());
        TextView revealed = hint.findViewById(R.id.textViewHint);
        assertEquals(View.VISIBLE, revealed.getVisibility());
        return revealed;
    }

    @Test
    public void answerShowsOnceADay()
    {
        String answer = RuntimeEnvironment.getApplication().getString(R.string.answer) + "\n"
                + RuntimeEnvironment.getApplication().getString(R.string.answer_7);
        Main.currentLevel = 7;
        assertEquals(answer, show().getText().toString());
        // The reveal stores today's date in yyyy-MM-dd form under "dateSaved".
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), preferences.getString("dateSaved", ""));

        Main.currentLevel = 8;
        // It is still the same day, so even a different level gets the waiting message instead of
        // its answer.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wait_for_next_day), show().getText().toString());

        Main.currentLevel = 7;
        // Moving the stored date to an earlier day allows the answer again.
        preferences.edit().putString("dateSaved", "2000-01-01").commit();
        assertEquals(answer, show().getText().toString());
    }

    @Test
    public void closeReturnsToTheQuizUnchanged()
    {
        Main.typedAnswer = "";
        ActivityController<Main> quiz = QuizTest.openQuiz(4, 4);
        Main main = quiz.get();
        // The answer typed before opening the hint must still be shown after returning.
        QuizTest.type(main, "5");
        main.hintButton.performClick();
        Hint hint = QuizTest.open(Hint.class, shadowOf(main).getNextStartedActivity());
        hint.findViewById(R.id.buttonClose).performClick();
        assertTrue(hint.isFinishing());
        quiz.pause().resume();
        assertEquals("4 / 50", main.levelButton.getText().toString());
        assertEquals("5", main.answerView.getText().toString());
    }
}
