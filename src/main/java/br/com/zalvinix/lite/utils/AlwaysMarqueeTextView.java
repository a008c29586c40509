package br.com.zalvinix.lite.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AlwaysMarqueeTextView extends AppCompatTextView {

    public AlwaysMarqueeTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1); // infinite
        setFocusable(false); // <-- force false in case it isn't already
        setFocusableInTouchMode(false); // <-- force false in case it isn't already
        setHorizontallyScrolling(true);
        setAllCaps(true);
    }

    /**
     * Marquee scrolling runs only on a focused or selected view, so always reporting focus keeps
     * it scrolling without the view ever taking focus.
     */
    @Override
    public final boolean isFocused() {
        return true;
    }
}
