// Stand-in for a media3-session internal class (not served): only the members the merged code calls.
package app.playback;

import java.util.HashSet;
import java.util.Set;

import app.dispatch.Dispatcher;

public class SessionStub {
    public Dispatcher connectedControllers;
    public final Set pendingControllers = new HashSet();

    public SessionCommandsWrapper createCommandsWrapper(Object availableCommands) {
        return new SessionCommandsWrapper();
    }
}
