// Stand-in for a media3-session internal class (not served): only the members the merged code calls.
package app.playback;

import androidx.media3.common.Player;

import collect.ControllerId;

public class ConnectionResult {
    public CommandSet sessionCommands;
    public Player.Commands playerCommands;
    public ControllerId controllerId;
    public ControllerId secondaryControllerId;
}
