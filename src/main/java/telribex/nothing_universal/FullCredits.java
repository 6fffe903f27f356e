/*
 * Shows the full credits layout with the system bars hidden. It sets no listeners, so leaving
 * relies on the platform's back handling.
 */
package telribex.nothing_universal;

import android.app.Activity;
import android.os.Bundle;

import telribex.nothing.R;

import unnamed.SettingsUtil;

/**
 * Shows the full credits; back leaves.
 */
public final class FullCredits extends Activity
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_credits);
        SettingsUtil.hideSystemBars(getWindow());
    }
}
