// Stand-in for the accessibility view-command interface used by material's SwipeDismissBehavior: only the member the merged code implements.
package app.accessibility;

import android.view.View;

public interface ViewCommand {
    boolean dismissSwipeView(View child);
}
