// Stand-in for an appcompat internal (menu item hover listener): only the members the merged code calls.
package menuwidget;

import menuview.MenuEntryImpl;
import menuview.MenuModel;

public interface HoverListener {
    void postDelayedItem(MenuModel menu, MenuEntryImpl item);

    void cancelPending(MenuModel menu, MenuEntryImpl item);
}
