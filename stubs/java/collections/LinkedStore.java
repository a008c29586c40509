// Stand-in for a library LinkedHashMap-based store: only the constructor the merged code calls.
package collections;

import java.util.LinkedHashMap;

public class LinkedStore extends LinkedHashMap<Object, Object> {
    public LinkedStore(int capacity, float loadFactor, boolean accessOrder) {
        super(capacity, loadFactor, accessOrder);
    }
}
