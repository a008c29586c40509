package callbacks;

import java.util.ArrayList;

/**
 * Hooks of a poster look-up (LoadDataTask mode 3): onStart before the request, onLoadFinished
 * with the status ("1" ok) and the posters found.
 */
public interface PosterListCallbacks {
    void onStart();

    void onLoadFinished(String status, ArrayList posters);
}
