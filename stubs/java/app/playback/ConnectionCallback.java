// Stand-in for a media3-session internal class (not served): only the members the merged code calls.
package app.playback;

import java.util.List;

public interface ConnectionCallback {
    void apply(SessionCommands commands, AppState controller, List items);
}
