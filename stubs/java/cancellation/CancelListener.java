// Stand-in for androidx.core's CancellationSignal.OnCancelListener as merged: only the members the merged code implements.
package cancellation;

public interface CancelListener {
    void cancelAnimation();
}
