// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.trace;

public class TaskSupport {
    public static TaskMonitor monitor = new TaskMonitor();

    public static void init() {
    }
}
