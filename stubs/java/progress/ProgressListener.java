// Stand-in for a library listener (speed-test progress / ads result listener): only the members the merged code calls.
package progress;

public class ProgressListener {
    public Object source;

    public void onResult(Object key, Object result) {
    }
}
