/*
 * Reads integer settings from the default shared preferences and hides the status and navigation
 * bars, choosing the platform API by SDK level.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class SettingsUtil {
    public static int readIntPreference(String key, Context context) {
        // Returns -1 when the key is absent, so callers can tell an unset key from any stored
        // value other than -1.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, -1);
    }

    public static void hideSystemBars(Window window) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = window.getInsetsController();

            if (insetsController == null) return;

            // Hidden bars reappear briefly after a swipe from the screen edge, then hide again.
            insetsController.setSystemBarsBehavior(
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            );
            insetsController.hide(WindowInsets.Type.systemBars());
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    }
}
