// Stand-in for a library background-priority work item (not identified): only the members the merged code calls.
package tasks;

public class BackgroundWork {
    public void run() {
    }
}
