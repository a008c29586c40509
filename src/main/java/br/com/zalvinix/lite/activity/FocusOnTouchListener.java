/*
 * Makes an EditText focusable the first time it is touched and then requests focus so it can take
 * input; once it is focusable, later touches change nothing.
 */
package br.com.zalvinix.lite.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class FocusOnTouchListener implements View.OnTouchListener {

    public final EditText $editText;

    public FocusOnTouchListener(EditText editText) {
        $editText = editText;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int count = FilterActivity.INITIAL_INDEX;
        if (!$editText.isFocusable()) {
            $editText.setFocusable(true);
            $editText.setFocusableInTouchMode(true);
            $editText.requestFocus();
        }
        // Returning false lets the EditText's own touch handling run after focus is granted.
        return false;
    }
}
