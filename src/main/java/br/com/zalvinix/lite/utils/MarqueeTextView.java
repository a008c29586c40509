/*
 * Scrolls single-line text sideways by hand when it is wider than the view. After the first
 * layout, a one-time listener measures the text and the view width. If the text overflows, run is
 * posted after startDelay and then reposts itself every scrollDelay ms, advancing scrollOffset by
 * scrollStep. When the offset reaches the text width, run resets the scroll, sets alpha to 0 and
 * fades in over 1000 ms, passing a Closer as the end action.
 */
package br.com.zalvinix.lite.utils;

import app.io.Closer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView implements Runnable {

    public final int scrollStep = 3;     // px por frame
    public final int scrollDelay = 30;  // ms entre frames
    public final int startDelay = 5000;   // delay inicial
    public int scrollOffset = 0;
    public int textWidth;
    public int contentWidth;
    public boolean scrolling = false;
    public boolean paused = false;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(null);
        setHorizontallyScrolling(true);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the measurement run once, so text set after
                // the first layout is not remeasured.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                textWidth = (int) getPaint().measureText(getText().toString());
                contentWidth = getWidth();

                if (textWidth > contentWidth) {
                    scrolling = true;
                    postDelayed(MarqueeTextView.this, startDelay);
                }
            }
        });
    }
    @Override
    public final void run() {
        if (!scrolling) return;

        // A pause skips exactly one frame and then clears itself.
        if (paused) {
            paused = false;
            postDelayed(this, scrollDelay);
            return;
        }

        scrollOffset += scrollStep;
        // With a 300 px text, 3 px every 30 ms reaches the end after 100 frames, about 3 seconds.
        if (scrollOffset >= textWidth) {
            scrollOffset = 0;
            scrollTo(0, 0);
            setAlpha(0f);
            this.animate().alpha(1f).setDuration(1000).withEndAction(new Closer(19, this)).start();
            return;
        }

        scrollTo(scrollOffset, 0);
        postDelayed(this, scrollDelay);
    }

}
