// Stand-in for androidx.paging's internal HintReceiver as the merged code implements it.
package paging;

public interface HintReceiver {
    void onRequestFailed(ViewportHint hint);
}
