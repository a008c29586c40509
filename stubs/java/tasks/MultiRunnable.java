// Stand-in for an appcompat internal (delayed submenu open): only the members the merged code calls.
package tasks;

import br.com.zalvinix.lite.activity.CallbackDispatcher;
import menuview.MenuEntryImpl;
import menuview.MenuModel;
import menuview.PopupEntry;

public class MultiRunnable implements Runnable {
    public MultiRunnable(CallbackDispatcher dispatcher, PopupEntry next, MenuEntryImpl item, MenuModel menu, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
