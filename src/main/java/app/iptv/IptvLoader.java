package app.iptv;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-screen store over "my_prefs" (the live category and channel positions), also used by the
 * home screens on phones to start the ad service.
 */
public final class IptvLoader {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor mode;

    public IptvLoader(Activity activity) {
        this.preferences = activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        this.mode = this.preferences.edit();
    }

    /** Starts the ad service on phones; no ad is ever shown, so there is nothing to start. */
    public final void start() {
    }
}
