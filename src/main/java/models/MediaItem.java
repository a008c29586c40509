/*
 * Wraps a single image URL, which is all the state this type holds.
 */
package models;

public class MediaItem {
    public String imageUrl;

    public MediaItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
