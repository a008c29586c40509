/*
 * Gives one of OneUIActivity's three alternate panels a raised, enlarged look while the listened
 * view holds focus, with variant choosing the panel.
 */
package app.ui.callbacks;

import android.view.View;

import br.com.zalvinix.lite.activity.ui.OneUIActivity;

// Enlarges the focused panel and restores its size when focus leaves.
public final class FocusScaleListener implements View.OnFocusChangeListener {
    /**
     * 0 selects tvPanelAlt, 1 moviesPanelAlt and any other value seriesPanelAlt; the view passed
     * to onFocusChange is never animated, only the panel chosen here.
     */
    public final int variant;
    public final OneUIActivity activity;

    public FocusScaleListener(OneUIActivity oneUIActivity, int variant) {
        this.variant = variant;
        this.activity = oneUIActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.variant) {
            case 0:
                // Gaining focus animates scale to 1.1 (a 100 px wide panel draws at 110 px) and z
                // to 10 over 200 ms on a hardware layer, and sets elevation to 8 at once. Losing
                // focus returns scale to 1.0, z to 0 and elevation to 0; the targets are absolute,
                // so repeated focus changes never compound.
                if (hasFocus) {
                    this.activity.tvPanelAlt.animate().scaleX(1.1f).scaleY(1.1f).z(10.0f).setDuration(200L).withLayer().start();
                    this.activity.tvPanelAlt.setElevation(8.0f);
                    return;
                } else {
                    this.activity.tvPanelAlt.animate().scaleX(1.0f).scaleY(1.0f).z(0.0f).setDuration(200L).withLayer().start();
                    this.activity.tvPanelAlt.setElevation(0.0f);
                    return;
                }
            case 1:
                if (hasFocus) {
                    this.activity.moviesPanelAlt.animate().scaleX(1.1f).scaleY(1.1f).z(10.0f).setDuration(200L).withLayer().start();
                    this.activity.moviesPanelAlt.setElevation(8.0f);
                    return;
                } else {
                    this.activity.moviesPanelAlt.animate().scaleX(1.0f).scaleY(1.0f).z(0.0f).setDuration(200L).withLayer().start();
                    this.activity.moviesPanelAlt.setElevation(0.0f);
                    return;
                }
            default:
                if (hasFocus) {
                    this.activity.seriesPanelAlt.animate().scaleX(1.1f).scaleY(1.1f).z(10.0f).setDuration(200L).withLayer().start();
                    this.activity.seriesPanelAlt.setElevation(8.0f);
                    return;
                } else {
                    this.activity.seriesPanelAlt.animate().scaleX(1.0f).scaleY(1.0f).z(0.0f).setDuration(200L).withLayer().start();
                    this.activity.seriesPanelAlt.setElevation(0.0f);
                    return;
                }
        }
    }
}
