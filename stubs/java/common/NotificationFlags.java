// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package common;

import java.util.concurrent.atomic.AtomicBoolean;

public class NotificationFlags {
    public static final AtomicBoolean cancelled = new AtomicBoolean();
}
