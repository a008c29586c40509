package app.callbacks;

import java.util.ArrayList;

/**
 * Callback with a start hook and an end hook carrying a status and an untyped list.
 */
public interface CallbackListener {
    void onStart();

    void onEnd(String status, ArrayList items);
}
