// Stand-in for media3's ParsingLoadable.Parser as the merged code implements it.
package loading;

import android.net.Uri;
import androidx.media3.datasource.DataSourceInputStream;
import java.io.IOException;

public interface Parser<T> {
    T parseXmlFromStream(Uri uri, DataSourceInputStream input) throws IOException;
}
