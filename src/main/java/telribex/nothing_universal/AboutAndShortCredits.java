/*
 * Runs the about screen, or the ending when started with "about_OR_end" set to false. It wires the
 * rate text and seven buttons to CreditsClickListener actions numbered by their position, and
 * starts a repeating 40 ms ScreenTask that cycles the rate text's colour. The level shortcuts
 * write the clamped level to the default shared preferences and copy it into Main's static
 * unlockedLevel and currentLevel, so the quiz sees the change both in memory and in storage.
 */
package telribex.nothing_universal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import telribex.nothing.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorRgb;
import unnamed.CreditsClickListener;
import unnamed.DelayedRepeatAction;
import unnamed.ReadOnlyList;
import unnamed.ScreenTask;
import unnamed.SettingsUtil;

/**
 * About screen, also shown as the ending after level 50 ("about_OR_end" false), with links,
 * credits and level shortcuts. The rate text cycles through colour stops.
 */
public final class AboutAndShortCredits extends Activity
{
    /** placeholders: set them to the project's own site, GitHub user and privacy page */
    public final String siteUrl = "https://example.org/";
    public final String githubUser = "example-user";
    public final String privacyUrl = "https://example.org/privacy";
    public String appPackageName;

    public TextView rateView;
    /**
     * The colour stops are visited in order and wrap from the last to the first. With three stops
     * and 20 steps each, the tests see a full cycle of 60 ticks, which is 2400 ms at 40 ms a tick.
     */
    public final List colorStops = new ArrayList(new ReadOnlyList(new Object[]{
            new ColorRgb(255, 80, 80), new ColorRgb(255, 220, 60), new ColorRgb(80, 200, 255)}));
    /** steps from one colour stop to the next */
    public final int colorSteps = 20;
    /**
     * Both counters start at zero, so the rate text begins at the first stop, which the colour
     * test checks.
     */
    public int colorStep = 0;
    public int colorIndex = 0;

    public final void animateClick(View clickedButton)
    {
        // Resetting the animation and clearing the view first makes a repeated tap restart it from
        // the beginning instead of leaving the earlier run going.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_click_long_nothing1);
        animation.reset();
        clickedButton.clearAnimation();
        clickedButton.startAnimation(animation);
    }
    public final void openUrl(String url)
    {
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
    /**
     * Adds delta to the stored level under key, keeps it in 1..50, stores and returns it.
     */
    private int adjustLevel(String key, int delta)
    {
        // The clamp is applied after adding the delta. A stored 1 with delta -1 gives max(1, 0) =
        // 1, and a stored 50 with delta +1 gives min(50, 51) = 50.
        int level = Math.max(1, Math.min(50, SettingsUtil.readIntPreference(key, getApplicationContext()) + delta));
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt(key, level);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read in this process already sees the new level.
        editor.apply();
        return level;
    }
    public final void adjustUnlocked(int delta)
    {
        Main.unlockedLevel = adjustLevel("forSavingLEVEL", delta);
    }
    public final void adjustCurrent(int delta)
    {
        Main.currentLevel = adjustLevel("forSavingLEVEL_now", delta);
    }
    public final void refreshLevel()
    {
        Main.unlockedLevel = SettingsUtil.readIntPreference("forSavingLEVEL", getApplicationContext());
        Main.currentLevel = SettingsUtil.readIntPreference("forSavingLEVEL_now", getApplicationContext());
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_and_short_credits);
        SettingsUtil.hideSystemBars(getWindow());
        appPackageName = getPackageName();
        ((TextView) findViewById(R.id.textViewAbout)).setText(getIntent().getBooleanExtra("about_OR_end", true) ? R.string.about : R.string.end);
        rateView = findViewById(R.id.textViewRate);
        rateView.setOnClickListener(new CreditsClickListener(this, 0));
        int[] buttonIds = {R.id.buttonSite, R.id.buttonGithub, R.id.buttonPrivacy, R.id.buttonFullCredits,
                R.id.buttonLevelDown, R.id.buttonUnlockAll, R.id.buttonLevelUp};
        // Action numbers start at 1 because 0 belongs to the rate text. Reordering buttonIds
        // therefore changes which action each button runs.
        for(int action = 1; action <= buttonIds.length; action++)
        {
            findViewById(buttonIds[action - 1]).setOnClickListener(new CreditsClickListener(this, action));
        }
        new DelayedRepeatAction(40, new ScreenTask(this, 0)).invoke();
    }
}
