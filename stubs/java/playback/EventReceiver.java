// Stand-in for a library-internal broadcast receiver merged into BaseHelper (not served): only the members the merged code calls.
package playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EventReceiver extends BroadcastReceiver {
    public EventReceiver(int kind, Object owner) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
