// Stand-in for a media3-session internal (the session module is not served): only the members the merged code calls.
package app.playback;

import android.os.Bundle;

public class SessionResult {
    public final int resultCode;
    public final Bundle extras = Bundle.EMPTY;

    public SessionResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
