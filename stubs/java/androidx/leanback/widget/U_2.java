// Stand-in for leanback's grid axis state under the shrunk build's name: only the members the merged code reads.
package androidx.leanback.widget;

public class U_2 {
    public int i;
    public int j;
    public int k;
}
