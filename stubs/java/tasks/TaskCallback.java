// Stand-in for a library marker interface the merged class implements (not app.util.TaskCallback).
package tasks;

public interface TaskCallback {
}
