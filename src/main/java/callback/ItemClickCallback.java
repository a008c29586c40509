package callback;

import android.content.Context;
import android.content.Intent;

import app.dialog.DataListener;

/**
 * Click target of several lists; kind names the screen: 21 the cast list of DetailsMovieActivity,
 * 22 a protected live search result (items holds the player Intent, started once the code is
 * accepted), 23 SelectPlayerActivity's tiles, 24 SettingActivity's rows. host is the screen and
 * items the list the adapter shows.
 */
public final class ItemClickCallback implements DataListener {
    public final int kind;
    public final Object host;
    public final Object items;

    public ItemClickCallback(int kind, Object host, Object items) {
        this.kind = kind;
        this.host = host;
        this.items = items;
    }

    @Override
    public final void onContinue() {
        if (kind == 22) {
            ((Context) host).startActivity((Intent) items);
        }
    }
}
