package telribex.nothing_universal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import telribex.nothing.R;

import unnamed.ScreenTask;
import unnamed.SettingsUtil;

/**
 * Launcher screen. On the first start it shows the intro and enables its start view after a short
 * delay; once the game has been played it opens the quiz at once.
 */
public final class Intro extends Activity
{
    /** delay before the start view reacts to taps */
    public final static long startDelayMillis = 2000;

    public View startView;
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro);
        SettingsUtil.hideSystemBars(getWindow());
        startView = findViewById(R.id.buttonStart);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // After the first launch the intro is skipped. Finishing and returning keeps it off the
        // back stack and posts no delayed task.
        if (preferences.getBoolean("hadEverPlayed", false))
        {
            startActivity(new Intent(this, Main.class));
            finish();
            return;
        }
        // The flag is set before start is tapped, so leaving here still skips the intro next time.
        // A progress reset clears it again.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("hadEverPlayed", true);
        editor.apply();
        // ScreenTask mode 1 gives the start view its click listener once the delay has passed.
        new Handler(Looper.getMainLooper()).postDelayed(new ScreenTask(this, 1)::invoke, startDelayMillis);
    }
}
