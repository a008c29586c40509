/*
 * Built from an activity but keeps no state and does nothing.
 */
package controls;

import android.app.Activity;

public final class BrightnessControl {

    public BrightnessControl(Activity activity) {
    }
}
