package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Parcel;

import app.util.DateFlagReader;
import handles.RemoteHandle;

/**
 * Static helpers for the dialogs and the preference checks that decide what they show.
 */
public final class DialogStyler {

    /** Whether the boolean stored under key (def when missing) equals expected. */
    public static boolean prefEquals(SharedPreferences preferences, String key, boolean def, Boolean expected) {
        return expected.equals(preferences.getBoolean(key, def));
    }

    public static void applyBackground(Dialog dialog, int colorRes) {
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(colorRes);
        }
    }

    public static String concat(Object... parts) {
        return DateFlagReader.concat(parts);
    }

    /** Reads the binder a remote call answered with and recycles the reply. */
    public static RemoteHandle readHandle(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return RemoteHandle.asInterface(binder);
    }
}
