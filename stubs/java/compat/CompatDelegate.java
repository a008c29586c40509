// Stand-in for appcompat's AppCompatDelegateImpl internal: only the members the merged code uses.
package compat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewPropertyAnimatorCompat;

public class CompatDelegate {
    public Context context;
    public Window window;
    public Object actionMode;
    public Object actionModePopup;
    public Runnable showPopupRunnable;
    public View actionModeView;
    public ViewPropertyAnimatorCompat fadeAnimation;
    public ViewGroup subDecor;

    public void updateState() {
    }
}
