package br.com.zalvinix.lite.theme;

import android.graphics.Bitmap;

/**
 * Blurs the cover images of the details screens: the picture is shrunk by the radius and drawn
 * back at its size with filtering.
 */
public final class BlurImage {

    public static Bitmap fastBlur(Bitmap source, float scale, int radius) {
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        if (radius < 1) {
            return Bitmap.createScaledBitmap(source, width, height, true);
        }
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / radius), Math.max(1, height / radius), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
