// Stand-in for a Play-services dynamic-module object-wrapper interface (IObjectWrapper): only the members the merged code calls.
package handles;

import android.os.IBinder;

public interface RemoteHandle {
    static RemoteHandle asInterface(IBinder binder) {
        return null;
    }
}
