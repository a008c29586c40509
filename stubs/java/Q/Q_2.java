// Stand-in for an androidx core ViewCompat internal (R8 name): only the member the merged code reads.
package Q;

import java.util.WeakHashMap;

public final class Q_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
