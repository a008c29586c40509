// Stand-in for leanback's slide-transition CalculateSlide internal (R8 name): only the members the merged class implements.
package androidx.leanback.transition;

import android.util.Property;
import android.view.View;

public interface e_2 {
    void b();

    float d(View view);

    Property e();

    void f();
}
