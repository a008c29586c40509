package app.login;

import app.model.Account;
import app.model.Credentials;

/**
 * Panel account call (FetchTask / TaskExecutor): onStart before the request, then onLogin with
 * status "1" and the user and server info.
 */
public interface LoginListener {
    void onStart();

    void onLogin(String status, Credentials credentials, Account account, String message);
}
