// Stand-in for Glide's package-private QMediaStoreUriLoader (merged into BaseHelper's loader factory case): only what the merged code calls.
package loader;

import android.content.Context;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public class DocumentLoader implements ModelLoader {
    public DocumentLoader(Context context, Object fileLoader, Object uriLoader, Class dataClass) {
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }
}
