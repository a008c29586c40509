// Stand-in for the paging retry event bus: only what the merged code names.
package hints;

public class RetryBus {
}
