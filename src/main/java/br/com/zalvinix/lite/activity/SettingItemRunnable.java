/*
 * Runs one settings action chosen by the mode given at construction. Most modes start a fixed
 * in-app screen. Others open the system notification or Wi-Fi settings, create a dialog holder or
 * confirmation callback, load a web page in WebActivity, or delete the signed-in user's favourites
 * and confirm with a toast. As a Runnable, it does its work only when the caller runs it, on
 * whatever thread that is.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;


import br.com.zalvinix.lite.R;
import app.database.StreamDatabase;
import app.session.ClickCallback;
import br.com.zalvinix.lite.utils.Toasty;
import holder.DialogHolder;

public final class SettingItemRunnable implements Runnable {
    public final int mode;
    public final SettingActivity activity;

    public SettingItemRunnable(SettingActivity settingActivity, int i) {
        this.mode = i;
        this.activity = settingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SettingActivity activity = this.activity;
        // Modes 0 to 16 map to fixed screens and 18 cleans the favourites; any other value,
        // negatives included, falls through to the terms page.
        switch (this.mode) {
            case 0:
                int i = SettingActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, (Class<?>) AboutUsActivity.class));
                return;
            case 1:
                int i2 = SettingActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, (Class<?>) SettingFormatActivity.class));
                return;
            case 2:
                int i3 = SettingActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, (Class<?>) NotificationsActivity.class));
                return;
            case 3:
                int i4 = SettingActivity.DEFAULT_FLAG;
                try {
                    Intent intent = new Intent();
                    // API 26 is the first level with a per-app notification settings screen,
                    // reached by passing the package as an extra. Older versions fall back to the
                    // app details page, addressed by a package: URI.
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    } else {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    }
                    // If no activity on the device handles the chosen settings action,
                    // startActivity throws. The catch swallows that, so the tap simply does
                    // nothing.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // Ignored when the settings screen can't be opened
                }
                return;
            case 4:
                int i5 = SettingActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, (Class<?>) SettingClearDataActivity.class));
                return;
            case 5:
                int i6 = SettingActivity.DEFAULT_FLAG;
                // Only the constructor runs here, with the activity and 21; the instance is not
                // stored.
                new DialogHolder(activity, 21);
                return;
            case 6:
                int i7 = SettingActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, (Class<?>) ProfileActivity.class));
                return;
            case 7:
                int i8 = SettingActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, (Class<?>) NetworkSpeedActivity.class));
                return;
            case 8:
                int i9 = SettingActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, (Class<?>) SettingMultiScreenActivity.class));
                return;
            case 9:
                int i10 = SettingActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, (Class<?>) SettingAutomationActivity.class));
                return;
            case 10:
                int i11 = SettingActivity.DEFAULT_FLAG;
                // This opens the system Wi-Fi screen through an implicit action rather than an app
                // class.
                activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            case 11:
                int i12 = SettingActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, (Class<?>) SettingTimeFormatActivity.class));
                return;
            case 12:
                int i13 = SettingActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, (Class<?>) SettingPlayerActivity.class));
                return;
            case 13:
                int i14 = SettingActivity.DEFAULT_FLAG;
                new ClickCallback(activity).show(activity.getString(R.string.msg_app_details_are_being_deleted));
                return;
            case 14:
                int i15 = SettingActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, (Class<?>) SettingGeneralActivity.class));
                return;
            case 15:
                int i16 = SettingActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, (Class<?>) SettingUIActivity.class));
                return;
            case 16:
                int i17 = SettingActivity.DEFAULT_FLAG;
                Intent intent2 = new Intent(activity, (Class<?>) WebActivity.class);
                // The address passes through AppConfig.endpoint before being stored; WebActivity
                // reads both the web_url and page_title extras.
                intent2.putExtra("web_url", config.AppConfig.endpoint("https://app.example/privacy-policy"));
                intent2.putExtra("page_title", activity.getResources().getString(R.string.privacy_policy));
                // A null options bundle makes this behave like the one-argument startActivity.
                activity.startActivity(intent2, null);
                return;
            case 18: {
                // The signed-in user's live, movie and series favourites are deleted.
                StreamDatabase database = new StreamDatabase(activity);
                // Every delete is bound to the same user id through the ? placeholder, so other
                // users' rows stay. A table with no matching rows deletes nothing and raises no
                // error.
                String[] whereArgs = {database.session.getUserId()};
                for (String table : new String[]{"fav_live", "fav_movie", "fav_series"}) {
                    database.database.delete(table, "user_id=?", whereArgs);
                }
                // The toast appears after all three deletes even when none of them removed a row,
                // since their returned counts are not checked.
                Toasty.makeText(activity, Boolean.TRUE, activity.getString(R.string.removed_fav), 1);
                return;
            }
            default:
                int i18 = SettingActivity.DEFAULT_FLAG;
                Intent intent3 = new Intent(activity, (Class<?>) WebActivity.class);
                // The default branch also catches mode 17 and out-of-range values, and builds its
                // page address through AppConfig.endpoint like mode 16.
                intent3.putExtra("web_url", config.AppConfig.endpoint("https://app.example/terms"));
                intent3.putExtra("page_title", activity.getResources().getString(R.string.TermsConditions));
                activity.startActivity(intent3, null);
                return;
        }
    }
}
