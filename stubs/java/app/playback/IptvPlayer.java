// Stand-in for media3-session's MediaSession (the session module is not served): only the members the app calls.
package app.playback;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Player;

import java.util.List;

public class IptvPlayer {
    public IptvPlayer(Context context, Player player, List customLayout, List mediaButtonPreferences, List commandButtons, Object callback, Bundle sessionExtras, Bundle tokenExtras, Object bitmapLoader) {
    }

    public void release() {
    }
}
