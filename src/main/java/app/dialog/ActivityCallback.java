package app.dialog;

/**
 * Purchase dialog callback: its button reloads the section.
 */
public interface ActivityCallback {
    void onRetry();
}
