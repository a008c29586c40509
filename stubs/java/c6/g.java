// Stand-in for a Firebase messaging internal class (R8 name): only the members the merged code calls.
package c6;

import android.content.Intent;

public class g {
    public void b(Intent intent) {
    }
}
