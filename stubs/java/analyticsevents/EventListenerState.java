// Stand-in for a Firebase analytics-connector internal: only the members the merged code calls.
package analyticsevents;

import java.util.HashSet;

public class EventListenerState {
    public final HashSet allowedNames = new HashSet();
}
