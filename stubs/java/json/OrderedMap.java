// Stand-in for gson's LinkedTreeMap as the shrunk build names it: an insertion-ordered map.
package json;

import java.util.LinkedHashMap;

public class OrderedMap extends LinkedHashMap {
    public OrderedMap(boolean allowNullValues) {
    }
}
