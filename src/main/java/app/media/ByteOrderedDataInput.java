/*
 * Reads binary data from a wrapped stream through a DataInputStream, decoding multi-byte integers
 * in a switchable byte order and counting consumed bytes in position. readShort,
 * readUnsignedShort, readInt and readLong build values byte by byte according to byteOrder, which
 * starts big-endian, and readFloat and readDouble reuse them; the other reads delegate to the
 * DataInputStream. mark, reset, skipBytes and readLine are not supported, so forward skipping goes
 * through skipFully.
 */
package app.media;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ByteOrderedDataInput extends InputStream implements DataInput {
    public static final ByteOrder LITTLE_ENDIAN = ByteOrder.LITTLE_ENDIAN;
    public static final ByteOrder BIG_ENDIAN = ByteOrder.BIG_ENDIAN;
    /**
     * All reads go through this wrapper; position only stays accurate if nothing reads this stream
     * directly.
     */
    public final DataInputStream stream;
    /**
     * Scratch space for skipFully, allocated at 8192 bytes the first time skip makes no progress
     * and reused on later calls.
     */
    public byte[] skipBuffer;
    /**
     * Chooses how the multi-byte integer reads assemble bytes; readChar and readUTF go through
     * DataInputStream and stay big-endian whatever this holds.
     */
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    /**
     * Count of bytes consumed through this object, starting at 0; fixed-width reads add their full
     * width before reading, so it also advances when they end in EOFException.
     */
    public int position;

    public ByteOrderedDataInput(InputStream in) {
        this(in, 0);
    }

    public ByteOrderedDataInput(byte[] representativeExif) {
        this(new ByteArrayInputStream(representativeExif), 0);
    }

    public ByteOrderedDataInput(InputStream in, int byteOrder) {
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        this.stream = new DataInputStream(in);
        this.stream.mark(0);
        this.position = 0;
        this.byteOrder = ByteOrder.BIG_ENDIAN;
    }

    @Override
    public final int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        ++this.position;
        return this.stream.read();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = this.stream.read(buffer, offset, length);
        // Clamping to 0 keeps the -1 returned at end of stream from lowering position.
        this.position += Math.max(bytesRead, 0);
        return bytesRead;
    }

    @Override
    public final boolean readBoolean() throws IOException {
        ++this.position;
        return this.stream.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        ++this.position;
        // -1 marks end of stream; any other value is 0..255, and the cast maps 128..255 to
        // negative bytes, so 0xFF becomes -1.
        int ch = this.stream.read();
        if (ch < 0) {
            throw new EOFException();
        } else {
            return (byte) ch;
        }
    }

    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        return this.stream.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(this.readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(this.readInt());
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        this.position += length;
        this.stream.readFully(buffer, offset, length);
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        this.position += buffer.length;
        this.stream.readFully(buffer);
    }

    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        InputStream in = this.stream;
        int ch1 = in.read();
        int ch2 = in.read();
        int ch3 = in.read();
        int ch4 = in.read();
        // Each read returns 0..255 or -1 at end of stream, so the OR of all four is negative
        // exactly when any byte is missing.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        } else if (this.byteOrder == LITTLE_ENDIAN) {
            return (ch4 << 24) + (ch3 << 16) + (ch2 << 8) + ch1;
        } else if (this.byteOrder == BIG_ENDIAN) {
            return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4;
        } else {
            String errorMessage = "Invalid byte order: " + this.byteOrder;
            throw new IOException(errorMessage);
        }
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        InputStream in = this.stream;
        int ch1 = in.read();
        int ch2 = in.read();
        int ch3 = in.read();
        int ch4 = in.read();
        int ch5 = in.read();
        int ch6 = in.read();
        int ch7 = in.read();
        int ch8 = in.read();
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) {
            throw new EOFException();
        } else if (this.byteOrder == LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting, since an int shift uses only the low
            // five bits of the count and ch8 << 56 would land at bit 24.
            return ((long) ch8 << 56) + ((long) ch7 << 48) + ((long) ch6 << 40) + ((long) ch5 << 32)
                    + ((long) ch4 << 24) + ((long) ch3 << 16) + ((long) ch2 << 8) + (long) ch1;
        } else if (this.byteOrder == BIG_ENDIAN) {
            return ((long) ch1 << 56) + ((long) ch2 << 48) + ((long) ch3 << 40) + ((long) ch4 << 32)
                    + ((long) ch5 << 24) + ((long) ch6 << 16) + ((long) ch7 << 8) + (long) ch8;
        } else {
            String errorMessage = "Invalid byte order: " + this.byteOrder;
            throw new IOException(errorMessage);
        }
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        InputStream in = this.stream;
        int ch1 = in.read();
        int ch2 = in.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        } else if (this.byteOrder == LITTLE_ENDIAN) {
            return (short) ((ch2 << 8) + ch1);
        } else if (this.byteOrder == BIG_ENDIAN) {
            return (short) ((ch1 << 8) + ch2);
        } else {
            String errorMessage = "Invalid byte order: " + this.byteOrder;
            throw new IOException(errorMessage);
        }
    }

    @Override
    public final String readUTF() throws IOException {
        this.position += 2;
        return this.stream.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        ++this.position;
        return this.stream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        InputStream in = this.stream;
        // Unlike readShort the result is not cast, so it stays in 0..65535: bytes FF 7F read
        // big-endian give 65407 instead of -129.
        int ch1 = in.read();
        int ch2 = in.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        } else if (this.byteOrder == LITTLE_ENDIAN) {
            return (ch2 << 8) + ch1;
        } else if (this.byteOrder == BIG_ENDIAN) {
            return (ch1 << 8) + ch2;
        } else {
            String errorMessage = "Invalid byte order: " + this.byteOrder;
            throw new IOException(errorMessage);
        }
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    /**
     * Skips exactly byteCount bytes or throws EOFException; a byteCount of 0 or less skips nothing
     * and leaves position unchanged.
     */
    public final void skipFully(int byteCount) throws IOException {
        int totalSkipped = 0;
        DataInputStream in = this.stream;
        while (totalSkipped < byteCount) {
            // skip may return 0 without being at end of stream, so a non-positive result falls
            // back to reading into skipBuffer, where -1 does mark the end.
            int skipped = (int) in.skip((long) (byteCount - totalSkipped));
            if (skipped <= 0) {
                if (this.skipBuffer == null) {
                    this.skipBuffer = new byte[8192];
                }

                // Reads at most one buffer per pass: with skip stuck at 0, skipping 20000 bytes
                // reads 8192, 8192 and then 3616.
                int bytesToSkip = Math.min(8192, byteCount - totalSkipped);
                skipped = in.read(this.skipBuffer, 0, bytesToSkip);
                if (skipped == -1) {
                    String errorMessage = "Reached EOF while skipping " + byteCount + " bytes.";
                    throw new EOFException(errorMessage);
                }
            }

            totalSkipped += skipped;
        }

        // position is updated only after the whole skip succeeds, so an EOFException leaves it at
        // its value before the call.
        this.position += totalSkipped;
    }

    @Override
    public final int skipBytes(int byteCount) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }
}
