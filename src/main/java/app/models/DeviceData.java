package app.models;

/**
 * An account registered for this device on the backend.
 */
public class DeviceData {
    public String type;
    public String userName;
    public String password;
    public String url;

    public DeviceData(String type, String userName, String password, String url) {
        this.type = type;
        this.userName = userName;
        this.password = password;
        this.url = url;
    }
}
