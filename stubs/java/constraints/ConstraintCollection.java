// Stand-in for ConstraintLayout's ConstraintSet internal: only the members the merged code calls.
package constraints;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class ConstraintCollection {
    public HashMap constraints = new HashMap();

    public static ConstraintEntry fromAttributes(Context context, AttributeSet attrs, boolean override) {
        return new ConstraintEntry();
    }
}
