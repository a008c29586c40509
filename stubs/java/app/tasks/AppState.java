// Stand-in for an unidentified library state class: only the members the merged code calls.
package app.tasks;

public class AppState {
    public boolean refreshPending;
    public app.delegate.Delegate delegate;

    public void refresh() {
    }
}
