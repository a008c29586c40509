package app.model;

/**
 * A TMDB image: its file path and size.
 */
public class ImageItem {
    public String path;
    public int height;
    public int width;

    public ImageItem(String path, int height, int width) {
        this.path = path;
        this.height = height;
        this.width = width;
    }
}
