/*
 * Handles taps on AboutAndShortCredits, with actionId choosing the action. Values 0 to 4 animate
 * the view and open the store page, website, GitHub profile, privacy page or full credits. Value 5
 * lowers both levels, 6 writes level 50 for both, and any other value raises them; these show a
 * toast instead of animating.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import telribex.nothing.R;
import telribex.nothing_universal.AboutAndShortCredits;
import telribex.nothing_universal.FullCredits;
import telribex.nothing_universal.Main;

public final class CreditsClickListener implements View.OnClickListener
{
    public final AboutAndShortCredits credits;
    public final int actionId;
    public CreditsClickListener(AboutAndShortCredits activity, int action)
    {
        this.actionId = action;
        this.credits = activity;
    }
    @Override
    public final void onClick(View view)
    {
        if(this.actionId == 0)
        {
            // The market scheme is tried first; if no app can handle it, ActivityNotFoundException
            // is caught and the same page opens as an https link.
            credits.animateClick(view);
            String appPackageName = credits.appPackageName;
            try
            {
                credits.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            }
            catch (ActivityNotFoundException anfe)
            {
                credits.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
        else if(this.actionId == 1)
        {
            credits.animateClick(view);
            credits.openUrl(credits.siteUrl);
        }
        else if(this.actionId == 2)
        {
            credits.animateClick(view);
            // Unlike actions 1 and 3, this starts the intent directly instead of going through
            // openUrl.
            credits.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/" + credits.githubUser)));
        }
        else if(this.actionId == 3)
        {
            credits.animateClick(view);
            credits.openUrl(credits.privacyUrl);
        }
        else if(this.actionId == 4)
        {
            credits.animateClick(view);
            credits.startActivity(new Intent(credits, FullCredits.class));
        }
        else if(this.actionId == 5)
        {
            // Both levels are moved by -1 through the activity's own methods, and a toast shows
            // the level text followed by "--".
            credits.adjustUnlocked(-1);
            credits.adjustCurrent(-1);
            Toast.makeText(credits.getApplicationContext(), credits.getResources().getString(R.string.level) + "--", Toast.LENGTH_SHORT).show();
        }
        else if(this.actionId == 6)
        {
            SharedPreferences.Editor editor;
            // Each key is written through its own editor; Main reads both keys again in onResume,
            // so its static levels update when it returns to the foreground.
            editor = PreferenceManager.getDefaultSharedPreferences(credits.getApplicationContext()).edit();
            editor.putInt("forSavingLEVEL", 50);
            editor.apply();
            editor = PreferenceManager.getDefaultSharedPreferences(credits.getApplicationContext()).edit();
            editor.putInt("forSavingLEVEL_now", 50);
            editor.apply();
            // Clears any partly typed answer so it does not carry over to level 50.
            Main.typedAnswer = "";
            credits.refreshLevel();
            Toast.makeText(credits.getApplicationContext(), credits.getResources().getString(R.string.all_levels_unlocked), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Reached by any actionId other than 0 to 6.
            credits.adjustUnlocked(1);
            credits.adjustCurrent(1);
            Toast.makeText(credits.getApplicationContext(), credits.getResources().getString(R.string.level) + "++", Toast.LENGTH_SHORT).show();
        }
    }
}
