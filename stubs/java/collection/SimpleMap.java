// Stand-in for androidx.collection's SimpleArrayMap as used by appcompat: only the members the merged code calls.
package collection;

import java.util.HashMap;

public class SimpleMap extends HashMap {
}
