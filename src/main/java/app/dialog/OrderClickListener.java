/*
 * Saves a per-category ordering flag through IptvStore, then notifies the OrderCallback and
 * dismisses the current dialog. The type picks the key (1 live, 2 movie, 3 series). Selector 0
 * stores false, while any other selector stores DialogHelper.orderChoice, which
 * SettingsClickListener sets as options are picked, so those picks must come before this click.
 */
package app.dialog;

import android.view.View;

import app.iptv.IptvStore;
import dialog.OrderCallback;

public final class OrderClickListener implements View.OnClickListener {

    public final int selector;
    public final int type;
    public final IptvStore prefs;
    public final OrderCallback callback;

    public OrderClickListener(int type, IptvStore prefs, OrderCallback callback, int selector) {
        this.selector = selector;
        this.type = type;
        this.prefs = prefs;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0: {
                // Boolean.TRUE.equals on the boxed comparison is equivalent to testing type == 1;
                // a type outside 1 to 3 writes nothing but still notifies and dismisses.
                if (Boolean.TRUE.equals(type == 1)) {
                    prefs.putBooleanPref("live_order", false);
                } else if (Boolean.TRUE.equals(type == 2)) {
                    prefs.putBooleanPref("movie_order", false);
                } else if (Boolean.TRUE.equals(type == 3)) {
                    prefs.putBooleanPref("series_order", false);
                }
                callback.onOrderChanged();
                DialogHelper.dismissCurrent();
                break;
            }
            default: {
                if (Boolean.TRUE.equals(type == 1)) {
                    prefs.putBooleanPref("live_order", DialogHelper.orderChoice);
                } else if (Boolean.TRUE.equals(type == 2)) {
                    prefs.putBooleanPref("movie_order", DialogHelper.orderChoice);
                } else if (Boolean.TRUE.equals(type == 3)) {
                    prefs.putBooleanPref("series_order", DialogHelper.orderChoice);
                }
                callback.onOrderChanged();
                DialogHelper.dismissCurrent();
                break;
            }
        }
    }
}
