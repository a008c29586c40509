/*
 * Declares two version lookups for a named module, each given a Context.
 */
package app.remote;

import android.content.Context;

public interface ModuleLoader {
    int getLocalVersion(String name, boolean check, Context context);

    int getRemoteVersion(Context context, String name);
}
