// Stand-in for a library byte-reader interface as the merged code implements it.
package reader;

import java.io.IOException;

public interface DataReader {
    long skipBytes(long n) throws IOException;

    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;
}
