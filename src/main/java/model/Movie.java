/*
 * Holds one VOD stream. Gson maps the snake_case JSON keys through SerializedName, and
 * Serializable lets the object be written into a bundle or intent extra as a whole.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A VOD stream. For a playlist entry streamId holds the video URL.
 */
public class Movie implements Serializable {
    public String name;
    @SerializedName("stream_id")
    public String streamId;
    @SerializedName("stream_icon")
    public String streamIcon;
    public String rating;
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("container_extension")
    public String containerExtension;
    public String added;
    /**
     * This is a client-side flag that neither constructor sets, so it starts false.
     */
    public boolean downloading;

    public Movie(String name, String streamId, String streamIcon, String rating, String categoryId) {
        this.name = name;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.rating = rating;
        this.categoryId = categoryId;
    }

    /**
     * This form sets only the id, name and container. Icon, rating, category and added stay null,
     * so callers must handle them as missing.
     */
    public Movie(String streamId, String name, String containerExtension) {
        this.streamId = streamId;
        this.name = name;
        this.containerExtension = containerExtension;
    }
}
