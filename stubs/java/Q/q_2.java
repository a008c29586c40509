// Stand-in name for androidx core's OnApplyWindowInsetsListener under the shrunk build's name: forwards to it.
package Q;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface q_2 extends OnApplyWindowInsetsListener {
    w0_2 k(View view, w0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return k(view, new w0_2(insets)).compat;
    }
}
