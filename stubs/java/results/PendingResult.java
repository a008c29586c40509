// Stand-in for a Google Mobile Ads future internal: only the members the merged code calls.
package results;

public class PendingResult {
    public void complete(Object value) {
    }
}
