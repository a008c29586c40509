package model;

import com.google.gson.annotations.SerializedName;

/**
 * A category of a section. count is filled in later by the category adapter.
 */
public class CategoryItem {
    @SerializedName("category_id")
    public String id;
    @SerializedName("category_name")
    public String name;
    public String count = "";
    public boolean selected;

    public CategoryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
