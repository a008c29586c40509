package app.login;

/**
 * Hooks of one catalogue download (DataSyncTask): onStart before the request, onResult with the
 * status ("1" ok, "3" message, other fail) and the message.
 */
public interface LoginStartListener {
    void onStart();

    void onResult(String status, String message);
}
