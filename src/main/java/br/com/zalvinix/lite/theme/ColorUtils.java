package br.com.zalvinix.lite.theme;

import android.content.Context;
import android.graphics.Color;

/**
 * Text colours of the theme-page options: white for the selected page, grey for the others.
 */
public final class ColorUtils {

    public static int colorWhite(Context context) {
        return Color.WHITE;
    }

    public static int colorTitle(Context context) {
        return Color.GRAY;
    }
}
