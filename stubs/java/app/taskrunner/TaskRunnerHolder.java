// Stand-in for okhttp's shared task runner: only the member the merged code reads.
package app.taskrunner;

public class TaskRunnerHolder {
    public static final TaskRunnerHolder shared = new TaskRunnerHolder();
}
