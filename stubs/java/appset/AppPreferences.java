// Stand-in for the Play services app-set-ID store (not served): only the members the merged code calls.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    public Object context;

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
