package br.com.zalvinix.lite.activity;

import android.view.View;

/**
 * Marks the focused button of the launcher's update panel as activated, so its focused look
 * follows the D-pad.
 */
public final class LauncherFocusListener implements View.OnFocusChangeListener {

    public LauncherFocusListener(LauncherActivity activity, int kind) {
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.setActivated(hasFocus);
    }
}
