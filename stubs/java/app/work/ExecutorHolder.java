// Stand-in for a library-internal class merged into the app: only the members the merged code calls.
package app.work;

import app.iptv.PurchaseClickListener;

public class ExecutorHolder {
    public void apply(PurchaseClickListener listener, boolean flag) {
    }
}
