/*
 * Handles the keyboard action key for the screen's text fields by hiding the soft keyboard from
 * whichever view holds focus. Both codes do the same thing, and each returns true, which marks the
 * editor action as consumed.
 */
package app.live;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.net.CookieManager;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int action;
    public final LiveStreamFragment fragment;

    public EditorActionListener(LiveStreamFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        LiveStreamFragment f = fragment;
        switch (action) {
            case 0: {
                CookieManager cookies = LiveStreamFragment.cookies;
                InputMethodManager imm = (InputMethodManager) f.getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                // When no view has focus there is no window token to pass, so the keyboard is left
                // as it is.
                View current = f.getActivity().getCurrentFocus();
                if (current != null) {
                    // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                    imm.hideSoftInputFromWindow(
                            current.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS
                    );
                }
                return true;
            }
            default: {
                CookieManager cookies = LiveStreamFragment.cookies;
                InputMethodManager imm2 = (InputMethodManager) f.getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                View current2 = f.getActivity().getCurrentFocus();
                if (current2 != null) {
                    imm2.hideSoftInputFromWindow(
                            current2.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS
                    );
                }
                return true;
            }
        }
    }
}
