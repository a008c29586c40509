package app.model;

/**
 * A single stream URL saved by the user.
 */
public class SingleItem {
    public String id;
    public String name;
    public String url;

    public SingleItem(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }
}
