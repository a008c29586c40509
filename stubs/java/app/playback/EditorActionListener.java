// Stand-in for a media3-session internal class (not served): only the members the merged code calls.
package app.playback;

import android.media.session.MediaSession;
import android.os.Bundle;

import androidx.media3.common.Player;

import collect.ControllerId;
import collect.ItemSet;

public class EditorActionListener {
    public EditorActionListener(SessionStub stub, ControllerId controllerId, ControllerId secondaryId, ItemSet items,
            CommandSet sessionCommands, Player.Commands playerCommands, Player.Commands sessionPlayerCommands,
            Bundle tokenExtras, Bundle sessionExtras, SessionCommandsWrapper commandsWrapper, MediaSession.Token token) {
    }

    public Bundle toBundle(int interfaceVersion) {
        return new Bundle();
    }
}
