// Stand-in for a guava collection internal as merged: only the members the merged code calls.
package app.collect;

import java.util.ArrayList;
import java.util.Iterator;

public class FrozenMultimap {
    public BackingMap backingMap = new BackingMap();

    public FrozenList get(String key) {
        return new FrozenList();
    }

    public static class BackingMap {
        public KeySet keySet() {
            return new KeySet();
        }
    }

    public static class KeySet {
        public Iterator iterate() {
            return new ArrayList().iterator();
        }
    }
}
