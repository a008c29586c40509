// Stand-in for media3 ParsableByteArray: only the members the merged code calls.
package mediautil;

public class ParsedBytes {
    public byte[] data = new byte[8];

    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
    }

    public void setPosition(int position) {
    }

    public long readUnsignedInt() {
        return 0L;
    }
}
