// Stand-in for androidx.paging's LoadState (paging is not served).
package paging;

public class LoadState {
}
