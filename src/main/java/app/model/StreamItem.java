package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Any stream of a cached list, read only for its category.
 */
public class StreamItem {
    @SerializedName("category_id")
    public String categoryId;

    public String getCategoryId() {
        return categoryId;
    }
}
