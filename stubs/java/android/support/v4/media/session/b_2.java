// Stand-in for a media-session compat internal class (R8 name): only the members the merged code calls.
package android.support.v4.media.session;

import C1.C0_2;
import C1.u_2;

public class b_2 {
    public static void u(C0_2 player, u_2 progress) {
    }
}
