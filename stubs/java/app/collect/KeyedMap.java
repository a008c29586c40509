// Stand-in for Guava's ordered multimap backing map: only the members the merged code calls.
package app.collect;

import java.util.LinkedHashMap;

public class KeyedMap extends LinkedHashMap<Object, Object> {
    public static KeyedMap create() {
        return new KeyedMap();
    }
}
