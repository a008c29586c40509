// Stand-in for a Google Mobile Ads internal (cache slot): only the members the merged code calls.
package app.slot;

public class Slot {
    public Object handle;
    public int count;

    public void release() {
    }

    public boolean isOpen() {
        return false;
    }

    public void close() {
    }
}
