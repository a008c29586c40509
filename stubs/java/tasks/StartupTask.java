// Stand-in for a library start-up task holder (not identified): only the members the merged code calls.
package tasks;

public class StartupTask {
    public Callback callback;

    public static class Callback {
        public Object target;
    }
}
