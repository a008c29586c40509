// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package app.connect;

import android.os.Looper;

public class ClientImpl {
    public EventHub eventHub;
    public Dispatcher dispatcher;

    public static class EventHub {
        public Looper handler;
    }

    public static class Dispatcher {
        public void onSuspended(int cause) {
        }
    }

    public void disconnect() {
    }
}
