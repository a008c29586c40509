/*
 * Declares one factory method building an EditorActionListener from a context, name and
 * ModuleLoader.
 */
package app.remote;

import editor.EditorActionListener;

import android.content.Context;

public interface ModuleLoaderFactory {
    EditorActionListener createLoader(Context context, String name, ModuleLoader moduleLoader);
}
