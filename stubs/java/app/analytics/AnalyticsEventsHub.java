// Stand-in for the Firebase In-App Messaging analytics events manager: only the members the merged code uses.
package app.analytics;

public class AnalyticsEventsHub {
    public Connector connector;
    public Object handle;

    public interface Connector {
        Object register(Object subscriber);
    }
}
