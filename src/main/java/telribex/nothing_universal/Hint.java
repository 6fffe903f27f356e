/*
 * Shows the hint layout. The show-answer button gets a DailyHintClickListener holding the hint
 * container, the answer text view and this activity. The close button gets a NavClickListener in
 * mode 0, which the tests see finishing the screen.
 */
package telribex.nothing_universal;

import android.app.Activity;
import android.os.Bundle;

import telribex.nothing.R;

import unnamed.DailyHintClickListener;
import unnamed.NavClickListener;
import unnamed.SettingsUtil;

/**
 * Shows the answer to the current level, once a day.
 */
public final class Hint extends Activity
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hint);
        SettingsUtil.hideSystemBars(getWindow());
        findViewById(R.id.buttonShowAnswer).setOnClickListener(new DailyHintClickListener(findViewById(R.id.ll_hint), findViewById(R.id.textViewHint), this));
        findViewById(R.id.buttonClose).setOnClickListener(new NavClickListener(this, 0));
    }
}
