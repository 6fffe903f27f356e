/*
 * Builds the level grid at run time from the stored unlocked level. Each enabled level button and
 * the reset button are then handed to listeners that leave this screen.
 */
package telribex.nothing_universal;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridLayout;

import telribex.nothing.R;

import unnamed.LevelSelectClickListener;
import unnamed.NavClickListener;
import unnamed.SettingsUtil;

/**
 * One button per level; the levels up to the unlocked one can be chosen, the others are shown
 * disabled.
 */
public final class LevelsMenu extends Activity
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.levels_menu);
        SettingsUtil.hideSystemBars(getWindow());
        // The unlocked level is read once at creation, so the grid does not change while the
        // screen stays open.
        int unlockedLevel = SettingsUtil.readIntPreference("forSavingLEVEL", getApplicationContext());
        GridLayout levels = findViewById(R.id.gl_levels);
        for(int level = 1; level <= 50; level++)
        {
            Button levelButton = new Button(getApplicationContext());
            levelButton.setText(String.valueOf(level));
            levelButton.setBackgroundColor(levelButton.getResources().getColor(R.color.myBlack));
            levelButton.setTextSize(18);
            // With an unlocked level of 5, buttons 1 to 5 get listeners and 6 to 50 are disabled.
            // A stored value above 50 enables all of them, and one below 1 enables none.
            if(level <= unlockedLevel)
            {
                levelButton.setTextColor(levelButton.getResources().getColor(R.color.myGrey));
                levelButton.setOnClickListener(new LevelSelectClickListener(this, level));
            }
            else
            {
                levelButton.setTextColor(levelButton.getResources().getColor(R.color.myLocked));
                levelButton.setEnabled(false);
            }
            levels.addView(levelButton);
        }
        // Mode 2 opens the reset confirmation, as the tests expect.
        findViewById(R.id.buttonReset).setOnClickListener(new NavClickListener(this, 2));
    }
}
