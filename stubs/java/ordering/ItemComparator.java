// Stand-in for a library comparator type: only what the merged code names.
package ordering;

import java.util.Comparator;

public abstract class ItemComparator implements Comparator<Object> {
}
