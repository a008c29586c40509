package updaters;

import android.text.format.Formatter;

import app.ui.helpers.MultiDelegate;
import br.com.zalvinix.lite.activity.DownloadActivity;
import br.com.zalvinix.lite.activity.LauncherActivity;

/**
 * Posted on the main thread. For the downloads screen it steps the storage bar up to the used
 * share (100 - value), one point every `extra` ms; for the launcher's APK download it shows the
 * bytes received (value) and the speed (extra, bytes per second).
 */
public final class ProgressUpdater implements Runnable {
    public final Object owner;
    public final long value;
    public final long extra;

    public ProgressUpdater(Object owner, long value, long extra) {
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (owner instanceof DownloadActivity) {
            DownloadActivity activity = (DownloadActivity) owner;
            if (activity.progressValue < 100 - value) {
                activity.progressValue++;
                activity.storageProgress.setProgress(activity.progressValue);
                activity.mainHandler.postDelayed(this, extra);
            }
            return;
        }
        LauncherActivity activity = (LauncherActivity) ((MultiDelegate) owner).target;
        if (activity.statusText != null) {
            activity.statusText.setText(Formatter.formatShortFileSize(activity, value) + " - "
                    + Formatter.formatShortFileSize(activity, extra) + "/s");
        }
    }
}
