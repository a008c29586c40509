// Stand-in for a library-internal merged class (media3-session controller registry / task dispatcher): only the members the merged code calls.
package app.dispatch;

import android.os.IBinder;

import androidx.media3.common.Player;

import app.playback.AppState;
import app.playback.CommandSet;
import app.playback.ControllerInfo;
import app.playback.PendingTask;

public class Dispatcher {
    public final Object lock = new Object();

    public Dispatcher(int kind) {
    }

    public void dispatch(PendingTask task) {
    }

    public boolean isConnected(AppState controller) {
        return false;
    }

    public void addController(IBinder binder, AppState controller, CommandSet sessionCommands, Player.Commands playerCommands) {
    }

    public ControllerInfo getController(AppState controller) {
        return null;
    }
}
