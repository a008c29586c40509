/*
 * Dispatches the four buttons of SingleStreamActivity by mode. Modes 0 to 2 open settings,
 * notifications or downloads on top of the stream screen, which stays underneath for Back. Any
 * other mode logs out: it sets login_type to none and returns to SelectPlayerActivity.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.delegate.CompositeDelegate;

public final class SingleStreamClickListener implements View.OnClickListener {
    public final int mode;
    public final SingleStreamActivity activity;

    public SingleStreamClickListener(SingleStreamActivity singleStreamActivity, int i) {
        this.mode = i;
        this.activity = singleStreamActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SingleStreamActivity singleStreamActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = SingleStreamActivity.INITIAL_VALUE;
                singleStreamActivity.getClass();
                singleStreamActivity.startActivity(new Intent(singleStreamActivity, SettingActivity.class));
                return;
            case 1:
                int i2 = SingleStreamActivity.INITIAL_VALUE;
                singleStreamActivity.getClass();
                singleStreamActivity.startActivity(new Intent(singleStreamActivity, NotificationsActivity.class));
                return;
            case 2:
                int i3 = SingleStreamActivity.INITIAL_VALUE;
                singleStreamActivity.getClass();
                singleStreamActivity.startActivity(new Intent(singleStreamActivity, DownloadActivity.class));
                return;
            default:
                int i4 = SingleStreamActivity.INITIAL_VALUE;
                singleStreamActivity.getClass();
                new CompositeDelegate((Context) singleStreamActivity);
                // Mode 0 is MODE_PRIVATE; apply() updates the in-memory value at once and writes
                // it to disk asynchronously.
                SharedPreferences.Editor edit = singleStreamActivity.getSharedPreferences("androidx.multidex_sp_helper", 0).edit();
                edit.putString("login_type", "none");
                edit.apply();
                Intent intent = new Intent(singleStreamActivity, SelectPlayerActivity.class);
                // CLEAR_TOP and finish() remove the stream screen, so Back after logout does not
                // return to it.
                intent.setFlags(67108864);
                intent.putExtra("from", "");
                singleStreamActivity.startActivity(intent);
                singleStreamActivity.finish();
                return;
        }
    }
}
