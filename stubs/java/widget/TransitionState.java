// Stand-in for an androidx core WindowInsetsAnimationCompat internal as the shrunk build names it: only the members the merged code uses.
package widget;

import android.view.WindowInsets;

import app.ui.helpers.AdapterWrapper;

import java.util.List;

public class TransitionState {
    public Object view;
    public Object location = new int[2];
    public WindowInsets insets;
    public int startY;
    public int translationY;

    public void onProgress(AdapterWrapper insets, List runningAnimations) {
    }
}
