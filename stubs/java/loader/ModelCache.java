// Stand-in for Glide's ModelCache: only the constructor the merged code calls.
package loader;

public class ModelCache {
    public ModelCache(long size, int kind) {
    }
}
