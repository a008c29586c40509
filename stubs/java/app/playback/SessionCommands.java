// Stand-in for a media3-session internal class (not served): only the members the merged code calls.
package app.playback;

import androidx.media3.common.Player;

public class SessionCommands {
    public Object getAvailableCommands() {
        return null;
    }

    public Player.Commands getPlayerCommands() {
        return Player.Commands.EMPTY;
    }
}
