package br.com.zalvinix.lite.theme;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The look the user picked in the UI settings: light or dark mode and the background page (0 to 3).
 */
public final class ThemeEngine {
    public final SharedPreferences preferences;

    public ThemeEngine(Context context) {
        this.preferences = context.getSharedPreferences("androidx.multidex_sp_helper", 0);
    }

    public int getThemePage() {
        return preferences.getInt("theme_page", 0);
    }

    public void setThemePage(int page) {
        preferences.edit().putInt("theme_page", page).apply();
    }

    public boolean isLight() {
        return preferences.getBoolean("theme_light", false);
    }

    public void setThemeMode(Boolean isLight) {
        preferences.edit().putBoolean("theme_light", isLight).apply();
    }
}
