// Stand-in for the CoordinatorLayout internals (last insets, status-bar flag) the merged code touches.
package app.coordinator;

import android.content.Context;
import app.ui.helpers.InsetsState;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public InsetsState P;
    public boolean Q_3;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
