// Stand-in for a Firebase components internal (not served) as the shrunk build names it: only the members the merged code uses.
package platform;

import android.content.Context;

public interface VersionReader {
    String getTargetSdk(Context context);
}
