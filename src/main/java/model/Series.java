/*
 * Holds one series with Gson key mappings. It is Serializable, so it can be put whole into a
 * bundle.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Series implements Serializable {
    public String name;
    @SerializedName("series_id")
    public String seriesId;
    public String cover;
    public String rating;
    @SerializedName("category_id")
    public String categoryId;
    /**
     * Gson reads this field from last_modified. Sorting series by time added therefore orders them
     * by their last change.
     */
    @SerializedName("last_modified")
    public String added;

    /**
     * The constructor leaves categoryId and added null.
     */
    public Series(String name, String seriesId, String cover, String rating) {
        this.name = name;
        this.seriesId = seriesId;
        this.cover = cover;
        this.rating = rating;
    }
}
