package app.listener;

/**
 * Hooks of a backend status call (AppApiTask mode 4): onStart before the request, onStatusUpdate
 * with the task's code ("1" answered) and the reply's success and MSG values.
 */
public interface StatusListener {
    void onStart();

    void onStatusUpdate(String code, String success, String message);
}
