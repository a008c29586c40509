// Stand-in for a media3-exoplayer internal: only the members the merged code calls.
package app.analytics;

import app.media.PeriodKey;

public class EventDispatcher {
    public Context context = new Context();

    public Event createEvent(PeriodKey key) {
        return new Event();
    }

    public Event nextId() {
        return new Event();
    }

    public void dispatch(Event event, int eventId, Runnable runnable) {
    }

    public static class Context {
        public Object session;
    }
}
