/*
 * Callback pair for a playlist load: start hook, then result.
 */
package callbacks;

import java.util.ArrayList;

public interface PlaylistListener {
    void onStart();

    void onLoginResult(String status, String message, ArrayList items);
}
