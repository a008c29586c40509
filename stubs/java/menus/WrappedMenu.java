// Stand-in for appcompat's MenuWrapperICS internal: only the members the merged code calls.
package menus;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class WrappedMenu extends MenuBuilder {
    public WrappedMenu(Context context, MenuModel menu) {
        super(context);
    }
}
