// Stand-in for a Firebase internal (Firebase is not served): only the members the merged code calls.
package app.messaging;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
