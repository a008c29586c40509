// Stand-in for Glide's ModelLoader as the merged code names it.
package loader;

public interface SampleReader {
}
