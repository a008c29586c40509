// Stand-in for Glide's MultiModelLoaderFactory as the merged code names it.
package loader;

public class ExtractorInput {
}
