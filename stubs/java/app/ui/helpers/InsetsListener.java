// Stand-in for androidx's OnApplyWindowInsetsListener as the merged code implements it.
package app.ui.helpers;

import android.view.View;

public interface InsetsListener {
    InsetsState onApplyWindowInsets(View view, InsetsState insets);
}
