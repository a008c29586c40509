// Stand-in for Glide's AssetUriLoader: only the constructor the merged code calls.
package loader;

import android.content.res.AssetManager;

public class AssetLoader implements SampleReader {
    public final int kind;
    public final AssetManager assetManager;
    public final Object factory;

    public AssetLoader(int kind, AssetManager assetManager, Object factory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
