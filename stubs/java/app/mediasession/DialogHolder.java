// Stand-in for a media3-session internal (the session module is not served): only the members the merged code calls.
package app.mediasession;

import java.util.ArrayList;

public class DialogHolder {
    public Object wrapper;
    public Object pendingItems = new ArrayList();
}
