// Stand-in for androidx.core's font request callback internal: only the members the merged code calls.
package app.fonts;

import android.graphics.Typeface;

public class FontCallback {
    public void deliverTypeface(Typeface typeface) {
    }
}
