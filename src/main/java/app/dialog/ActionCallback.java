package app.dialog;

/**
 * Logout dialog callback: its button signs out and opens the users list.
 */
public interface ActionCallback {
    void onAction();
}
