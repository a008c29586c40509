package model;

/**
 * A movie download. videoUrl is the download URL, or the local file once it is stored; tempName
 * is the file name under the temp folder.
 */
public class DownloadItem {
    public String name;
    public String streamId;
    public String iconUrl;
    public String videoUrl;
    public String container;
    public String tempName;
    public int progress;

    public DownloadItem(String name, String streamId, String iconUrl, String videoUrl, String container) {
        this.name = name;
        this.streamId = streamId;
        this.iconUrl = iconUrl;
        this.videoUrl = videoUrl;
        this.container = container;
    }
}
