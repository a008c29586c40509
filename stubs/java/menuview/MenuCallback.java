// Stand-in for an appcompat internal (menu builder callback): only the members the merged code calls.
package menuview;

import android.view.MenuItem;

public interface MenuCallback {
    boolean handleItemSelected(MenuModel menu, MenuItem item);

    void removeItem(MenuModel menu);
}
