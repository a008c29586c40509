/*
 * Two-step callback for EPG loading: start, then the loaded list.
 */
package listener;

import java.util.ArrayList;

public interface EpgListener {
    void onStart();

    void onEpgLoaded(ArrayList list);
}
