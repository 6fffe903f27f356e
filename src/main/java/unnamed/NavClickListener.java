/*
 * Routes a tap on a navigation button to a screen change on the activity that owns the button,
 * with the branch fixed by the mode given at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import telribex.nothing_universal.Hint;
import telribex.nothing_universal.Intro;
import telribex.nothing_universal.LevelsMenu;
import telribex.nothing_universal.Main;
import telribex.nothing_universal.ResetProgress;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    // mode 0 closes the hint, mode 1 leaves the intro for the main screen, any other opens the reset screen
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // Each branch casts the activity to the class its mode expects, so pairing a mode
                // with another activity throws ClassCastException on the tap.
                Hint hint = (Hint) this.activity;
                hint.finish();
                return;
            }
            case 1: {
                Intro intro = (Intro) this.activity;
                // The intro is finished after starting the main screen, so going back from the
                // main screen does not return to it.
                intro.startActivity(new Intent(intro, Main.class));
                intro.finish();
                return;
            }
            default: {
                LevelsMenu levelsMenu = (LevelsMenu) this.activity;
                levelsMenu.startActivity(new Intent(levelsMenu, ResetProgress.class));
                levelsMenu.finish();
                return;
            }
        }
    }

    public NavClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
