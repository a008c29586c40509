// Stand-in for a media3-session internal (the session module is not served): only the members the merged code calls.
package app.playback;

import java.util.List;

public class LegacyStub {
    public Object queue;
    public ControllerList dispatcher = new ControllerList();

    public static void setQueue(Object queue, List items) {
    }

    public static class ControllerList {
        public ControllerInfo find(Object binder) {
            return null;
        }

        public void remove(ControllerInfo info) {
        }

        public void add(ControllerInfo info) {
        }
    }
}
