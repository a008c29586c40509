// Stand-in for guava's SettableFuture as merged: only the members the merged code calls.
package app.future;

public class SettableResult {
    public boolean set(Object value) {
        return true;
    }
}
