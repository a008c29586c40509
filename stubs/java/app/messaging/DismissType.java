// Stand-in for the Firebase In-App Messaging dismiss-type enum: only the constant the merged code uses.
package app.messaging;

public enum DismissType {
    AUTO
}
