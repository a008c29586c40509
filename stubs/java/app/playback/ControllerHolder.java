// Stand-in for a media3-session internal class (not served): only the members the merged code calls.
package app.playback;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface ControllerHolder {
    IBinder asBinder();

    void onConnected(int sequence, Bundle connection) throws RemoteException;

    void onDisconnected() throws RemoteException;
}
