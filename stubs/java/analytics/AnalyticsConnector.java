// Stand-in for a Firebase analytics-connector internal: only the members the merged code calls.
package analytics;

import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnector {
    public final ConcurrentHashMap listeners = new ConcurrentHashMap();
}
