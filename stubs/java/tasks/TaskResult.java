// Stand-in for Play services' Task internal: only the members the merged code calls.
package tasks;

public class TaskResult {
    public boolean isSuccessful() {
        return false;
    }

    public Object getResult() {
        return null;
    }

    public Object continueWith(Object executor, Object continuation) {
        return this;
    }
}
