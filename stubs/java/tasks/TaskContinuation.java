// Stand-in for Play services' Continuation internal: only the members the merged code implements.
package tasks;

public interface TaskContinuation {
    Object handlePushMessage(TaskResult result);
}
