/*
 * Routes clicks from many screens through one listener: the mode chosen at construction picks a
 * branch, and the held activity is cast to the screen type that branch expects. Most branches just
 * close their screen. Mode 9 checks the install-unknown-apps permission and either shows a
 * blocking settings dialog or starts a background task with the configured redirect URL. Mode 13
 * opens the terms page in WebActivity, and mode 16 jumps to SelectPlayerActivity. The listener
 * keeps no state beyond its two final fields, so one instance can serve a button for the life of
 * its activity.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.appcompat.app.AlertDialog;
import base.BaseActivity;
import br.com.zalvinix.lite.R;
import config.AppConfig;
import app.tasks2.RunnableTask;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It must match the concrete type of activity, because each
     * branch casts and a mismatch throws ClassCastException at click time. Values outside 0 to 16
     * fall to the WebActivity branch.
     */
    public final int mode;
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (mode) {
            case 0:
                AboutUsActivity aboutUsActivity = (AboutUsActivity) this.activity;
                int i = AboutUsActivity.DEFAULT_FLAG;
                aboutUsActivity.finish();
                break;
            case 1:
                CatchUpActivity catchUpActivity = (CatchUpActivity) this.activity;
                int i2 = CatchUpActivity.DEFAULT_FLAG;
                catchUpActivity.finish();
                break;
            case 2:
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) this.activity;
                int i3 = CatchUpEpgActivity.DEFAULT_FLAG;
                catchUpEpgActivity.finish();
                break;
            case 3:
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) this.activity;
                int i4 = CatchUpLiveActivity.NO_VALUE;
                catchUpLiveActivity.finish();
                break;
            case 4:
                CategoriesActivity categoriesActivity = (CategoriesActivity) this.activity;
                int i5 = CategoriesActivity.NO_VALUE;
                categoriesActivity.finish();
                break;
            case 5:
                DownloadActivity downloadActivity = (DownloadActivity) this.activity;
                int i6 = DownloadActivity.NO_REQUEST;
                downloadActivity.finish();
                break;
            case 6:
                EPGOneActivity epgOneActivity = (EPGOneActivity) this.activity;
                int i7 = EPGOneActivity.DEFAULT_MODE;
                epgOneActivity.finish();
                break;
            case 7:
                FilterCategoriesActivity filterCategoriesActivity = (FilterCategoriesActivity) this.activity;
                int i8 = FilterCategoriesActivity.INITIAL_VALUE;
                // Calls the screen's own finishWithResult instead of finish, so whatever that
                // method does before closing runs here too.
                filterCategoriesActivity.finishWithResult();
                break;
            case 8:
                GalleryActivity galleryActivity = (GalleryActivity) this.activity;
                int i9 = GalleryActivity.INITIAL_VALUE;
                galleryActivity.finish();
                break;
            case 9:
                LauncherActivity activity = (LauncherActivity) this.activity;
                int i10 = LauncherActivity.DEFAULT_FLAGS;
                // canRequestPackageInstalls exists only from API 26. Older versions have no
                // per-app install permission to check, so they go straight to the task below.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!activity.getPackageManager().canRequestPackageInstalls()) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Permissão necessária");
                        builder.setMessage("Este aplicativo precisa de permissão para instalar aplicativos de fontes desconhecidas. Por favor, permita essa opção nas configurações para continuar a instalação.");
                        // Mode 2 of LauncherDialogClickListener handles the settings button and
                        // mode 3 the cancel button. The dialog is not cancelable, so these two
                        // buttons are the only way to close it.
                        LauncherDialogClickListener positiveListener = new LauncherDialogClickListener(activity, 2);
                        builder.setPositiveButton("Abrir Configurações", positiveListener);
                        LauncherDialogClickListener negativeListener = new LauncherDialogClickListener(activity, 3);
                        builder.setNegativeButton("Cancelar", negativeListener);
                        builder.setCancelable(false);
                        // Criar o diálogo
                        AlertDialog dialog = builder.create();
                        // Hands the dialog to DialogShowListener, which runs after show() has
                        // built the window and its buttons.
                        dialog.setOnShowListener(new DialogShowListener(dialog));
                        // Exibir o diálogo
                        dialog.show();
                        // Returns without starting the task, so a later click repeats the
                        // permission check.
                        return;
                    }
                } else {
                    activity.getClass();
                }
                // Install permission granted or not needed on this Android version
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new RunnableTask(28, AppConfig.appRedirectUrl, activity));
                executor.shutdown();
                break;
            case 10:
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.activity;
                int i11 = NotificationsActivity.DEFAULT_FLAG;
                notificationsActivity.finish();
                break;
            case 11:
                NotificationsWebActivity notificationsWebActivity = (NotificationsWebActivity) this.activity;
                int i12 = NotificationsWebActivity.DEFAULT_FLAG;
                notificationsWebActivity.finish();
                break;
            case 12:
                ProfileActivity profileActivity = (ProfileActivity) this.activity;
                int i13 = ProfileActivity.initialState;
                profileActivity.finish();
                break;
            case 13:
                SelectPlayerActivity activity2 = (SelectPlayerActivity) this.activity;
                int i14 = SelectPlayerActivity.DEFAULT_FLAG;
                Intent intent = new Intent(activity2, WebActivity.class);
                // The terms URL passes through AppConfig.endpoint before it is sent as the web_url
                // extra. The title comes from a string resource, so it follows the device
                // language.
                intent.putExtra("web_url", AppConfig.endpoint("https://provider.example/terms"));
                intent.putExtra("page_title", activity2.getResources().getString(R.string.nav_terms_conditions));
                // The selecting screen is not finished and stays under WebActivity, so going back
                // returns to it.
                activity2.startActivity(intent, null);
                break;
            case 14:
                SettingActivity settingActivity = (SettingActivity) this.activity;
                int i15 = SettingActivity.DEFAULT_FLAG;
                settingActivity.finish();
                break;
            case 15:
                SettingClearDataActivity settingClearDataActivity = (SettingClearDataActivity) this.activity;
                int i16 = SettingClearDataActivity.defaultValue;
                settingClearDataActivity.finish();
                break;
            case 16:
                UsersListActivity activity3 = (UsersListActivity) this.activity;
                int i17 = UsersListActivity.DEFAULT_FLAG;
                activity3.getClass();
                Intent intent3 = new Intent(activity3, SelectPlayerActivity.class);
                // 67108864 is 0x04000000, Intent.FLAG_ACTIVITY_CLEAR_TOP. If SelectPlayerActivity
                // is already in the task, the activities above it are closed instead of a second
                // copy being stacked.
                intent3.setFlags(67108864);
                // An empty from extra is sent rather than left out, so the receiver reads an empty
                // string instead of null.
                intent3.putExtra("from", "");
                activity3.startActivity(intent3);
                // Finishes the users list after the start call so it does not stay in the back
                // stack.
                activity3.finish();
                break;
            default:
                WebActivity webActivity = (WebActivity) this.activity;
                int i18 = WebActivity.DEFAULT_INDEX;
                webActivity.finish();
                break;
        }
    }
}
