// Stand-in for a guava collection internal as merged: only the members the merged code calls.
package app.concurrent;

public class SettableTask extends CancelableTask {
}
