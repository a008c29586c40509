package callbacks;

import java.util.ArrayList;

/**
 * Hooks of a device-user or activation-code look-up (LoadDataTask mode 4): onStart before the
 * request, onLoadFinished with the status ("1" ok) and the accounts found.
 */
public interface ServerListCallbacks {
    void onStart();

    void onLoadFinished(String status, ArrayList list);
}
