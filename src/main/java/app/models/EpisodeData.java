/*
 * Holds one episode's fields as plain strings.
 */
package app.models;

/**
 * An episode of a series, from the panel's get_series_info answer.
 */
public class EpisodeData {
    public String id;
    public String title;
    public String extension;
    public String season;
    public String imageUrl;
    public String rating;
    public String duration;
    public String subtitle;

    /**
     * Every parameter is a String, so callers must keep this exact order; swapping two arguments
     * compiles without error.
     */
    public EpisodeData(String id, String title, String extension, String season, String imageUrl, String rating,
                       String duration, String subtitle) {
        this.id = id;
        this.title = title;
        this.extension = extension;
        this.season = season;
        this.imageUrl = imageUrl;
        this.rating = rating;
        this.duration = duration;
        this.subtitle = subtitle;
    }
}
