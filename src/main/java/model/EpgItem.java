package model;

/**
 * A catch-up EPG listing: start and end as date text, the timestamps in unix seconds.
 */
public class EpgItem {
    public String start;
    public String end;
    public String title;
    public String startTimestamp;
    public String stopTimestamp;
    public int hasArchive;

    public EpgItem(String start, String end, String title, String startTimestamp, String stopTimestamp, int hasArchive) {
        this.start = start;
        this.end = end;
        this.title = title;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
        this.hasArchive = hasArchive;
    }
}
