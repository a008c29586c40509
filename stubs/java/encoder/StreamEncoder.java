// Stand-in for a Firebase encoder interface (not served): only the members the merged code calls.
package encoder;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {
    void encode(Object value, OutputStream stream) throws IOException;
}
