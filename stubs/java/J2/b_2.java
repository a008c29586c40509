// Stand-in for an emoji2 font-loader internal class (R8 name): only the members the merged code calls.
package J2;

import android.content.Context;

public class b_2 {
    public Context D;
}
