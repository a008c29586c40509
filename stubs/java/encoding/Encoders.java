// Stand-in for a Firebase encoder registry (not served): only the members the merged code calls.
package encoding;

import encoder.StreamEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class Encoders {
    public static final StreamEncoder DEFAULT = new Plain();

    public static class Plain implements StreamEncoder {
        @Override
        public void encode(Object value, OutputStream stream) throws IOException {
            stream.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        }
    }
}
