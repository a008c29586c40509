/*
 * Listens for system UI visibility changes and, whenever the fullscreen flag is cleared so the
 * status bar shows again, hides the system UI of the stored activity once more.
 */
package br.com.zalvinix.lite.utils;

import android.app.Activity;
import android.view.View;

public final class FullscreenListener implements View.OnSystemUiVisibilityChangeListener {
    public final Activity activity;

    public FullscreenListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            AppUtils2.hideSystemUi(this.activity);
        }
    }
}
