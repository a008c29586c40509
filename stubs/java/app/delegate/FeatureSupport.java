// Stand-in for androidx.webkit's WebViewFeatureInternal: only the member the merged code reads.
package app.delegate;

public class FeatureSupport {
    public static final Feature arrayBuffer = new Feature();

    public static class Feature {
        public boolean isSupported() {
            return false;
        }
    }
}
