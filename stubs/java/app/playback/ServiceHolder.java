// Stand-in for a media3-session internal (the session module is not served): only the members the merged code calls.
package app.playback;

import android.os.RemoteException;

import app.mediasession.DialogHolder;

public class ServiceHolder {
    public Service service;
    public DialogHolder sessionDispatcher;

    public static class Service {
        public void register(int flags, SessionHandle session) throws RemoteException {
        }
    }
}
