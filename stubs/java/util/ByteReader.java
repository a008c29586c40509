// Stand-in for media3's ParsableByteArray internal: only the members the merged code calls.
package util;

public class ByteReader {
    public int readUnsignedByte() {
        return 0;
    }

    public void skipBytes(int count) {
    }

    public int bytesLeft() {
        return 0;
    }

    public void readBytes(int offset, byte[] buffer, int length) {
    }
}
