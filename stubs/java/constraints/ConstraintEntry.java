// Stand-in for ConstraintLayout's ConstraintSet.Constraint internal: only the members the merged code uses.
package constraints;

import java.util.HashMap;

public class ConstraintEntry {
    public int viewId;
    public ConstraintPart layout = new ConstraintPart();
    public ConstraintPart propertySet = new ConstraintPart();
    public ConstraintPart transform = new ConstraintPart();
    public ConstraintPart motion = new ConstraintPart();
    public HashMap customAttributes = new HashMap();
}
