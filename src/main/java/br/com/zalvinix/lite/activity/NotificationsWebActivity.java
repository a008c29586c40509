/*
 * Displays one notification from the shared AppConfig.notifications list, chosen by
 * AppConfig.selectedNotificationIndex, with the back button handled by ActivityClickListener kind
 * 11.
 */
package br.com.zalvinix.lite.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import app.model.NotificationData;
import base.BaseActivity;
import br.com.zalvinix.lite.R;
import config.AppConfig;

/**
 * Shows the notification picked in NotificationsActivity (AppConfig.selectedNotificationIndex):
 * its title and its description as a page.
 */
public class NotificationsWebActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        findViewById(R.id.backButton).setOnClickListener(new ActivityClickListener(this, 11));
        int index = AppConfig.selectedNotificationIndex;
        // An index outside the list, such as -1 or one left over from a longer list, leaves the
        // title and page empty instead of throwing.
        if (index >= 0 && index < AppConfig.notifications.size()) {
            // The description is rendered as HTML with no base URL, so relative links inside it
            // have nothing to resolve against.
            NotificationData notification = (NotificationData) AppConfig.notifications.get(index);
            ((TextView) findViewById(R.id.titleText)).setText(notification.title);
            ((WebView) findViewById(R.id.webView)).loadDataWithBaseURL(null, notification.description, "text/html", "UTF-8", null);
        }
    }
}
