// Stand-in name for the app's focus listener (app.adapters.FocusSelectListener) under the shrunk build's name: forwards onFocused to f.
package A2;

import app.adapters.FocusSelectListener;

public interface j extends FocusSelectListener {
    void f(int index);

    @Override
    default void onFocused(int position) {
        f(position);
    }
}
