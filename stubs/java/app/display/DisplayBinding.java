// Stand-in for the Firebase In-App Messaging display binding: only the members the merged code uses.
package app.display;

import android.app.Activity;

public class DisplayBinding {
    public Callbacks callbacks;
    public Activity hostActivity;

    public static class Callbacks {
        public Object currentMessage;
        public Object eventListener;

        public void removeDisplayedFiam(Activity activity) {
        }
    }
}
