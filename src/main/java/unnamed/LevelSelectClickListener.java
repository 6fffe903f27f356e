/*
 * Handles a tap on one level button in the levels menu. It saves that level as the current one in
 * the default shared preferences, clears the typed answer and closes the menu.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import telribex.nothing_universal.LevelsMenu;
import telribex.nothing_universal.Main;

public final class LevelSelectClickListener implements View.OnClickListener {
    public final LevelsMenu levelsMenu;
    public final int level;

    public LevelSelectClickListener(LevelsMenu levelsMenu, int level) {
        this.levelsMenu = levelsMenu;
        this.level = level;
    }

    public final void onClick(View v) {
        Context applicationContext = this.levelsMenu.getApplicationContext();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        editor.putInt("forSavingLEVEL_now", level);
        editor.apply();
        // Clearing it stops an answer typed for the previous level from carrying over.
        Main.typedAnswer = "";
        levelsMenu.finish();
    }
}
