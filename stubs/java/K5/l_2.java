// Stand-in for a library-internal class marker (R8 name): only the member the merged code reads.
package K5;

public final class l_2 {
    public static int d;
}
