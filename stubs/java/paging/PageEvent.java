// Stand-in for androidx.paging's internal PageEvent.
package paging;

public class PageEvent {
}
