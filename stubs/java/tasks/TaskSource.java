// Stand-in for Play services' TaskCompletionSource internal: only the members the merged code calls.
package tasks;

public class TaskSource {
    public void setException(Exception error) {
    }
}
