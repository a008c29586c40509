// Stand-in for a Google Play services Tasks internal class (not served): only the members the merged code calls.
package E4;

public class g extends RuntimeException {
}
