// Stand-in for an activity-library internal class marker: only the members the merged code reads.
package androidx.activity;

public final class n_2 {
    public static int V;
}
