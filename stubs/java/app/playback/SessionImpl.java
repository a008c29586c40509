// Stand-in for a media3-session internal class (not served): only the members the merged code calls.
package app.playback;

import android.os.Bundle;

import collect.ControllerId;
import collect.ItemSet;

public class SessionImpl {
    public SessionCommands commands;
    public Holder legacyHolder;
    public ControllerId defaultControllerId;
    public ControllerId defaultSecondaryId;
    public ItemSet availableItems;
    public TokenHolder tokenHolder;
    public Bundle extras;
    public boolean restrictControllers;
    public Object callback;

    public static class Holder {
        public Holder compat;
        public Object backend;
    }

    public static class TokenHolder {
        public TokenHolder data;
        public Bundle extras;
    }

    /**
     * Always reports the session as released; media3's session reports this only once release has
     * run.
     */
    public boolean isReleased() {
        return true;
    }

    public ConnectionResult onConnect(AppState controller) {
        return new ConnectionResult();
    }

    public static boolean isTrusted(AppState controller) {
        return false;
    }
}
