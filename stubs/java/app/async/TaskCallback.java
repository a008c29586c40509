// Stand-in for a Google Play services task listener merged into the app: only the members the merged code calls.
package app.async;

public interface TaskCallback {
    default void onSuccess(Object result) {
    }

    default void onError(Exception error) {
    }
}
