/*
 * Handles the reset screen's two buttons, chosen by mode. One returns to the levels menu. The
 * other sets both stored level keys to 1 and the played flag to false in the default shared
 * preferences, clears Main's typed answer and closes the screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import telribex.nothing_universal.LevelsMenu;
import telribex.nothing_universal.Main;
import telribex.nothing_universal.ResetProgress;

public final class ResetProgressClickListener implements View.OnClickListener {
    public final int mode;
    public final ResetProgress activity;

    public ResetProgressClickListener(ResetProgress activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // mode 0 goes back to the level menu, any other mode wipes the saved progress
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // Starting the menu before finishing this screen leaves the menu showing once this
                // screen closes.
                activity.startActivity(new Intent(activity, LevelsMenu.class));
                activity.finish();
                return;
            }
            default: {
                Context applicationContext = activity.getApplicationContext();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                // Each key gets its own editor and apply, which queues the write to disk without
                // waiting for it.
                editor.putInt("forSavingLEVEL", 1);
                editor.apply();
                editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                editor.putInt("forSavingLEVEL_now", 1);
                editor.apply();
                editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                editor.putBoolean("hadEverPlayed", false);
                editor.apply();
                Main.typedAnswer = "";
                activity.finish();
                return;
            }
        }
    }
}
