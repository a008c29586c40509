// Stand-in for Glide's UrlLoader: only the constructor the merged code calls.
package http;

import loader.SampleReader;

public class UrlLoader implements SampleReader {
    public UrlLoader(Object concreteLoader) {
    }
}
