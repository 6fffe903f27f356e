/*
 * Drives a first launch and a later one. The intro ignores taps until its start delay has passed
 * on the main looper, then opens the quiz at level 1 and finishes. A relaunch forwards to the quiz
 * at once because the first run stored "hadEverPlayed".
 */
package telribex.nothing_universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telribex.nothing.R;

/**
 * Starts the app as a device would, from the manifest's launch intent, and prints what each screen
 * shows. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void launcherOpensIntroThenQuizAndLaterLaunchesGoStraightToQuiz() throws Exception
    {
        Main.typedAnswer = "";
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is loaded from the manifest's launch intent, and the cast fails if it
        // is not Intro.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Intro intro = (Intro) Robolectric.buildActivity(launcher, launch).setup().get();
        printTexts(intro);

        intro.startView.performClick();
        // A tap before the delay starts nothing.
        assertNull(shadowOf(intro).getNextStartedActivity());
        // Advancing the paused main looper by exactly the delay runs the posted task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Intro.startDelayMillis));
        intro.startView.performClick();
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(Main.class.getName(), started.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        Main main = Robolectric.buildActivity(Main.class, started).setup().get();
        printTexts(main);
        assertEquals(app.getString(R.string.question_1), main.questionView.getText().toString());
        assertEquals("1 / 50", main.levelButton.getText().toString());

        // Reusing the same launch intent now finds "hadEverPlayed" set.
        Activity again = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(Main.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    private static void printTexts(Activity activity)
    {
        StringBuilder texts = new StringBuilder(activity.getClass().getSimpleName() + ":");
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println(texts);
    }

    private static void collectTexts(View view, StringBuilder texts)
    {
        // Buttons are TextViews too, so their labels are printed as well. Visibility is checked
        // for each view on its own, so the children of a hidden group are still visited.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
        {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup)
        {
            for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++)
            {
                collectTexts(((ViewGroup) view).getChildAt(child), texts);
            }
        }
    }
}
