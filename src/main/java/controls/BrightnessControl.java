package controls;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Screen brightness of the player's window, from 0 to 1 (a negative value follows the system).
 */
public final class BrightnessControl {
    public final Activity activity;

    public BrightnessControl(Activity activity) {
        this.activity = activity;
    }

    public void setBrightness(float level) {
        WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
        params.screenBrightness = level;
        this.activity.getWindow().setAttributes(params);
    }
}
