// Stand-in for a library object pool: only the constructor the merged code calls.
package collections;

public class Pool {
    public Pool(int size) {
    }
}
