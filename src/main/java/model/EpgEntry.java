package model;

/**
 * One EPG programme. The timestamps are the panel's start_timestamp and stop_timestamp.
 */
public class EpgEntry {
    public String title;
    public String startTimestamp;
    public String stopTimestamp;
    public String description;

    public EpgEntry(String title, String startTimestamp, String stopTimestamp, String description) {
        this.title = title;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
        this.description = description;
    }
}
