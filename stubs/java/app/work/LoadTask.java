// Stand-in for a guava collection internal as merged: only the members the merged code calls.
package app.work;

public class LoadTask {
    public State state = new State();

    public static class State {
        public Object result;
    }
}
