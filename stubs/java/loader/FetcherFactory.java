// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory as the merged code implements it.
package loader;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.DataFetcher;

public interface FetcherFactory {
    DataFetcher createDataFetcher(AssetManager assetManager, String path);
}
