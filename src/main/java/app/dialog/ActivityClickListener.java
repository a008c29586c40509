/*
 * Handles clicks from dialogs hosted by an Activity, with the selector given at construction
 * choosing the action. Selector 1 follows the popup ad redirect from AppConfig, either to an
 * external viewer or to the in-app WebActivity. Every other value dismisses the current dialog and
 * finishes the activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import config.AppConfig;
import br.com.zalvinix.lite.activity.WebActivity;

public final class ActivityClickListener implements View.OnClickListener {

    public final int selector;
    public final Activity activity;

    public ActivityClickListener(Activity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                DialogHelper.dismissCurrent();
                activity.finish();
                break;
            case 1:
                // Only the exact string "external" sends the link out of the app; any other
                // redirect type, empty included, opens WebActivity, and on both paths the dialog
                // stays open and the activity keeps running.
                if (AppConfig.popupAdsRedirectType.equals("external")) {
                    try {
                        activity.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.popupAdsRedirectUrl))
                        );
                    } catch (ActivityNotFoundException ignored) {
                        // No app on this device can view the link.
                    }
                } else {
                    Intent i = new Intent(activity, WebActivity.class);
                    i.putExtra("web_url", AppConfig.popupAdsRedirectUrl);
                    i.putExtra("page_title", AppConfig.popupAdsTitle);
                    activity.startActivity(i, null);
                }
                break;
            default:
                DialogHelper.dismissCurrent();
                activity.finish();
                break;
        }
    }
}
