// Stand-in for the android-snowfall library's Snowflake (not served): only the members the merged code uses.
package com.jetradarmobile.snowfall;

import android.graphics.Paint;

public class Snowflake {
    public static class Params {
        public int height;
        public boolean fadeOut;
    }

    public final Params bounds = new Params();
    public final Paint paint = new Paint();
    public double x;
    public double y;
    public double dx;
    public double dy;
    public int size;
    public int alpha;
    public boolean repeat;
    public boolean wrapped;

    public boolean isActive() {
        return repeat || y <= bounds.height;
    }

    public void respawn(Double startY) {
        x = 0;
        y = startY == null ? 0 : startY;
    }

    public Paint getPaint() {
        return paint;
    }
}
