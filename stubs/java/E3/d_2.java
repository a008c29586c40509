// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package E3;

import android.content.Context;
import android.os.RemoteException;

public class d_2 {
    public Context a;
    public Loader b = new Loader();

    public static class Loader {
        public void g4(Object request) throws RemoteException {
        }
    }
}
