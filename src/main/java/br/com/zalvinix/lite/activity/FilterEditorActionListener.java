/*
 * Hides the on-screen keyboard when an editor action arrives from a filter text field. Both modes
 * run the same code, so the mode value changes nothing in behaviour.
 */
package br.com.zalvinix.lite.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class FilterEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final FilterActivity activity;

    public FilterEditorActionListener(FilterActivity filterActivity, int i) {
        this.mode = i;
        this.activity = filterActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                int i2 = FilterActivity.INITIAL_INDEX;
                InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                View currentFocus = this.activity.getCurrentFocus();
                // getCurrentFocus returns null when no view in the window has focus, and then
                // there is no window token to pass, so hiding is skipped.
                if (currentFocus != null) {
                    // Flag 2 is HIDE_NOT_ALWAYS, so a keyboard the user opened explicitly stays
                    // up.
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
                // Returning true consumes the action even when no keyboard was hidden, so the
                // field's default editor-action handling does not run.
                return true;
            default:
                int i3 = FilterActivity.INITIAL_INDEX;
                InputMethodManager inputMethodManager2 = (InputMethodManager) this.activity.getSystemService("input_method");
                View currentFocus2 = this.activity.getCurrentFocus();
                if (currentFocus2 != null) {
                    inputMethodManager2.hideSoftInputFromWindow(currentFocus2.getWindowToken(), 2);
                }
                return true;
        }
    }
}
