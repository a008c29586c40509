// Stand-in for Glide's ModelLoaderFactory as the merged code implements it.
package loader;

public interface LoaderFactory {
    SampleReader createExtractor(ExtractorInput input);
}
