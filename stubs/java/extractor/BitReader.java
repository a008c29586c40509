// Stand-in for media3's ParsableBitArray internal: only the members the merged code calls.
package extractor;

public class BitReader {
    public byte[] data;

    public BitReader(byte[] data, int limit, int capacity, byte unused) {
        this.data = data;
    }

    public void setPosition(int position) {
    }

    public int readBits(int count) {
        return 0;
    }

    public void skipBits(int count) {
    }
}
