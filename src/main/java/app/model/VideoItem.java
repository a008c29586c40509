package app.model;

/**
 * A video file found on the device.
 */
public class VideoItem {
    public String title;
    public String path;
}
