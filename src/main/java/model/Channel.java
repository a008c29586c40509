/*
 * Holds one live channel as public fields, filled either by the constructor or by Gson, which maps
 * the snake_case JSON keys onto them through SerializedName. The getters only return the fields
 * and add no logic.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A live channel, from the panel's live stream list, a playlist or the database.
 */
public class Channel {
    public String num;
    public String name;
    @SerializedName("stream_id")
    public String streamId;
    @SerializedName("stream_icon")
    public String streamIcon;
    @SerializedName("category_id")
    public String categoryId;
    /**
     * Neither the constructor nor any setter writes this field. Gson fills it from the JSON key of
     * the same name, and otherwise it stays null.
     */
    public String added;

    public Channel(String num, String name, String streamId, String streamIcon, String categoryId) {
        this.num = num;
        this.name = name;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.categoryId = categoryId;
    }

    public String getNumber() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getAdded() {
        return added;
    }
}
