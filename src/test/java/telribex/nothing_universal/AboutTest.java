/*
 * Checks the about screen end to end in Robolectric. It covers which text the screen shows for
 * each value of "about_OR_end", the addresses its links start, and the rate link's fallback to the
 * web store. It also covers the clamped level shortcuts with their effect on a running quiz, and
 * the timed colour cycle of the rate text. Several tests reuse QuizTest helpers to open a quiz
 * with given stored levels.
 */
package telribex.nothing_universal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import telribex.nothing.R;

@RunWith(RobolectricTestRunner.class)
public class AboutTest
{
    /**
     * These are the same default preferences the screens use, so assertions read exactly what the
     * shortcuts stored.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static AboutAndShortCredits openAbout()
    {
        return Robolectric.buildActivity(AboutAndShortCredits.class, new Intent().putExtra("about_OR_end", true)).setup().get();
    }

    /**
     * Clicks the view, takes the next started intent off the shadow's queue, and requires a view
     * action before returning its URI string. Each call consumes one queued intent.
     */
    private static String openedAddress(AboutAndShortCredits about, int buttonId)
    {
        about.findViewById(buttonId).performClick();
        Intent started = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    @Test
    public void menuOpensTheAboutViewAndTheEndingShowsItsOwnText()
    {
        // The menu button on the quiz starts the about screen with its default extra; the helper
        // checks the target by class name.
        Main main = QuizTest.openQuiz(1, 1).get();
        main.menuButton.performClick();
        AboutAndShortCredits about = QuizTest.open(AboutAndShortCredits.class, shadowOf(main).getNextStartedActivity());
        assertEquals(about.getString(R.string.about), ((TextView) about.findViewById(R.id.textViewAbout)).getText().toString());

        Intent ending = new Intent().putExtra("about_OR_end", false);
        about = Robolectric.buildActivity(AboutAndShortCredits.class, ending).setup().get();
        assertEquals(about.getString(R.string.end), ((TextView) about.findViewById(R.id.textViewAbout)).getText().toString());
    }

    @Test
    public void linksOpenTheirAddressesAndRateFallsBackToTheWebStore()
    {
        AboutAndShortCredits about = openAbout();
        // Without activity checking, the store URI is started as it is.
        assertEquals("market://details?id=telribex.nothing", openedAddress(about, R.id.textViewRate));
        assertEquals(about.siteUrl, openedAddress(about, R.id.buttonSite));
        assertEquals("https://github.com/" + about.githubUser, openedAddress(about, R.id.buttonGithub));
        assertEquals(about.privacyUrl, openedAddress(about, R.id.buttonPrivacy));
        about.findViewById(R.id.buttonFullCredits).performClick();
        QuizTest.open(FullCredits.class, shadowOf(about).getNextStartedActivity());

        // With no store app, only the web page resolves.
        String webStore = "https://play.google.com/store/apps/details?id=telribex.nothing";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webStore)), browser);
        // From here on, an intent that no registered activity resolves throws
        // ActivityNotFoundException. The store URI therefore fails, and the rate click must fall
        // back to the browser entry.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(webStore, openedAddress(about, R.id.textViewRate));
    }

    @Test
    public void levelShortcutsChangeBothLevelsWithinOneToFifty()
    {
        // Set first so the unlock-all shortcut can be seen clearing it.
        Main.typedAnswer = "77";
        ActivityController<Main> quiz = QuizTest.openQuiz(10, 8);
        AboutAndShortCredits about = openAbout();
        about.findViewById(R.id.buttonLevelDown).performClick();
        assertEquals("Level--", ShadowToast.getTextOfLatestToast());
        assertEquals(9, preferences.getInt("forSavingLEVEL", 0));
        assertEquals(7, preferences.getInt("forSavingLEVEL_now", 0));
        // After a pause and resume, the quiz label shows the lowered current level, 8 - 1 = 7.
        quiz.pause().resume();
        assertEquals("7 / 50", quiz.get().levelButton.getText().toString());

        // Both levels are stored at the lower bound, so stepping down must leave them at 1.
        preferences.edit().putInt("forSavingLEVEL", 1).putInt("forSavingLEVEL_now", 1).commit();
        about.findViewById(R.id.buttonLevelDown).performClick();
        assertEquals(1, Main.unlockedLevel);
        assertEquals(1, Main.currentLevel);

        about.findViewById(R.id.buttonUnlockAll).performClick();
        assertEquals(about.getString(R.string.all_levels_unlocked), ShadowToast.getTextOfLatestToast());
        assertEquals(50, preferences.getInt("forSavingLEVEL", 0));
        assertEquals(50, preferences.getInt("forSavingLEVEL_now", 0));
        assertEquals("", Main.typedAnswer);

        // Both levels are already 50, so stepping up stays at the upper bound.
        about.findViewById(R.id.buttonLevelUp).performClick();
        assertEquals("Level++", ShadowToast.getTextOfLatestToast());
        assertEquals(50, preferences.getInt("forSavingLEVEL", 0));
        assertEquals(50, Main.currentLevel);
    }

    @Test
    public void rateColourStepsTowardsTheNextStopAndWrapsToTheFirst()
    {
        AboutAndShortCredits about = openAbout();
        // The colour stops are (255, 80, 80), (255, 220, 60) and (80, 200, 255), 20 steps apart.
        assertEquals(Color.rgb(255, 80, 80), about.rateView.getCurrentTextColor());
        // One 40 ms tick moves one step of twenty from the first stop towards the second: green 80
        // + 140/20 = 87, blue 80 - 20/20 = 79.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertEquals(Color.rgb(255, 87, 79), about.rateView.getCurrentTextColor());
        // Forty more ticks pass the second stop and reach step 1 of the leg back to the first
        // stop. With the fraction of each change dropped, that gives 80 + 175/20 = 88, 200 -
        // 120/20 = 194 and 255 - 175/20 = 247.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40 * 40));
        assertEquals(Color.rgb(88, 194, 247), about.rateView.getCurrentTextColor());
        // Nineteen more ticks make sixty in all, three legs of twenty, which lands exactly on the
        // first stop again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40 * 19));
        assertEquals(Color.rgb(255, 80, 80), about.rateView.getCurrentTextColor());
    }
}
