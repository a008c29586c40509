// Stand-in for the Firebase In-App Messaging display-callbacks listener: only the member the merged code calls.
package app.analytics;

import app.messaging.DismissType;

public interface MessageDisplayTracker {
    void messageDismissed(DismissType type);
}
