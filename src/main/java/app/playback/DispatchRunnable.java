/*
 * Carries one queued task as a Runnable: the constructor records an integer kind plus up to three
 * arguments, and run() switches on that kind, casts the arguments to the types that branch expects
 * and does its work. Kinds 6, 7, 9, 11 and 21 to 28 and the default follow one pattern: they build
 * a screen's preference, database and store helpers, post a screen task to the Handler passed as
 * the first argument, then shut down the ExecutorService passed as the second. Kind 11 chains to
 * kind 12 by posting a new instance built with the five-argument constructor. Every other kind
 * forwards its arguments to another object.
 */
package app.playback;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.KeyEvent;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

import C1.A_2;
import C1.C0_2;
import C1.C_2;
import C1.G_2;
import C1.J0_2;
import C1.J_2;
import C1.Y_2;
import C1.d_2;
import C1.n0_2;
import C1.t_2;
import C1.u_2;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ContentAdapter;
import app.database.StreamDatabase;
import app.iptv.IptvStore;
import app.network.ApiRequestFactory;
import app.viewmodel.ContentViewModel;

import br.com.zalvinix.lite.activity.DetailsMovieActivity;
import br.com.zalvinix.lite.activity.DetailsSeriesActivity;
import br.com.zalvinix.lite.activity.LauncherActivity;
import br.com.zalvinix.lite.activity.LauncherDialogClickListener;
import br.com.zalvinix.lite.activity.MovieActivity;
import br.com.zalvinix.lite.activity.MovieActivityPlayerListener;
import br.com.zalvinix.lite.activity.OpenVPNActivity;
import br.com.zalvinix.lite.activity.SeriesActivity;
import br.com.zalvinix.lite.activity.SeriesCallbacks;
import br.com.zalvinix.lite.activity.SeriesClickListener;
import br.com.zalvinix.lite.activity.SeriesTask;
import br.com.zalvinix.lite.activity.SettingClearDataActivity;
import br.com.zalvinix.lite.activity.ui.BlackPantherActivity;
import br.com.zalvinix.lite.activity.ui.ChristmasActivity;
import br.com.zalvinix.lite.activity.ui.GlossyActivity;
import br.com.zalvinix.lite.activity.ui.HalloweenActivity;
import br.com.zalvinix.lite.activity.ui.MovieUiActivity;
import br.com.zalvinix.lite.activity.ui.OneUIActivity;
import br.com.zalvinix.lite.activity.ui.RamadanActivity;
import br.com.zalvinix.lite.activity.ui.SportsActivity;
import br.com.zalvinix.lite.activity.ui.VUIActivity;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.Toasty;

import prefs.AppPreferences;

import com.google.android.gms.internal.ads.RD;
import com.google.android.gms.internal.measurement.E1_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.onesignal.core.activities.PermissionsActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

// Runnable whose work is chosen by taskKind; target, first and second are that task's arguments.
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the switch branch in run(); any value outside 0 to 28 falls to the default branch,
     * which needs target to be a VUIActivity.
     */
    public final int taskKind;
    /**
     * Types of target, first and second depend on taskKind and are only cast inside run(), so a
     * mismatch throws ClassCastException when the task runs, not when it is built.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * Fixes the kind at 12 and stores the activity, store and request factory in target, first and
     * second, the slots case 12 reads back; case 11 builds this form and posts it.
     */
    public DispatchRunnable(SeriesActivity activity, AppPreferences prefs, StreamDatabase db, IptvStore iptv, ApiRequestFactory glideManager) {
        this.taskKind = 12;
        this.target = activity;
        this.first = iptv;
        this.second = glideManager;
    }

    /**
     * Each branch ends with its own return, so exactly one branch runs per call.
     */
    @Override
    public void run() {
        switch (taskKind) {
            case 0: {
                C_2 controller = (C_2) target;
                G_2 router = controller.b;
                t_2 state = (t_2) first;
                // When router.h accepts the state, the key event in second goes to router.a with
                // both flags false; otherwise the state's delegate is handed to the dispatcher
                // with a new J_2 of kind 7.
                if (router.h(state)) {
                    router.a((KeyEvent) second, false, false);
                } else {
                    D1.G_2 delegate = state.a;
                    // Calls to getClass() on a value throughout run() act as null checks: a null
                    // value throws NullPointerException here, before it is passed on.
                    delegate.getClass();
                    Y_2 dispatcher = router.h;
                    dispatcher.getClass();
                    dispatcher.G(1, new J_2(dispatcher, 7), delegate, true);
                }
                // Runs after either path of the branch, so controller.a is cleared whether or not
                // the key event was routed.
                controller.a = null;
                return;
            }
            case 1: {
                G_2 router = (G_2) target;
                // The player and progress are handed to the static helper only when router.i()
                // returns false; otherwise this case does nothing.
                if (!router.i()) {
                    C0_2 player = router.t;
                    n0_2 overlay = (n0_2) first;
                    u_2 progress = (u_2) second;
                    overlay.getClass();
                    android.support.v4.media.session.b_2.u(player, progress);
                }
                return;
            }
            case 2: {
                e6.c_2 dispatcher = (e6.c_2) target;
                dispatcher.getClass();
                SurfaceView view = (SurfaceView) first;
                // getRootSurfaceControl returns null while the view is not attached to a window;
                // in that case no sync group is created and the runnable in second is never run.
                AttachedSurfaceControl surfaceControl = view.getRootSurfaceControl();
                if (surfaceControl != null) {
                    // The new group is kept in dispatcher.D; checkState throws
                    // IllegalStateException if adding the root surface control fails.
                    SurfaceSyncGroup surfaceSyncGroup = new SurfaceSyncGroup("exo-sync");
                    dispatcher.D = surfaceSyncGroup;
                    Assertions.checkState(surfaceSyncGroup.add(surfaceControl, () -> {}));
                    ((Runnable) second).run();
                    // The runnable in second has already run after the root surface joined the
                    // group; an empty transaction is then applied on the next draw of that
                    // surface.
                    surfaceControl.applyTransactionOnDraw(new SurfaceControl.Transaction());
                }
                return;
            }
            case 3: {
                PermissionsActivity activity = (PermissionsActivity) target;
                // Forwards the permission names and their grant results, two parallel arrays, to
                // the activity's static handler.
                PermissionsActivity.a(activity, (String[]) first, (int[]) second);
                return;
            }
            case 4: {
                G0.f_2 controller = (G0.f_2) target;
                A_2 wrapper = controller.E;
                String requestId = (String) first;
                G0.r_2 request = (G0.r_2) wrapper.D;
                // The request id from first is stored on the request before the media source is
                // read.
                request.c = requestId;
                G0.e_2 mediaSource = (G0.e_2) second;
                G0.K_2 content = mediaSource.S();
                G0.t_2 dispatcher = request.d;
                // Only non-null content is stored, keyed by the media source's position, and only
                // then is dispatcher.X set; dispatcher.g() runs on both paths.
                if (content != null) {
                    G0.n_2 recyclerWrapper = dispatcher.F;
                    int position = mediaSource.n();
                    recyclerWrapper.K.E.put(position, content);
                    dispatcher.X = true;
                }
                dispatcher.g();
                return;
            }
            case 5: {
                J2.b_2 initializer = (J2.b_2) target;
                E1_2 result = (E1_2) first;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) second;
                initializer.getClass();
                try {
                    // A null provider is turned into a RuntimeException inside the try, so it
                    // takes the same path as any other failure: reported to result.w and the
                    // executor shut down.
                    Q1.D_2 provider = y1_2.e(initializer.D);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.l_2 config = (androidx.emoji2.text.l_2) provider.b;
                    // The executor is assigned while holding config.F, the lock object of the
                    // config; on success the executor stays open and is passed with the result to
                    // the load callback.
                    synchronized (config.F) {
                        config.H = executor;
                    }
                    ((androidx.emoji2.text.g) provider.b).b(new androidx.emoji2.text.i_2(result, executor));
                } catch (Throwable t) {
                    result.w(t);
                    executor.shutdown();
                }
                return;
            }
            case 6: {
                int qualifierFlag = DetailsMovieActivity.NO_FLAG;
                DetailsMovieActivity activity = (DetailsMovieActivity) target;
                // The helpers are created on the thread running this task; only the finished
                // ScreenLoadTask is posted to the Handler in first.
                AppPreferences prefs = new AppPreferences(activity, 3);
                StreamDatabase db = new StreamDatabase(activity);
                IptvStore iptv = new IptvStore(activity, 5);
                ApiRequestFactory glideManager = new ApiRequestFactory(activity);
                // The trailing 5 selects which ScreenLoadTask branch runs; case 7 passes 6 for the
                // series details screen and case 9 uses the form without a kind.
                ScreenLoadTask task = new ScreenLoadTask(activity, prefs, db, iptv, glideManager, 5);
                ((Handler) first).post(task);
                ((ExecutorService) second).shutdown();
                return;
            }
            case 7: {
                int qualifierFlag = DetailsSeriesActivity.NO_FLAG;
                DetailsSeriesActivity activity = (DetailsSeriesActivity) target;
                AppPreferences prefs = new AppPreferences(activity, 3);
                StreamDatabase db = new StreamDatabase(activity);
                IptvStore iptv = new IptvStore(activity, 5);
                ApiRequestFactory glideManager = new ApiRequestFactory(activity);
                ScreenLoadTask task = new ScreenLoadTask(activity, prefs, db, iptv, glideManager, 6);
                ((Handler) first).post(task);
                ((ExecutorService) second).shutdown();
                return;
            }
            case 8: {
                int qualifierFlag = LauncherActivity.DEFAULT_FLAGS;
                LauncherActivity activity = (LauncherActivity) target;
                activity.getClass();
                // The dialog uses the theme resource given here and cannot be dismissed by back or
                // an outside touch, so only its buttons close it.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017890);
                String title = (String) first;
                builder.setTitle(title);
                String message = (String) second;
                builder.setMessage(message);
                builder.setCancelable(false);
                // Titles are compared by text against a string resource: a match adds a second
                // button using listener kind 0, so the dialog has two buttons; any other title
                // gives one button, using listener kind 1.
                if (title.equals(activity.getString(2131951775))) {
                    String extraButtonText = activity.getString(2131952130);
                    LauncherDialogClickListener extraButtonListener = new LauncherDialogClickListener(activity, 0);
                    builder.setNegativeButton(extraButtonText, extraButtonListener);
                }
                String buttonText = activity.getString(2131951811);
                LauncherDialogClickListener buttonListener = new LauncherDialogClickListener(activity, 1);
                builder.setPositiveButton(buttonText, buttonListener);
                builder.create().show();
                return;
            }
            case 9: {
                int qualifierFlag = MovieActivity.NONE;
                MovieActivity activity = (MovieActivity) target;
                AppPreferences prefs = new AppPreferences(activity, 3);
                StreamDatabase db = new StreamDatabase(activity);
                IptvStore iptv = new IptvStore(activity, 5);
                ApiRequestFactory glideManager = new ApiRequestFactory(activity);
                ScreenLoadTask task = new ScreenLoadTask(activity, prefs, db, iptv, glideManager);
                ((Handler) first).post(task);
                ((ExecutorService) second).shutdown();
                return;
            }
            case 10: {
                int qualifierFlag = OpenVPNActivity.DEFAULT_FLAG;
                OpenVPNActivity activity = (OpenVPNActivity) target;
                // The toast shows the downloaded config text before startVpn is called with that
                // text and the two strings from first and second.
                Toasty.makeText(activity, Boolean.TRUE, "Downloaded OVPN Config: " + activity.configText, 1);
                activity.startVpn(activity.configText, (String) first, (String) second);
                return;
            }
            case 11: {
                int qualifierFlag = SeriesActivity.INITIAL_INDEX;
                SeriesActivity activity = (SeriesActivity) target;
                AppPreferences prefs = new AppPreferences(activity, 3);
                StreamDatabase db = new StreamDatabase(activity);
                IptvStore iptv = new IptvStore(activity, 5);
                ApiRequestFactory glideManager = new ApiRequestFactory(activity);
                // Builds the kind 12 task that runs on the Handler in first; the helpers are built
                // here, and the prefs and db objects go only to that constructor.
                DispatchRunnable task = new DispatchRunnable(activity, prefs, db, iptv, glideManager);
                ((Handler) first).post(task);
                ((ExecutorService) second).shutdown();
                return;
            }
            case 12: {
                // Sets up the series screen's lists, adapter and buttons on the main thread.
                SeriesActivity activity = (SeriesActivity) target;
                activity.iptvStore = (IptvStore) first;
                activity.glideManager = (ApiRequestFactory) second;
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
                AppUtils.isTvDevice(activity);
                layoutManager.setSpanCount(4);
                activity.contentRecycler.setLayoutManager(layoutManager);
                activity.contentRecycler.setItemAnimator(new DefaultItemAnimator());
                // The adapter gets a SeriesCallbacks bound to the activity; the view model comes
                // from a ViewModelProvider scoped to the activity, so it is kept across
                // configuration changes.
                activity.contentAdapter = new ContentAdapter(activity, new SeriesCallbacks(activity));
                activity.viewModel = (ContentViewModel) new ViewModelProvider(activity).get(ContentViewModel.class);
                activity.contentRecycler.setAdapter(activity.contentAdapter);
                // Load-state changes of the paged adapter reach MovieActivityPlayerListener with
                // kind 1.
                activity.contentAdapter.addLoadStateListener(new MovieActivityPlayerListener(activity, 1));
                LinearLayoutManager linearManager = new LinearLayoutManager(activity, 1, false);
                activity.listRecycler.setLayoutManager(linearManager);
                activity.listRecycler.setItemAnimator(new DefaultItemAnimator());
                // Three buttons are wired to SeriesClickListener kinds 1, 2 and 3.
                activity.findViewById(2131427858).setOnClickListener(new SeriesClickListener(activity, 1));
                activity.findViewById(2131427894).setOnClickListener(new SeriesClickListener(activity, 2));
                activity.findViewById(2131427833).setOnClickListener(new SeriesClickListener(activity, 3));
                // A zero delay still queues SeriesTask kind 3 behind the current message, so it
                // runs only after this setup returns.
                new Handler(Looper.getMainLooper()).postDelayed(new SeriesTask(activity, 3), 0);
                activity.progressDialog.dismiss();
                return;
            }
            case 13: {
                SettingClearDataActivity activity = (SettingClearDataActivity) target;
                StreamDatabase database = activity.dataSource;
                database.getClass();
                String table = (String) first;
                boolean cleared = true;
                // A null table skips the delete, leaves cleared true and still shows the success
                // toast.
                if (table != null) {
                    try {
                        // Deletes only the rows whose user_id equals the session's current user
                        // id, passed as a bound argument.
                        database.database.delete(table, "user_id=?",
                                new String[] {String.valueOf(database.session.getUserId())});
                    } catch (Exception ignored) {
                        cleared = false;
                    }
                }
                // The dialog is dismissed and a toast is shown on every path. A caught delete
                // exception shows a failure toast instead of the success toast.
                activity.progressDialog.dismiss();
                // The toast text is the label from second plus the result; for example a label
                // "History" whose delete throws shows "History Failed".
                Toasty.makeText(activity, Boolean.TRUE, (String) second + (cleared ? " Success" : " Failed"), 1);
                return;
            }
            case 14: {
                c6.g service = (c6.g) target;
                E4.i_2 completed = (E4.i_2) second;
                Intent intent = (Intent) first;
                service.getClass();
                try {
                    // The finally block calls completed.b(null) even when service.b throws; that
                    // exception still leaves run().
                    service.b(intent);
                } finally {
                    completed.b(null);
                }
                return;
            }
            case 15: {
                com.onesignal.core.internal.application.impl.a_2 controller = (com.onesignal.core.internal.application.impl.a_2) target;
                Runnable action = (Runnable) first;
                // Passes the controller, the action and the second object to the static helper a,
                // which does the work.
                com.onesignal.core.internal.application.impl.a_2.a(controller, action, (com.onesignal.core.internal.application.impl.a_2) second);
                return;
            }
            case 16: {
                WebViewYouTubePlayer webView = (WebViewYouTubePlayer) target;
                String name = (String) first;
                ArrayList args = (ArrayList) second;
                // Joins the arguments with commas and no prefix, suffix or limit; for example name
                // "seekTo" with [30, true] loads "javascript:seekTo(30,true)". Arguments go in as
                // their string form, so text arguments must carry their own quotes.
                String formatted = CollectionsKt.joinToString(args, ",", "", "", -1, "...", null);
                webView.loadUrl("javascript:" + name + "(" + formatted + ")");
                return;
            }
            case 17: {
                ListenableFuture future = (ListenableFuture) target;
                l5.B_2 callback = (l5.B_2) first;
                Function function = (Function) second;
                Object value;
                try {
                    // getDone throws IllegalStateException if the future is not finished; that
                    // lands in the RuntimeException catch and is reported through callback.n.
                    value = Futures.getDone(future);
                } catch (CancellationException cancelled) {
                    // A cancelled source future cancels the callback's future with false, without
                    // reporting an error.
                    callback.cancel(false);
                    return;
                } catch (ExecutionException failure) {
                    Throwable cause = failure.getCause();
                    // An ExecutionException with no cause is reported itself, so callback.n never
                    // gets null.
                    if (cause == null) cause = failure;
                    callback.n(cause);
                    return;
                } catch (RuntimeException | Error fatal) {
                    callback.n(fatal);
                    return;
                }
                try {
                    // The function is applied outside the first try, so a throwing function is
                    // reported separately through callback.n rather than handled as a failed
                    // source.
                    callback.o(function.apply(value));
                } catch (Throwable failure) {
                    callback.n(failure);
                }
                return;
            }
            case 18: {
                l5.o_2 outer = (l5.B_2) target;
                Runnable task = (Runnable) first;
                J0_2 source = (J0_2) second;
                try {
                    // The task and then outer.m(source) run only when outer.C is not an l5.a_2;
                    // either one throwing is reported through outer.n.
                    if (!(outer.C instanceof l5.a_2)) {
                        task.run();
                        outer.m(source);
                    }
                } catch (Throwable failure) {
                    outer.n(failure);
                }
                return;
            }
            case 19: {
                RD callback = (RD) target;
                callback.getClass();
                // The builder in first is built once; that list is copied into request.E.
                ImmutableList uris = ((ImmutableList.Builder) first).build();
                v0.f_2 preview = (v0.f_2) callback.j;
                Player player = preview.I;
                player.getClass();
                D0.l_2 request = preview.F;
                request.getClass();
                ImmutableList entry = ImmutableList.copyOf(uris);
                request.E = entry;
                // For a non-empty list the first item becomes request.H and the period id in the
                // field second becomes request.I_3; the local named second holds that field's
                // value.
                if (!uris.isEmpty()) {
                    request.H = (MediaSource.MediaPeriodId) uris.get(0);
                    MediaSource.MediaPeriodId second = (MediaSource.MediaPeriodId) this.second;
                    second.getClass();
                    request.I_3 = second;
                }
                MediaSource.MediaPeriodId item = (MediaSource.MediaPeriodId) request.G_3;
                // request.G_3 is computed from the player, list, H and D only while it is still
                // null, so an existing value is kept.
                if (item == null) {
                    request.G_3 = D0.l_2.q(player, (ImmutableList) request.E, (MediaSource.MediaPeriodId) request.H, (Timeline.Period) request.D);
                }
                // Runs on every path, after the list and ids are updated, with the player's
                // current timeline.
                request.z(player.getCurrentTimeline());
                return;
            }
            case 20: {
                // The preview is reached through target's D.K; the pair in first carries the index
                // and item, and second the exception, all passed to preview.d.
                v0.f_2 preview = (v0.f_2) ((app.core.Q_2) target).D.K;
                Pair pair = (Pair) first;
                Integer index = (Integer) pair.first;
                MediaSource.MediaPeriodId item = (MediaSource.MediaPeriodId) pair.second;
                Exception error = (Exception) second;
                preview.d(index, item, error);
                return;
            }
            case 21: {
                int qualifierFlag = BlackPantherActivity.INITIAL_STATE;
                BlackPantherActivity activity = (BlackPantherActivity) target;
                AppPreferences prefs = new AppPreferences(activity, 3);
                StreamDatabase db = new StreamDatabase(activity);
                IptvStore iptv = new IptvStore(activity, 5);
                // These themed home screens use the ScreenLoadTask form without a request factory;
                // their trailing kinds run from 9 to 16, with case 25 as the exception.
                ScreenLoadTask task = new ScreenLoadTask(activity, prefs, db, iptv, 9);
                ((Handler) first).post(task);
                ((ExecutorService) second).shutdown();
                return;
            }
            case 22: {
                int qualifierFlag = ChristmasActivity.INITIAL_STATE;
                ChristmasActivity activity = (ChristmasActivity) target;
                AppPreferences prefs = new AppPreferences(activity, 3);
                StreamDatabase db = new StreamDatabase(activity);
                IptvStore iptv = new IptvStore(activity, 5);
                ScreenLoadTask task = new ScreenLoadTask(activity, prefs, db, iptv, 10);
                ((Handler) first).post(task);
                ((ExecutorService) second).shutdown();
                return;
            }
            case 23: {
                int qualifierFlag = GlossyActivity.initialValue;
                GlossyActivity activity = (GlossyActivity) target;
                AppPreferences prefs = new AppPreferences(activity, 3);
                StreamDatabase db = new StreamDatabase(activity);
                IptvStore iptv = new IptvStore(activity, 5);
                ScreenLoadTask task = new ScreenLoadTask(activity, prefs, db, iptv, 11);
                ((Handler) first).post(task);
                ((ExecutorService) second).shutdown();
                return;
            }
            case 24: {
                int qualifierFlag = HalloweenActivity.initialValue;
                HalloweenActivity activity = (HalloweenActivity) target;
                AppPreferences prefs = new AppPreferences(activity, 3);
                StreamDatabase db = new StreamDatabase(activity);
                IptvStore iptv = new IptvStore(activity, 5);
                ScreenLoadTask task = new ScreenLoadTask(activity, prefs, db, iptv, 12);
                ((Handler) first).post(task);
                ((ExecutorService) second).shutdown();
                return;
            }
            case 25: {
                int qualifierFlag = MovieUiActivity.initialValue;
                MovieUiActivity activity = (MovieUiActivity) target;
                AppPreferences prefs = new AppPreferences(activity, 3);
                StreamDatabase db = new StreamDatabase(activity);
                IptvStore iptv = new IptvStore(activity, 5);
                ApiRequestFactory glideManager = new ApiRequestFactory(activity);
                // This screen uses d_2 instead of ScreenLoadTask, and it also takes a request
                // factory.
                d_2 mode = new d_2(activity, prefs, db, iptv, glideManager);
                ((Handler) first).post(mode);
                ((ExecutorService) second).shutdown();
                return;
            }
            case 26: {
                int qualifierFlag = OneUIActivity.INITIAL_STATE;
                OneUIActivity activity = (OneUIActivity) target;
                AppPreferences prefs = new AppPreferences(activity, 3);
                StreamDatabase db = new StreamDatabase(activity);
                IptvStore iptv = new IptvStore(activity, 5);
                ScreenLoadTask task = new ScreenLoadTask(activity, prefs, db, iptv, 13);
                ((Handler) first).post(task);
                ((ExecutorService) second).shutdown();
                return;
            }
            case 27: {
                int qualifierFlag = RamadanActivity.stateCode;
                RamadanActivity activity = (RamadanActivity) target;
                AppPreferences prefs = new AppPreferences(activity, 3);
                StreamDatabase db = new StreamDatabase(activity);
                IptvStore iptv = new IptvStore(activity, 5);
                ScreenLoadTask task = new ScreenLoadTask(activity, prefs, db, iptv, 14);
                ((Handler) first).post(task);
                ((ExecutorService) second).shutdown();
                return;
            }
            case 28: {
                int qualifierFlag = SportsActivity.DEFAULT_INDEX;
                SportsActivity activity = (SportsActivity) target;
                AppPreferences prefs = new AppPreferences(activity, 3);
                StreamDatabase db = new StreamDatabase(activity);
                IptvStore iptv = new IptvStore(activity, 5);
                ScreenLoadTask task = new ScreenLoadTask(activity, prefs, db, iptv, 15);
                ((Handler) first).post(task);
                ((ExecutorService) second).shutdown();
                return;
            }
            // Reached by kind 29 and by any other value not matched above, always casting target
            // to VUIActivity and using task kind 16.
            default: {
                int qualifierFlag = VUIActivity.DEFAULT_INDEX;
                VUIActivity activity = (VUIActivity) target;
                AppPreferences prefs = new AppPreferences(activity, 3);
                StreamDatabase db = new StreamDatabase(activity);
                IptvStore iptv = new IptvStore(activity, 5);
                ScreenLoadTask task = new ScreenLoadTask(activity, prefs, db, iptv, 16);
                ((Handler) first).post(task);
                ((ExecutorService) second).shutdown();
                return;
            }
        }
    }

    /**
     * Stores the arguments as given with no checks; their types are checked only by the casts in
     * run().
     */
    public DispatchRunnable(Object target, Object first, Object second, int taskKind) {
        this.taskKind = taskKind;
        this.target = target;
        this.first = first;
        this.second = second;
    }
}
