/*
 * Routes taps from the multi-screen view by index. Indices 0–3 call launchFilter for screens 1–4,
 * and indices 4–6 and any other call setActivePlayerVolume for screens 1–4. For example, index 2
 * launches the filter for screen 3, and index 5 selects volume for screen 2.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

public final class MultipleScreenClickListener implements View.OnClickListener{
    public final int index;
    public final MultipleScreenActivity activity;

    public MultipleScreenClickListener(MultipleScreenActivity multipleScreenActivity, int i) {
        this.index = i;
        this.activity = multipleScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        MultipleScreenActivity multipleScreenActivity;
        int i;
        switch (this.index) {
            // Each case sets the activity and a screen number, then calls one method. The default
            // branch covers index 7 and any value outside 0–6, always targeting screen 4.
            case 0:
                multipleScreenActivity = this.activity;
                i = 1;
                multipleScreenActivity.launchFilter(i);
                return;
            case 1:
                multipleScreenActivity = this.activity;
                i = 2;
                multipleScreenActivity.launchFilter(i);
                return;
            case 2:
                multipleScreenActivity = this.activity;
                i = 3;
                multipleScreenActivity.launchFilter(i);
                return;
            case 3:
                multipleScreenActivity = this.activity;
                i = 4;
                multipleScreenActivity.launchFilter(i);
                return;
            case 4:
                multipleScreenActivity = this.activity;
                i = 1;
                multipleScreenActivity.setActivePlayerVolume(i);
                return;
            case 5:
                multipleScreenActivity = this.activity;
                i = 2;
                multipleScreenActivity.setActivePlayerVolume(i);
                return;
            case 6:
                multipleScreenActivity = this.activity;
                i = 3;
                multipleScreenActivity.setActivePlayerVolume(i);
                return;
            default:
                multipleScreenActivity = this.activity;
                i = 4;
                multipleScreenActivity.setActivePlayerVolume(i);
                return;
        }
    }
}
