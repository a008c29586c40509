// Stand-in for a Play services binder proxy (not served): only the members the merged code calls.
package o2;

import android.os.IBinder;
import android.os.RemoteException;

public class s_2 {
    public s_2(IBinder binder) throws RemoteException {
    }
}
