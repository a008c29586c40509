/*
 * Mode 0 closes NetworkSpeedActivity. Any other mode swaps the result panel for the waiting panel
 * and schedules a DeferredTask.
 */
package br.com.zalvinix.lite.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import br.com.zalvinix.lite.R;

/**
 * Multi-purpose click listener for NetworkSpeedActivity.
 * A single class handles both click listeners by dispatching on mode.
 */
public final class SpeedClickListener implements View.OnClickListener {

    public final int mode;
    public final NetworkSpeedActivity activity;

    public SpeedClickListener(NetworkSpeedActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NetworkSpeedActivity a = this.activity;
        switch (mode) {
            case 0:
                a.finish();
                break;
            default:
                a.findViewById(R.id.layoutResult).setVisibility(View.GONE);
                a.findViewById(R.id.layoutWait).setVisibility(View.VISIBLE);
                // The task runs on the main thread after 500 ms, so the waiting panel is drawn
                // before it starts.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(10, a), 500L);
                break;
        }
    }
}
