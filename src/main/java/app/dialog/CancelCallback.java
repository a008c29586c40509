package app.dialog;

/**
 * Reload dialog callback: its button downloads the section again.
 */
public interface CancelCallback {
    void onRetry();
}
