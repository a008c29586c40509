// Stand-in for the android-snowfall library's SnowfallView (not served): only the members the app code uses.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SnowfallView extends View {
    public Snowflake[] O;

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
