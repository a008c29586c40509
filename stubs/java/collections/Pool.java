// Stand-in for a library object pool: only the constructor the merged code calls.
package collections;

public class Pool {
    public final int size;

    public Pool(int size) {
        this.size = size;
    }
}
