// Stand-in for androidx.paging's internal PageFetcherSnapshot: only the member the merged code reads.
package paging;

public class PageFetcherSnapshot {
    public Hints hints = new Hints();

    public static class Hints {
        public Object target;
    }
}
