// Stand-in for appcompat's action-mode fade listener internal: only the members the merged code calls.
package appcompat;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public class FadeListener implements ViewPropertyAnimatorListener {
    public FadeListener(int kind, Object owner) {
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
