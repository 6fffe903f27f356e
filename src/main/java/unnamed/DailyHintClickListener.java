/*
 * Handles a tap that reveals the daily answer: it hides the container, shows the hint view, and
 * fills the view with either the current level's answer or a wait message. It compares today's
 * date with a date kept in the default shared preferences. Showing the answer stores today's date,
 * so later taps on the same day get the wait text.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import telribex.nothing.R;
import telribex.nothing_universal.Hint;
import telribex.nothing_universal.Main;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DailyHintClickListener implements View.OnClickListener {
    public final LinearLayout container;
    public final TextView hintView;
    public final Hint hint;

    public final void onClick(View v) {
        this.container.setVisibility(View.INVISIBLE);
        this.hintView.setVisibility(View.VISIBLE);

        Context applicationContext = this.hint.getApplicationContext();
        // The fallback text never matches a yyyy-MM-dd date, so when no date is stored the answer
        // is shown.
        String dateSaved = String.valueOf(PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("dateSaved", "date not saved"));
        Date now = Calendar.getInstance().getTime();
        String today = (new SimpleDateFormat("yyyy-MM-dd")).format(now);
        // the answer is shown at most once per day
        if (!IntrinsicsKt.areEqual(today, dateSaved)) {
            String answerLabel = this.hint.getResources().getString(R.string.answer);
            // Main.currentLevel must lie in 1 to 50, or getAnswerText throws UnreachableError.
            this.hintView.setText(answerLabel + "\n" + QuizStrings.getAnswerText(Main.currentLevel, applicationContext));

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
            editor.putString("dateSaved", today);

            editor.apply();
        } else {
            this.hintView.setText(this.hint.getResources().getString(R.string.wait_for_next_day));
        }
    }

    public DailyHintClickListener(LinearLayout container, TextView hintView, Hint hint) {
        this.container = container;
        this.hintView = hintView;
        this.hint = hint;
    }
}
