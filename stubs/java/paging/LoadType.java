// Stand-in for androidx.paging's LoadType (paging is not served).
package paging;

public enum LoadType {
    REFRESH, PREPEND, APPEND
}
