/*
 * Decides what the system back button or gesture does on each screen by switching on kind, the
 * screen code given at construction. The callback is built enabled, so it takes every back press
 * while it stays registered with the dispatcher.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import app.dialog.DialogHelper;

/**
 * Back handling registered with each screen's OnBackPressedDispatcher. kind names the screen; each
 * kind does what that screen's own BACK key handling does: the root screens ask before leaving,
 * the others close.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * Screen code: 1, 4 and 17 finish at once, 5 is the live player, 6 the category filter, 16 the
     * web screen, and any other value shows the register prompt instead of leaving.
     */
    public final int kind;
    public final ComponentActivity activity;

    public BackPressCallback(ComponentActivity activity, int kind) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 1:
            case 4:
            case 17:
                activity.finish();
                return;
            case 5:
                // Cases 5, 6 and 16 cast activity to their screen class, so a kind that does not
                // match the activity throws ClassCastException on the first back press.
                ExoPlayerLiveActivity liveActivity = (ExoPlayerLiveActivity) activity;
                // With the side panel open, back does not leave the player; it calls showControls.
                // Only with the panel absent or hidden is the current player passed to
                // handlePlayback.
                if (liveActivity.sidePanel != null && liveActivity.sidePanel.getVisibility() == View.VISIBLE) {
                    liveActivity.showControls();
                } else {
                    liveActivity.handlePlayback(liveActivity.player);
                }
                return;
            case 6:
                ((FilterCategoriesActivity) activity).finishWithResult();
                return;
            case 16:
                WebActivity webActivity = (WebActivity) activity;
                // Back walks the page history first; the screen only finishes once the WebView has
                // nothing left to go back to, or was never created.
                if (webActivity.webView != null && webActivity.webView.canGoBack()) {
                    webActivity.webView.goBack();
                } else {
                    webActivity.finish();
                }
                return;
            default:
                DialogHelper.showRegisterPrompt(activity);
                return;
        }
    }
}
