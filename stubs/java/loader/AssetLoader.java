// Stand-in for Glide's AssetUriLoader: only the constructor the merged code calls.
package loader;

import android.content.res.AssetManager;

public class AssetLoader implements SampleReader {
    public AssetLoader(int kind, AssetManager assetManager, Object factory) {
    }
}
