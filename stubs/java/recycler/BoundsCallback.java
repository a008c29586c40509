// Stand-in for RecyclerView's ViewBoundsCheck.Callback (package-private) as the merged code implements it.
package recycler;

import android.view.View;

public interface BoundsCallback {
    int getRemainingSpace();

    int getViewStart(View view);

    View getChildAt(int index);

    int getChildCount();

    int getViewEnd(View view);

    /**
     * RecyclerView's ViewBoundsCheck.Callback leaves this abstract for each implementer; here it
     * is fixed at zero.
     */
    default int getParentStart() {
        return 0;
    }

    default int getParentEnd() {
        return getRemainingSpace();
    }

    default int getChildStart(View view) {
        return getViewStart(view);
    }

    default int getChildEnd(View view) {
        return getViewEnd(view);
    }
}
