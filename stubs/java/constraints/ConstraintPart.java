// Stand-in for ConstraintLayout's ConstraintSet.Layout/PropertySet/Transform/Motion internals: only the members the merged code uses.
package constraints;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintPart {
    public boolean isGuideline;
    public int helperType;

    public void fillFromAttributes(Context context, AttributeSet attrs) {
    }
}
