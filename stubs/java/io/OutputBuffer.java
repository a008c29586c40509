// Stand-in for okio's Buffer as the shrunk build names it: only the members the merged code calls.
package io;

public class OutputBuffer {
    public final StringBuilder text = new StringBuilder();

    public OutputBuffer writeByte(int b) {
        text.append((char) b);
        return this;
    }

    public OutputBuffer writeHex(long value) {
        text.append(Long.toHexString(value));
        return this;
    }

    public String readString() {
        String result = text.toString();
        text.setLength(0);
        return result;
    }
}
