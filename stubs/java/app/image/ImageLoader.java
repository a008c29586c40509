// Stand-in for a Google Mobile Ads internal (component-registry image loader): only the members the merged code calls.
package app.image;

public class ImageLoader {
    public ImageLoader(int kind) {
    }
}
