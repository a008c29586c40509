// Stand-in for the RecyclerView ViewBoundsCheck callback interface (package-private in the library): only the members the merged code implements.
package Q1;

import android.view.View;

public interface ListHelper {
    int getChildCount();

    int getRemainingScrollRange();

    View getViewAt(int index);

    int getViewLeftInset(View view);

    int getViewRightInset(View view);
}
