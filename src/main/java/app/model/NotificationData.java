/*
 * Holder of a notification's title, message, description and timestamp, all strings filled by the
 * constructor in that order.
 */
package app.model;

public class NotificationData {
    public String title;
    public String message;
    public String description;
    public String timestamp;

    public NotificationData(String title, String message, String description, String timestamp) {
        this.title = title;
        this.message = message;
        this.description = description;
        this.timestamp = timestamp;
    }
}
