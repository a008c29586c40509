// Stand-in for the paging hint state holder: only the member the merged code calls.
package hints;

import flowimpl.HintModifier;
import paging.AccessHint;

public class HintState {
    public void modify(AccessHint hint, HintModifier modifier) {
    }
}
