/*
 * Updates an ImageView with a battery icon whenever a broadcast arrives. The icon comes from
 * AppUtils.getBatteryIcon, using the "status", "level" and "scale" extras. Index 0 and every other
 * index run the same steps.
 */
package br.com.zalvinix.lite.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import br.com.zalvinix.lite.utils.AppUtils;

public final class BatteryLevelReceiver extends BroadcastReceiver {
    public final int index;
    public final ImageView iconView;

    public BatteryLevelReceiver(ImageView imageView, int i) {
        this.index = i;
        this.iconView = imageView;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.index) {
            case 0:
                // A missing extra defaults to -1 and is passed on unchanged, so getBatteryIcon
                // receives -1 for any value the broadcast lacks.
                int intExtra = intent.getIntExtra("status", -1);
                int intExtra2 = intent.getIntExtra("level", -1);
                int intExtra3 = intent.getIntExtra("scale", -1);
                this.iconView.setImageResource(AppUtils.getBatteryIcon(intExtra, intExtra2, intExtra3));
                return;
            default:
                int intExtra4 = intent.getIntExtra("status", -1);
                int intExtra5 = intent.getIntExtra("level", -1);
                int intExtra6 = intent.getIntExtra("scale", -1);
                this.iconView.setImageResource(AppUtils.getBatteryIcon(intExtra4, intExtra5, intExtra6));
                return;
        }
    }
}
