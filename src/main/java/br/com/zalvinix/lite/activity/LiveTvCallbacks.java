package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.adapters.ItemSelectListener;
import app.adapters.PositionCallback;
import app.dialog.DataListener;
import config.AppConfig;
import dialog.OrderCallback;
import listeners.CategoryClickListener;

/**
 * LiveTvActivity's callbacks; kind picks the role: 0 the category filter result, 1 a channel tap
 * in the grid, 2 the lock dialog, 3 the channel opener of the screen's ItemSelector, 4 the order
 * dialog and 5 a category tap.
 */
public final class LiveTvCallbacks implements ActivityResultCallback, ItemSelectListener, PositionCallback, DataListener, CategoryClickListener, OrderCallback {
    public final int kind;
    public final LiveTvActivity activity;

    public LiveTvCallbacks(LiveTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // The filter screen returns OK with data when the hidden categories changed.
        if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
            activity.recreate();
        }
    }

    @Override
    public final void onPosition(int position) {
        switch (kind) {
            case 5:
                // Tapping the category already shown does nothing.
                if (activity.selectedPosition != position) {
                    activity.selectItem(position);
                }
                return;
            default:
                onItemClick(position);
                return;
        }
    }

    /**
     * Plays the tapped channel: the live player reads the list and position from AppConfig.
     */
    @Override
    public final void onItemClick(int position) {
        AppConfig.channels.clear();
        AppConfig.channels.addAll(activity.channels);
        AppConfig.currentPosition = position;
        // No preview ran here, so the player loads the stream itself
        activity.startActivity(new Intent(activity, ExoPlayerLiveActivity.class).putExtra("autoload", true));
    }

    @Override
    public final void onContinue() {
        new Handler(Looper.getMainLooper()).postDelayed(new LiveTvRunnable(activity, 0), 0);
    }

    @Override
    public final void onOrderChanged() {
        activity.selectItem(activity.selectedPosition);
    }
}
