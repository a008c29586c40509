// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.bridge;

public class WindowUpdate {
    public long windowSize;
    public Object flowControl;
}
