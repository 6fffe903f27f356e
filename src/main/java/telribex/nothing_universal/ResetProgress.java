/*
 * Asks whether to reset progress: a "no" button and a "yes" button each get a
 * ResetProgressClickListener with mode 0 or 1, and back returns to LevelsMenu.
 */
package telribex.nothing_universal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import telribex.nothing.R;

import unnamed.ResetProgressClickListener;
import unnamed.SettingsUtil;

public final class ResetProgress extends Activity
{
    /**
     * Mode passed to the listener for the "no" button; "yes" passes 1.
     */
    public final static int cancelMode = 0;
    @Override
    public final void onBackPressed()
    {
        Intent start = new Intent(this, LevelsMenu.class);
        startActivity(start);
        finish();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_progress);
        SettingsUtil.hideSystemBars(getWindow());
        findViewById(R.id.buttonNO).setOnClickListener(new ResetProgressClickListener(this, cancelMode));
        findViewById(R.id.buttonYES).setOnClickListener(new ResetProgressClickListener(this, 1));
    }
}
