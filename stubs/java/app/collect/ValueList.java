// Stand-in for the value list of Guava's list multimap: only the members the merged code calls.
package app.collect;

import java.util.ArrayList;

public class ValueList extends ArrayList<Object> {
    public ValueList(int expectedSize) {
        super(expectedSize);
    }
}
