// Stand-in for Glide's ModelCache: only the constructor the merged code calls.
package loader;

public class ModelCache {
    public final long size;

    public ModelCache(long size, int kind) {
        this.size = size;
    }
}
