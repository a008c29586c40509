// Stand-in for androidx.core MenuHostHelper internals (its provider list is private): only the members the merged code calls.
package menu;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList E = new CopyOnWriteArrayList();
}
