// Stand-in for androidx.paging's internal PageFetcher.
package paging;

public class PageFetcher {
}
