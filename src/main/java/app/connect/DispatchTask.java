/*
 * Packs many unrelated small jobs into one Runnable: kind picks the job and target supplies the
 * object it acts on, cast to the type that job expects. The jobs cover connection housekeeping, UI
 * adjustments for a date picker, image view, search box, toolbar and launcher screen, and
 * speed-test progress delivery. They also cover stale app set ID cleanup, batch result fan-out,
 * and self-reposting progress-bar animations. A target of the wrong type for its kind fails with
 * ClassCastException when run is called.
 */
package app.connect;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import menu.ActionMenuView;
import menu.SearchView;
import menu.Toolbar;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.VerticalGridView;
import picker.DatePicker;

import br.com.zalvinix.lite.activity.CallbackDispatcher;
import br.com.zalvinix.lite.activity.LauncherActivity;
import br.com.zalvinix.lite.activity.NetworkSpeedActivity;
import br.com.zalvinix.lite.activity.SignOutHolder;
import br.com.zalvinix.lite.activity.SpeedUpdateRunnable;
import br.com.zalvinix.lite.activity.ui.BlackPantherActivity;
import br.com.zalvinix.lite.activity.ui.ChristmasActivity;
import br.com.zalvinix.lite.activity.ui.GlossyActivity;

import com.google.android.gms.internal.ads.cs;

import progress.ProgressListener;
import progress.SpeedTestSession;
import app.ui.callbacks.ActivityCallback;
import app.ui.callbacks.ChristmasLoadHandler;
import app.ui.callbacks.ChristmasTaskCallback;
import app.ui.callbacks.GlossyLoadCallback;
import app.ui.callbacks.LoadCallback;
import app.ui.callbacks.LoadCallback2;
import core.ListenerTarget;

import api.ConnectedClient;

import common.AvailabilityChecker;
import common.ConnectionResult;
import common.NotificationFlags;

import menu.MenuPresenter;
import menu.StateImageView;

import tasks.BackgroundWork;
import tasks.StartupTask;

import appset.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import speedtest.DownloadConfig;

import batch.ResultBatch;

import picker.PickerColumn;

import java.util.ArrayList;

public final class DispatchTask implements Runnable {
    public final int kind;
    /**
     * Its runtime type must match what the branch for kind casts it to.
     */
    public final Object target;

    /**
     * Any kind outside 0 to 28 falls through to the default branch, which expects a LoadCallback2
     * target.
     */
    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchTask(ClientManager clm, ListenerTarget reqId) {
        super();
        this.kind = 4;
        this.target = reqId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ConnectionManager manager = (ConnectionManager) this.target;
                AvailabilityChecker checker = manager.availability;
                Context context = manager.context;
                // getClass() only forces a NullPointerException when availability is null.
                checker.getClass();
                // getAndSet(true) lets only the first run that finds the flag false cancel the
                // notification. Every later run skips the cancel, since nothing here resets the
                // flag.
                if (!NotificationFlags.cancelled.getAndSet(true)) {
                    try {
                        // getSystemService may return null, hence the check. A SecurityException
                        // from the cancel is logged at debug level instead of propagating.
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                                "notification");
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                        }
                    } catch (SecurityException e) {
                        Log.d("GooglePlayServicesUtil",
                                "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.",
                                e);
                    }
                }
                return;
            }
            case 1: {
                ClientHolder holder = (ClientHolder) this.target;
                holder.disconnect();
                return;
            }
            case 2: {
                ConnectedClient apiClient = ((ClientHolder) ((SignOutHolder) this.target).owner).apiClient;
                // The disconnect reason is built from the client's runtime class name followed by
                // the signed-out message.
                apiClient.disconnect(apiClient.getClass().getName() + " disconnecting because it was signed out.");
                return;
            }
            case 3: {
                ((FailureRelay) this.target).handler.handle(new ConnectionResult(4));
                return;
            }
            case 4:
                throw null;
            case 5: {
                // Narrow each column to the allowed date range and sync its selected position
                int[] columnIndexes = new int[3];
                DatePicker picker = (DatePicker) this.target;
                columnIndexes[0] = picker.a0;
                columnIndexes[1] = picker.W;
                columnIndexes[2] = picker.b0;
                // Each flag stays 1 only while every column already visited sits exactly at the e0
                // (or f0) value for its field. While set, a column's bound comes from e0 or f0;
                // once cleared, it comes from g0_3's actual minimum or maximum for that field.
                int atMinDate = 1;
                int atMaxDate = 1;
                // Walks from index 2 down to 0, so the flags computed on one column decide how the
                // bounds of the next lower column are chosen.
                for (int i = 2; i >= 0; i--) {
                    int columnIndex = columnIndexes[i];
                    // A negative index means that column is absent, so it is skipped and leaves
                    // both flags unchanged.
                    if (columnIndex >= 0) {
                        int field = DatePicker.i0[i];
                        ArrayList columns = picker.F;
                        PickerColumn column;
                        if (columns == null) {
                            column = null;
                        } else {
                            column = (PickerColumn) columns.get(columnIndex);
                        }
                        // Reset for every column so the max flag reflects only this column's
                        // comparison.
                        int reachedMax = 0;
                        int minChanged;
                        if (atMinDate != 0) {
                            int min = picker.e0.get(field);
                            if (min == column.min) {
                                minChanged = 0;
                            } else {
                                column.min = min;
                                minChanged = 1;
                            }
                        } else {
                            int min = picker.g0_3.getActualMinimum(field);
                            if (min == column.min) {
                                minChanged = 0;
                            } else {
                                column.min = min;
                                minChanged = 1;
                            }
                        }
                        int maxChanged;
                        if (atMaxDate != 0) {
                            int max = picker.f0.get(field);
                            if (max == column.max) {
                                maxChanged = 0;
                            } else {
                                column.max = max;
                                maxChanged = 1;
                            }
                        } else {
                            int max = picker.g0_3.getActualMaximum(field);
                            if (max == column.max) {
                                maxChanged = 0;
                            } else {
                                column.max = max;
                                maxChanged = 1;
                            }
                        }
                        int changed = minChanged | maxChanged;
                        // The flags are narrowed only after this column's bounds are set, so they
                        // affect just the columns that follow. Example: at i=2, if g0_3 matches e0
                        // but not f0, then atMinDate stays 1 and atMaxDate drops to 0 for i=1 and
                        // i=0.
                        atMinDate &= picker.g0_3.get(field) == picker.e0.get(field) ? 1 : 0;
                        if (picker.g0_3.get(field) == picker.f0.get(field)) {
                            reachedMax = 1;
                        }
                        atMaxDate &= reachedMax;
                        // picker.a is called only when the min or max actually changed, so an
                        // unchanged column is not refreshed.
                        if (changed != 0) {
                            picker.a(columnIndexes[i], column);
                        }
                        int index = columnIndexes[i];
                        int value = picker.g0_3.get(field);
                        // The column is fetched again from F, and its value and grid position are
                        // updated only when they differ from g0_3's current value.
                        PickerColumn selected = (PickerColumn) picker.F.get(index);
                        if (selected.value != value) {
                            selected.value = value;
                            BaseGridView gridView = (VerticalGridView) picker.E.get(index);
                            if (gridView != null) {
                                // Grid positions count from the column minimum: with min 1 and
                                // value 15 the selected position is 14.
                                gridView.setSelectedPosition(value - ((PickerColumn) picker.F.get(index)).min);
                            }
                        }
                    }
                }
                return;
            }
            case 6: {
                StateImageView view = (StateImageView) this.target;
                // pending is cleared first so drawableStateChanged runs with it already null.
                view.pending = null;
                view.drawableStateChanged();
                return;
            }
            case 7: {
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.target;
                // H marks a pending keyboard request. Clearing it after showSoftInput makes each
                // request show the keyboard once.
                if (autoComplete.H) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method"))
                            .showSoftInput(autoComplete, 0);
                    autoComplete.H = false;
                }
                return;
            }
            case 8: {
                ActionMenuView menuView = ((Toolbar) this.target).C;
                // The overflow is hidden only when the toolbar's C and that view's V are both
                // non-null; otherwise nothing happens.
                if (menuView != null) {
                    MenuPresenter presenter = menuView.V;
                    if (presenter != null) {
                        presenter.hideOverflow();
                    }
                }
                return;
            }
            case 9: {
                // Lowers the calling thread's scheduling priority to nice value 10 before the work
                // runs, so the work competes less with foreground threads.
                android.os.Process.setThreadPriority(10);
                ((BackgroundWork) this.target).run();
                return;
            }
            case 10: {
                LauncherActivity activity = (LauncherActivity) ((StartupTask) this.target).callback.target;
                // 0 is View.VISIBLE and 8 is View.GONE. The status, dialog and progress views are
                // shown, and the action layout is hidden and disabled. The version text shows the
                // Portuguese "please wait" message.
                activity.statusText.setVisibility(0);
                activity.actionLayout.setVisibility(8);
                activity.dialogRoot.setVisibility(0);
                activity.progressLayout.setVisibility(0);
                activity.versionText.setText("Por favor aguarde...");
                activity.actionLayout.setEnabled(false);
                return;
            }
            case 11: {
                ProgressListener listener = (ProgressListener) this.target;
                DownloadConfig config = ((SpeedTestSession) listener.source).config;
                CallbackDispatcher dispatcher = (CallbackDispatcher) config.listener;
                if (dispatcher == null) {
                    // throwUninitializedPropertyAccessException always throws, so the following
                    // throw null is never reached. The pair mirrors Kotlin's lateinit check on
                    // javaListener.
                    Intrinsics.throwUninitializedPropertyAccessException("javaListener");
                    throw null;
                }
                int received = config.received;
                // The sampled download speed is divided by 1E06 before conversion to a gauge
                // angle; for example, 25,000,000 becomes 25.0.
                double speed = DownloadConfig.sampleOf(config).downloadSpeed.doubleValue() / 1E06;
                NetworkSpeedActivity activity = (NetworkSpeedActivity) dispatcher.target;
                activity.currentAngle = NetworkSpeedActivity.convertSpeed((float) speed);
                // The speed display update is posted to the UI thread. lastAngle then takes the
                // angle just computed, so the next sample starts from it.
                activity.runOnUiThread(new SpeedUpdateRunnable(dispatcher, speed, 1));
                activity.lastAngle = activity.currentAngle;
                // The config and its listener are read again through listener.source, and a fresh
                // sample from that read is what onSpeedUpdate receives.
                DownloadConfig nextConfig = ((SpeedTestSession) listener.source).config;
                CallbackDispatcher nextDispatcher = (CallbackDispatcher) nextConfig.listener;
                if (nextDispatcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("javaListener");
                    throw null;
                }
                int nextReceived = nextConfig.received;
                nextDispatcher.onSpeedUpdate(DownloadConfig.sampleOf(nextConfig));
                return;
            }
            case 12: {
                ProgressListener listener = (ProgressListener) this.target;
                DownloadConfig config = ((SpeedTestSession) listener.source).config;
                // Once received reaches total, nothing is reported; for example, received 10 with
                // total 10 returns here.
                if (config.received >= config.total) {
                    return;
                }
                // The listener is checked and sampleOf is called with its result discarded. The
                // update actually delivered uses a sample taken from a second read of config.
                if ((CallbackDispatcher) config.listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("javaListener");
                    throw null;
                }
                DownloadConfig.sampleOf(config);
                DownloadConfig nextConfig = ((SpeedTestSession) listener.source).config;
                CallbackDispatcher dispatcher = (CallbackDispatcher) nextConfig.listener;
                if (dispatcher != null) {
                    int received = nextConfig.received;
                    dispatcher.onSpeedUpdate(DownloadConfig.sampleOf(nextConfig));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("javaListener");
                throw null;
            }
            case 13: {
                // Rethrows the stored exception wrapped in an unchecked RuntimeException on
                // whatever thread runs this task.
                throw new RuntimeException(((Exception) this.target));
            }
            case 14: {
                // Clear the stored app set ID once it has gone unused for 390 days
                AppPreferences preferences = (AppPreferences) this.target;
                long lastUsed = AppPreferences.getPrefs(((Context) preferences.context)).getLong(
                        "app_set_id_last_used_time", -1);
                // -1 means no last-used time was stored, so nothing can expire. Example: lastUsed
                // 1,000 gives expiry 33,696,001,000, and the ID is cleared only once the current
                // time passes that.
                long expiry = lastUsed != -1 ? lastUsed + 33696000000L : -1;
                if ((expiry != (-1)) && (System.currentTimeMillis() > expiry)) {
                    Context context = (Context) preferences.context;
                    // Each removal is committed synchronously, and a failed commit is only logged,
                    // so the second removal is still attempted. The ID is removed from the store
                    // returned by getPrefs, and the time from app_set_id_storage.
                    if (!AppPreferences.getPrefs(context).edit().remove("app_set_id").commit()) {
                        Log.e("AppSet", ("Failed to clear app set ID generated for App " + context.getPackageName()));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove(
                            "app_set_id_last_used_time").commit()) {
                        Log.e("AppSet", ("Failed to clear app set ID last used time for App " + context.getPackageName()));
                    }
                }
                return;
            }
            case 15: {
                ResultBatch batch = (ResultBatch) this.target;
                // The batch is built once, and that same result object is handed to every listener
                // in list order, with result.a as the first argument.
                cs result = batch.build();
                for (ProgressListener listener : (ArrayList<ProgressListener>) batch.listeners) {
                    listener.onResult(result.a, result);
                }
                return;
            }
            case 16: {
                BlackPantherActivity activity = ((ActivityCallback) this.target).activity;
                int counter = activity.tvCounter;
                // Each run adds 1 to the counter, updates the bar, and then reposts this same task
                // after 20 ms. Once the counter reaches 50 the chain stops, so a run from 0 takes
                // 50 steps, about one second.
                if (counter >= 50) {
                    return;
                }
                // The counter lives on the activity, not on this task, so any task advancing the
                // same counter continues from its current value.
                activity.tvCounter = (counter + 1);
                activity.tvProgress.setProgress(activity.tvCounter);
                ((ActivityCallback) this.target).activity.tvHandler.postDelayed(((Runnable) this), 20);
                return;
            }
            case 17: {
                // Same 50-step, 20 ms loop on the TV counter, reaching the activity through a
                // LoadCallback.
                BlackPantherActivity activity = ((LoadCallback) this.target).activity;
                int counter = activity.tvCounter;
                if (counter >= 50) {
                    return;
                }
                activity.tvCounter = (counter + 1);
                activity.tvProgress.setProgress(activity.tvCounter);
                ((LoadCallback) this.target).activity.tvHandler.postDelayed(((Runnable) this), 20);
                return;
            }
            case 18: {
                // Same loop driving the movies counter and bar, rescheduled on the movies handler.
                BlackPantherActivity activity = ((ActivityCallback) this.target).activity;
                int counter = activity.moviesCounter;
                if (counter >= 50) {
                    return;
                }
                activity.moviesCounter = (counter + 1);
                activity.moviesProgress.setProgress(activity.moviesCounter);
                ((ActivityCallback) this.target).activity.moviesHandler.postDelayed(((Runnable) this), 20);
                return;
            }
            case 19: {
                // Same loop driving the series counter and bar, rescheduled on the series handler.
                BlackPantherActivity activity = ((LoadCallback) this.target).activity;
                int counter = activity.seriesCounter;
                if (counter >= 50) {
                    return;
                }
                activity.seriesCounter = (counter + 1);
                activity.seriesProgress.setProgress(activity.seriesCounter);
                ((LoadCallback) this.target).activity.seriesHandler.postDelayed(((Runnable) this), 20);
                return;
            }
            case 20: {
                // Identical to kind 19: advances the same series counter through a LoadCallback.
                BlackPantherActivity activity = ((LoadCallback) this.target).activity;
                int counter = activity.seriesCounter;
                if (counter >= 50) {
                    return;
                }
                activity.seriesCounter = (counter + 1);
                activity.seriesProgress.setProgress(activity.seriesCounter);
                ((LoadCallback) this.target).activity.seriesHandler.postDelayed(((Runnable) this), 20);
                return;
            }
            case 21: {
                // Identical to kind 18: advances the same movies counter through an
                // ActivityCallback.
                BlackPantherActivity activity = ((ActivityCallback) this.target).activity;
                int counter = activity.moviesCounter;
                if (counter >= 50) {
                    return;
                }
                activity.moviesCounter = (counter + 1);
                activity.moviesProgress.setProgress(activity.moviesCounter);
                ((ActivityCallback) this.target).activity.moviesHandler.postDelayed(((Runnable) this), 20);
                return;
            }
            case 22: {
                // Same 50-step loop on the Christmas screen's TV counter, reached through a
                // ChristmasLoadHandler.
                ChristmasActivity activity = ((ChristmasLoadHandler) this.target).activity;
                int counter = activity.tvCounter;
                if (counter >= 50) {
                    return;
                }
                activity.tvCounter = (counter + 1);
                activity.tvProgress.setProgress(activity.tvCounter);
                ((ChristmasLoadHandler) this.target).activity.tvHandler.postDelayed(((Runnable) this), 20);
                return;
            }
            case 23: {
                // Same TV loop, reached through a ChristmasTaskCallback instead.
                ChristmasActivity activity = ((ChristmasTaskCallback) this.target).activity;
                int counter = activity.tvCounter;
                if (counter >= 50) {
                    return;
                }
                activity.tvCounter = (counter + 1);
                activity.tvProgress.setProgress(activity.tvCounter);
                ((ChristmasTaskCallback) this.target).activity.tvHandler.postDelayed(((Runnable) this
                ), 20);
                return;
            }
            case 24: {
                // Christmas movies counter loop, rescheduled on the movies handler.
                ChristmasActivity activity = ((ChristmasLoadHandler) this.target).activity;
                int counter = activity.moviesCounter;
                if (counter >= 50) {
                    return;
                }
                activity.moviesCounter = (counter + 1);
                activity.moviesProgress.setProgress(activity.moviesCounter);
                ((ChristmasLoadHandler) this.target).activity.moviesHandler.postDelayed(((Runnable) this), 20);
                return;
            }
            case 25: {
                // Christmas series counter loop, rescheduled on the series handler.
                ChristmasActivity activity = ((ChristmasTaskCallback) this.target).activity;
                int counter = activity.seriesCounter;
                if (counter >= 50) {
                    return;
                }
                activity.seriesCounter = (counter + 1);
                activity.seriesProgress.setProgress(activity.seriesCounter);
                ((ChristmasTaskCallback) this.target).activity.seriesHandler.postDelayed(((Runnable) this
                ), 20);
                return;
            }
            case 26: {
                // Identical to kind 25: advances the same series counter.
                ChristmasActivity activity = ((ChristmasTaskCallback) this.target).activity;
                int counter = activity.seriesCounter;
                if (counter >= 50) {
                    return;
                }
                activity.seriesCounter = (counter + 1);
                activity.seriesProgress.setProgress(activity.seriesCounter);
                ((ChristmasTaskCallback) this.target).activity.seriesHandler.postDelayed(((Runnable) this
                ), 20);
                return;
            }
            case 27: {
                // Identical to kind 24: advances the same movies counter.
                ChristmasActivity activity = ((ChristmasLoadHandler) this.target).activity;
                int counter = activity.moviesCounter;
                if (counter >= 50) {
                    return;
                }
                activity.moviesCounter = (counter + 1);
                activity.moviesProgress.setProgress(activity.moviesCounter);
                ((ChristmasLoadHandler) this.target).activity.moviesHandler.postDelayed(((Runnable) this), 20);
                return;
            }
            case 28: {
                // Same loop on the Glossy screen, using tvRetryCount as the counter and
                // tvProgressBar as the bar.
                GlossyActivity activity = ((GlossyLoadCallback) this.target).activity;
                int counter = activity.tvRetryCount;
                if (counter >= 50) {
                    return;
                }
                activity.tvRetryCount = (counter + 1);
                activity.tvProgressBar.setProgress(activity.tvRetryCount);
                ((GlossyLoadCallback) this.target).activity.tvHandler.postDelayed(((Runnable) this), 20);
                return;
            }
            default: {
                // Every kind outside 0 to 28 lands here and runs the Glossy loop through a
                // LoadCallback2.
                GlossyActivity activity = ((LoadCallback2) this.target).activity;
                int counter = activity.tvRetryCount;
                if (counter >= 50) {
                    return;
                }
                activity.tvRetryCount = (counter + 1);
                activity.tvProgressBar.setProgress(activity.tvRetryCount);
                ((LoadCallback2) this.target).activity.tvHandler.postDelayed(((Runnable) this), 20);
                return;
            }
        }
    }
}
