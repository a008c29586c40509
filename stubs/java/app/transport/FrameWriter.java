// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.transport;

import app.io.Buffer;

import java.io.IOException;
import java.net.Socket;

public class FrameWriter {
    public interface Sink {
        void write(long byteCount, Buffer source) throws IOException;

        void close() throws IOException;
    }

    public ConnectionHandler handler;
    public Sink sink;
    public Buffer buffer;
    public Socket socket;
}
