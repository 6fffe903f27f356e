/*
 * Runs the quiz screen. It builds an on-screen keyboard from string rows, and each key appends to
 * the shared typedAnswer, up to 16 characters. The solve button compares typedAnswer with the
 * answer for currentLevel; a match advances the level, and both levels are saved to default
 * SharedPreferences under "forSavingLEVEL" and "forSavingLEVEL_now". Both levels are kept within 1
 * to 50 and are reloaded in onResume, so changes other screens write to preferences appear when
 * this screen returns.
 */
package telribex.nothing_universal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import telribex.nothing.R;

import java.util.Arrays;
import java.util.Locale;

import unnamed.IntStringPair;
import unnamed.QuizStrings;
import unnamed.SettingsUtil;

public final class Main extends Activity implements View.OnClickListener
{
    /** highest level unlocked so far */
    public static int unlockedLevel = 1;

    /** which level is currently shown */
    public static int currentLevel = 1;

    /** answer typed so far */
    public static String typedAnswer = "";
     /** maximum length of the typed answer */
    public final int maxAnswerLength = 16;

    /**
     * Placed as the first key of the last keyboard row, so it can be typed like any letter.
     */
    public final String underscore = "_";
    /**
     * Added as the last key of the last row; onClick compares a key's text with this and deletes
     * instead of appending when they match.
     */
    public final String backspaceSymbol = "＜";

    public TextView questionView;
    public TextView answerView;
    public Button levelButton;
    public Button solveButton;
    public Button menuButton;
    public Button hintButton;
    /**
     * Reassigned on every click, so it always holds the animation loaded most recently;
     * getAnimation returns it.
     */
    public Animation animation;
    /**
     * Loads a fresh long animation and clears any running one first, so rapid repeated taps
     * restart it from the beginning.
     */
    public final void animateClick(View clickedButton)
    {
        this.animation = AnimationUtils.loadAnimation(this, R.anim.anim_click_long_nothing1);
        getAnimation().reset();
        clickedButton.clearAnimation();
        clickedButton.startAnimation(getAnimation());
    }
    /**
     * Called from onCreate and onResume; both stored levels are clamped before use, so an
     * out-of-range stored value never reaches the question lookup.
     */
    public final void loadProgress()
    {
        unlockedLevel = SettingsUtil.readIntPreference("forSavingLEVEL", getApplicationContext());
        currentLevel = SettingsUtil.readIntPreference("forSavingLEVEL_now", getApplicationContext());
        clampUnlockedLevel();
        clampCurrentLevel();
        questionView.setText(QuizStrings.getQuestionText(currentLevel, getApplicationContext()));
        answerView.setText(typedAnswer);
        showLevelNumber(currentLevel);
    }
    /**
     * Corrects the value in memory and writes the corrected value back, e.g. a stored 0 becomes 1
     * and a stored 73 becomes 50; only one of the two checks can match.
     */
    public final void clampUnlockedLevel()
    {
        if (unlockedLevel < 1)
        {
            unlockedLevel = 1;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("forSavingLEVEL", 1);
            editor.apply();
        }
        if (unlockedLevel > 50)
        {
            unlockedLevel = 50;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("forSavingLEVEL", 50);
            editor.apply();
        }
    }
    /**
     * Same correction as clampUnlockedLevel, applied to currentLevel and its own preference key.
     */
    public final void clampCurrentLevel()
    {
        if (currentLevel < 1)
        {
            currentLevel = 1;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("forSavingLEVEL_now", 1);
            editor.apply();
        }
        if (currentLevel > 50)
        {
            currentLevel = 50;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("forSavingLEVEL_now", 50);
            editor.apply();
        }
    }
    /**
     * For example, level 7 shows "7 / 50".
     */
    public final void showLevelNumber(int levelNumber)
    {
        levelButton.setText(levelNumber + " / 50");
    }
    /**
     * The four fixed buttons are recognised by equality; any other clicked view is treated as a
     * keyboard key.
     */
    @Override
    public final void onClick(View view)
    {
        if (view.equals(solveButton))
        {
            animateClick(view);
            // Plain String.equals, so the match is exact and case-sensitive.
            if(typedAnswer.equals(QuizStrings.getAnswerText(currentLevel, getApplicationContext())))
            {
                // Unlocking happens only at the frontier: with unlocked 5 and current 3, solving
                // moves current to 4 and unlocked stays 5.
                if(unlockedLevel == currentLevel && unlockedLevel < 50)
                {
                    unlockedLevel++;
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putInt("forSavingLEVEL", unlockedLevel);
                    editor.apply();
                }
                // Solving level 50 leaves currentLevel at 50 and opens AboutAndShortCredits with
                // about_OR_end set to false.
                if(currentLevel < 50)
                {
                    currentLevel++;
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putInt("forSavingLEVEL_now", currentLevel);
                    editor.apply();
                }
                else
                {
                    Intent intent = new Intent(this, AboutAndShortCredits.class);
                    intent.putExtra("about_OR_end", false);
                    startActivity(intent);
                }
                // Runs for every correct answer, including at level 50, so the question text is
                // refreshed and animated in both branches.
                questionView.setText(QuizStrings.getQuestionText(currentLevel, getApplicationContext()));
                this.animation = AnimationUtils.loadAnimation(this, R.anim.anim_click_long_nothing1);
                getAnimation().reset();
                questionView.clearAnimation();
                questionView.startAnimation(getAnimation());
                showLevelNumber(currentLevel);
            }
            // Clears the answer after every solve press, right or wrong.
            typedAnswer = "";
        }
        else if (view.equals(menuButton))
        {
            animateClick(view);
            Intent intent = new Intent(this, AboutAndShortCredits.class);
            intent.putExtra("about_OR_end", true);
            startActivity(intent);
        }
        else if (view.equals(levelButton))
        {
            animateClick(view);
            Intent intent = new Intent(this, LevelsMenu.class);
            startActivity(intent);
        }
        else if (view.equals(hintButton))
        {
            animateClick(view);
            Intent intent = new Intent(this, Hint.class);
            startActivity(intent);
        }
        else
        {
            // The cast holds only because onCreate registers this listener on the fixed buttons
            // and on Button keys alone.
            Button clickedButton = (Button) view;
            this.animation = AnimationUtils.loadAnimation(this, R.anim.anim_click_short_nothing1);
            getAnimation().reset();
            clickedButton.clearAnimation();
            clickedButton.startAnimation(getAnimation());
            String clickedKey = clickedButton.getText().toString();
            if(clickedKey.equals(backspaceSymbol))
            {
                // Backspace on an empty answer does nothing.
                if(typedAnswer.length() > 0)
                {
                    typedAnswer = typedAnswer.substring(0, typedAnswer.length() - 1);
                }
            }
            else
            {
                if(typedAnswer.length() < maxAnswerLength)
                {
                    typedAnswer += clickedKey;
                }
            }
        }
        // Reached by every branch, so the answer view also shows the cleared text after a solve
        // press.
        answerView.setText(typedAnswer);
    }
    /**
     * Does not call super, so pressing back does nothing on this screen.
     */
    public final void onBackPressed()
    {

    }
    public final void onPause()
    {
        super.onPause();
    }
    @Override
    public final void onResume()
    {
        super.onResume();
        // Reloads from preferences, so level changes written elsewhere take effect when the user
        // returns.
        loadProgress();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        SettingsUtil.hideSystemBars(getWindow());
        // Each pair holds a row layout id and the characters for that row; each character becomes
        // one key.
        for(IntStringPair keyboardRow : Arrays.asList(
                new IntStringPair(R.id.ll_keyboard_row_0, "1234567890"),
                new IntStringPair(R.id.ll_keyboard_row_1, getResources().getString(R.string.keyboard_line_1)),
                new IntStringPair(R.id.ll_keyboard_row_2, getResources().getString(R.string.keyboard_line_2)),
                new IntStringPair(R.id.ll_keyboard_row_3, underscore + getResources().getString(R.string.keyboard_line_3) + backspaceSymbol)
        ))
        {
            LinearLayout row = findViewById(keyboardRow.first);
            // Clears the row before the keys are added, so the row holds only the generated keys.
            row.removeAllViews();
            int rowKeysTotal = keyboardRow.second.length();
            for(int keyOffset = 0; keyOffset < rowKeysTotal; keyOffset++)
            {
                char ch = keyboardRow.second.charAt(keyOffset);
                Button key = new Button(getApplicationContext());
                key.setAllCaps(false);
                key.setPadding(0, 0, 0, 0);
                // Locale.ROOT keeps the upper-casing the same on every device locale; the
                // underscore and backspace symbol have no case, so they are unchanged.
                key.setText(String.valueOf(ch).toUpperCase(Locale.ROOT));
                key.setBackgroundColor(key.getResources().getColor(R.color.myBlack));
                key.setTextColor(key.getResources().getColor(R.color.myGrey));
                key.setTextSize(18);
                key.setOnClickListener(this);
                // Weight 1 on every key makes the keys share the row width.
                row.addView(key, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
        questionView = findViewById(R.id.textViewQuestion);
        answerView = findViewById(R.id.textViewAnswer);
        // Uses the in-memory currentLevel; loadProgress below then reads the stored levels and
        // overwrites this text.
        questionView.setText(QuizStrings.getQuestionText(currentLevel, getApplicationContext()));
        answerView.setText("");
        levelButton = findViewById(R.id.buttonLEVEL);
        solveButton = findViewById(R.id.buttonSolve);
        menuButton = findViewById(R.id.buttonNothing);
        hintButton = findViewById(R.id.b_Hint);
        showLevelNumber(currentLevel);
        solveButton.setOnClickListener(this);
        levelButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        hintButton.setOnClickListener(this);
        this.animation = AnimationUtils.loadAnimation(this, R.anim.anim_click_long_nothing1);
        loadProgress();
        clampUnlockedLevel();
        clampCurrentLevel();
    }
    public final Animation getAnimation()
    {
        return animation;
    }
}
