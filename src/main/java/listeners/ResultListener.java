/*
 * Start hook, then end hook with a status and items.
 */
package listeners;

import java.util.ArrayList;

public interface ResultListener {
    void onStart();

    void onEnd(String status, ArrayList items);
}
