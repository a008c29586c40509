// Stand-in for a network-log params writer interface: only the member the merged code implements.
package netlog;

import android.util.JsonWriter;
import java.io.IOException;

public interface ParamsWriter {
    void writeParams(JsonWriter writer) throws IOException;
}
