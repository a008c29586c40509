/*
 * Each TaskRunnable pairs a kind with a target; run casts the target to the type that kind expects
 * and performs one step, so a mismatched pair fails with ClassCastException. Kinds 0 to 9 animate
 * loading bars. Each run adds one to a counter on the activity, sets the bar to it and reposts
 * itself after 20 ms until the counter reaches 50, so starting from 0 takes 50 runs, about one
 * second. The other kinds run once for channel, transport, session, web view and snow view
 * objects. Among those, only kind 21 hands further work to another executor, and only the default
 * kind does so as well.
 */
package app.ui.callbacks;

import android.graphics.Paint;

import app.bridge.WindowUpdate;
import app.iptv.IptvClient;

import br.com.zalvinix.lite.activity.ui.SportsActivity;
import br.com.zalvinix.lite.activity.ui.VUIActivity;

import com.google.android.gms.internal.ads.Dg;
import com.jetradarmobile.snowfall.SnowfallView;

import app.wrapper.ChannelWrapper;

import app.trace.TaskMonitor;
import app.trace.TaskSupport;

import app.client.IptvClientHolder;

import app.registry.IdentityRegistry;

import app.webview.TimeoutCallback;
import app.webview.TimeoutHolder;
import app.webview.TransportHolder;
import app.webview.WebViewTimeoutException;

import com.jetradarmobile.snowfall.Snowflake;

import app.rpc.ChannelController;
import app.rpc.ConnectivityState;
import app.rpc.SessionTag;
import app.rpc.Status;

import app.channel.ChannelCloser;
import app.channel.ChannelHolder;
import app.channel.ChannelOwner;
import app.channel.ChannelRef;
import app.channel.ChannelStarter;
import app.channel.CallbackTask;
import app.channel.ClientCall;
import app.channel.FlowControl;
import app.channel.InternalSubchannel;
import app.channel.ManagedChannelImpl;
import app.channel.RetryTask;
import app.channel.SearchCallback;
import app.channel.SessionHolder;
import app.channel.SessionRequest;
import app.channel.SessionTask;
import app.channel.SocketCloser;
import app.channel.TransportListener;

import app.io.Buffer;

import app.transport.ConnectionHandler;
import app.transport.ConnectionTask;
import app.transport.FrameWriter;

import java.io.IOException;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Runs one of several small posted tasks, chosen by {@code kind}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Held as Object and cast per kind in run; the constructor does not check that it fits kind.
     */
    public final Object target;
    public final int kind;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SportsSyncCallback movieSyncCallback = (SportsSyncCallback) target;
                SportsActivity movieActivity = movieSyncCallback.activity;
                // The bound of 50 stops the reposting. The counter stays at 50 afterwards, so
                // another run does nothing until the counter is lowered.
                if (movieActivity.retryCount < 50) {
                    movieActivity.retryCount++;
                    movieSyncCallback.activity.tvLoadingBar.setProgress(movieSyncCallback.activity.retryCount);
                    movieSyncCallback.activity.mainHandler.postDelayed(this, 20);
                }
                return;
            case 1:
                SportsLoadCallback movieLoadCallback = (SportsLoadCallback) target;
                SportsActivity movieActivity1 = movieLoadCallback.activity;
                if (movieActivity1.pageIndex < 50) {
                    movieActivity1.pageIndex++;
                    movieLoadCallback.activity.moviesLoadingBar.setProgress(movieLoadCallback.activity.pageIndex);
                    movieLoadCallback.activity.secondaryHandler.postDelayed(this, 20);
                }
                return;
            // Kinds 2 and 3 share errorCount, seriesLoadingBar and tertiaryHandler. If both run at
            // once, the same counter rises twice per 20 ms and reaches 50 in about half the time.
            case 2:
                SportsSyncCallback seriesSyncCallback = (SportsSyncCallback) target;
                SportsActivity seriesActivity = seriesSyncCallback.activity;
                if (seriesActivity.errorCount < 50) {
                    seriesActivity.errorCount++;
                    seriesSyncCallback.activity.seriesLoadingBar.setProgress(seriesSyncCallback.activity.errorCount);
                    seriesSyncCallback.activity.tertiaryHandler.postDelayed(this, 20);
                }
                return;
            case 3:
                SportsLoadCallback seriesLoadCallback = (SportsLoadCallback) target;
                SportsActivity seriesActivity1 = seriesLoadCallback.activity;
                if (seriesActivity1.errorCount < 50) {
                    seriesActivity1.errorCount++;
                    seriesLoadCallback.activity.seriesLoadingBar.setProgress(seriesLoadCallback.activity.errorCount);
                    seriesLoadCallback.activity.tertiaryHandler.postDelayed(this, 20);
                }
                return;
            // The VUIActivity kinds pair up on shared fields: 4 and 5 use retryCount with the TV
            // bar, 6 and 9 use pageIndex with the movies bar, and 7 and 8 use errorCount with the
            // series bar.
            case 4:
                VuiProgressHandler progressHandler1 = (VuiProgressHandler) target;
                VUIActivity vuiActivity1 = progressHandler1.activity;
                if (vuiActivity1.retryCount < 50) {
                    vuiActivity1.retryCount++;
                    progressHandler1.activity.tvLoadingBar.setProgress(progressHandler1.activity.retryCount);
                    progressHandler1.activity.mainHandler.postDelayed(this, 20);
                }
                return;
            case 5:
                VuiLoadHandler loadHandler1 = (VuiLoadHandler) target;
                VUIActivity vuiActivity3 = loadHandler1.activity;
                if (vuiActivity3.retryCount < 50) {
                    vuiActivity3.retryCount++;
                    loadHandler1.activity.tvLoadingBar.setProgress(loadHandler1.activity.retryCount);
                    loadHandler1.activity.mainHandler.postDelayed(this, 20);
                }
                return;
            case 6:
                VuiProgressHandler progressHandler2 = (VuiProgressHandler) target;
                VUIActivity vuiActivity2 = progressHandler2.activity;
                if (vuiActivity2.pageIndex < 50) {
                    vuiActivity2.pageIndex++;
                    progressHandler2.activity.moviesLoadingBar.setProgress(progressHandler2.activity.pageIndex);
                    progressHandler2.activity.secondaryHandler.postDelayed(this, 20);
                }
                return;
            case 7:
                VuiLoadHandler loadHandler2 = (VuiLoadHandler) target;
                VUIActivity vuiActivity4 = loadHandler2.activity;
                if (vuiActivity4.errorCount < 50) {
                    vuiActivity4.errorCount++;
                    loadHandler2.activity.seriesLoadingBar.setProgress(loadHandler2.activity.errorCount);
                    loadHandler2.activity.tertiaryHandler.postDelayed(this, 20);
                }
                return;
            case 8:
                VuiLoadHandler loadHandler3 = (VuiLoadHandler) target;
                VUIActivity vuiActivity5 = loadHandler3.activity;
                if (vuiActivity5.errorCount < 50) {
                    vuiActivity5.errorCount++;
                    loadHandler3.activity.seriesLoadingBar.setProgress(loadHandler3.activity.errorCount);
                    loadHandler3.activity.tertiaryHandler.postDelayed(this, 20);
                }
                return;
            case 9:
                VuiProgressHandler progressHandler3 = (VuiProgressHandler) target;
                VUIActivity vuiActivity6 = progressHandler3.activity;
                if (vuiActivity6.pageIndex < 50) {
                    vuiActivity6.pageIndex++;
                    progressHandler3.activity.moviesLoadingBar.setProgress(progressHandler3.activity.pageIndex);
                    progressHandler3.activity.secondaryHandler.postDelayed(this, 20);
                }
                return;
            case 10:

                // The exception is never thrown; it is built only so that its getError() value can
                // be handed to the listener.
                WebViewTimeoutException error = new WebViewTimeoutException("Web view timed out.", 4);
                // getAndSet(null) takes the callback and clears the reference in one call, so a
                // second run finds null and reports nothing.
                TimeoutCallback listener = (TimeoutCallback) ((TimeoutHolder) target).callbackRef.getAndSet(null);
                if (listener != null) {
                    listener.onTimeout(error.getError());
                }
                return;
            case 11:

                IptvClient client = ((IptvClientHolder) target).client;
                // flush runs only while the transport's state reference holds a value; a null
                // reference skips it.
                if (((TransportHolder) client.transport).state.ref.get() != null) {
                    client.flush();
                }
                return;

            case 12:
                SnowfallView snowView = (SnowfallView) target;
                // Each active snowflake moves by its dx and dy once per run; inactive ones are
                // left untouched.
                if (snowView.O != null) {
                    boolean animating = false;
                    for (Snowflake s : snowView.O) {
                        if (s.isActive()) {
                            s.x += s.dx;
                            s.y += s.dy;

                            // Past the bottom edge: respawn, or park just below the edge once
                            if (s.y > (double) s.bounds.height) {
                                // A repeating flake that was parked has wrapped cleared and is
                                // respawned with null; one that was not parked is respawned with
                                // minus its size.
                                if (s.repeat) {
                                    if (s.wrapped) {
                                        s.wrapped = false;
                                        s.respawn(null);
                                    } else {
                                        s.respawn(-(double) s.size);
                                    }
                                } else {
                                    // A non-repeating flake is set to its size past the height and
                                    // marked wrapped, so a later pass can tell it was parked.
                                    s.y = (double) s.bounds.height + s.size;
                                    s.wrapped = true;
                                }
                            }
                            if (s.bounds.fadeOut) {
                                // Alpha scales with the distance left to the bottom. With height
                                // 1000, y 750 and alpha 200, (1000 − 750) / 1000 × 200 gives 50.
                                int alpha = (int) ((((float) (s.bounds.height - s.y)) / (float) s.bounds.height) * s.alpha);
                                s.getPaint().setAlpha(alpha);
                            }

                            animating = true;
                        }
                    }

                    // Invalidation is requested only when at least one flake was active in this
                    // pass; with none active, no frame is requested.
                    if (animating) {
                        snowView.postInvalidateOnAnimation();
                    }
                }
                return;
            case 13:

                ConnectionTask pendingTask = (ConnectionTask) target;
                try {
                    // Any Throwable from init or the body ends in pendingTask.fail rather than
                    // escaping run.
                    TaskSupport.init();
                    TaskMonitor mon;
                    try {
                        mon = TaskSupport.monitor;
                        mon.getClass();
                        SearchCallback callback = pendingTask.callback;
                        if (!callback.isDone()) {
                            // A callback that is already done is left alone; otherwise pending
                            // rises by 2 before scheduleNext runs.
                            callback.pending += 2;
                            callback.scheduleNext();
                        }
                    } catch (Throwable inner) {
                        // If reading the monitor again also throws, that error is attached as
                        // suppressed, so fail receives the first cause.
                        try {
                            TaskSupport.monitor.getClass();
                        } catch (Throwable s) {
                            inner.addSuppressed(s);
                        }
                        throw inner;
                    }
                    mon.getClass();
                } catch (Throwable t) {
                    pendingTask.fail(t);
                }
                return;

            case 14:
                ChannelStarter holder = (ChannelStarter) target;
                holder.manager.start();
                return;

            case 15:
                Dg dg = (Dg) target;
                SocketCloser closer = (SocketCloser) dg.D;
                closer.close();
                return;

            case 16:

                CallbackTask holder1 = (CallbackTask) target;
                InternalSubchannel sub = (InternalSubchannel) holder1.holder;
                TransportListener owner = sub.listener;
                // The transport and listener are cleared before the old listener is failed, so the
                // subchannel holds neither of them when fail runs.
                sub.transport = null;
                sub.listener = null;
                owner.fail(Status.base.withDescription("InternalSubchannel closed transport due to address change"));
                return;

            case 17:
                ChannelWrapper wrapper = (ChannelWrapper) target;
                ManagedChannelImpl ch = (ManagedChannelImpl) wrapper.channel;
                ch.enterIdle();
                return;

            case 18:
                ManagedChannelImpl chan = (ManagedChannelImpl) target;
                // With a resolver present, the channel shuts it down, clears the picker, logs and
                // moves to IDLE. If the owner or the picker wrapper is in the registry's set,
                // enterIdle is then called once and the loop stops early.
                if (chan.resolver != null) {
                    chan.shutdownResolver(true);
                    chan.pickerWrapper.update(null);
                    chan.channelLogger.log("Entering IDLE state", 2);
                    ConnectivityState state = ConnectivityState.IDLE;
                    chan.channelState.updateState(state);
                    Object[] targets = {chan.owner, chan.pickerWrapper};
                    IdentityRegistry reg = chan.identityRegistry;
                    reg.getClass();

                    for (Object target1 : targets) {
                        Set set = (Set) reg.registered;
                        if (set.contains(target1)) {
                            chan.enterIdle();
                            return;
                        }
                    }
                }
                return;

            case 19:

                ChannelOwner channelOwner = (ChannelOwner) target;
                ManagedChannelImpl channel = channelOwner.channel;
                // The idle timer is cancelled on every run; the delayed transport is shut down
                // only when idleEnabled is set.
                channel.idleTimer.cancel();
                if (channel.idleEnabled) {
                    channel.delayedTransport.shutdown();
                }
                return;

            case 20:

                ClientCall call = (ClientCall) target;
                call.call.cancel();
                return;

            case 21:

                ChannelRef channelRef = (ChannelRef) target;
                InternalSubchannel subchannel = channelRef.channel;
                subchannel.getClass();
                // The shutdown is handed to the subchannel's own executor as a CallbackTask of
                // kind 15 carrying shutdownStatus, instead of running on this thread.
                CallbackTask task = new CallbackTask(15, subchannel, ManagedChannelImpl.shutdownStatus);
                subchannel.executor.execute(task);
                return;

            case 22:
                RetryTask retryTask = (RetryTask) target;
                // pendingFuture is cleared before the backoff check, so no old future stays
                // recorded whether or not a retry follows.
                retryTask.pendingFuture = null;
                if (retryTask.backoff.shouldRetry()) {
                    retryTask.scheduleRetry();
                }
                return;

            case 23:
                ChannelHolder h = (ChannelHolder) target;
                ChannelController ctrl = (ChannelController) h.controller;
                ctrl.reconnect();
                return;

            case 24:
                SessionHolder managerThread = (SessionHolder) target;
                // The flush timer is stopped only while the session is not finished.
                if (!managerThread.finished) {
                    managerThread.flushTimer.stop();
                }
                return;

            case 25:
                SessionTask task2 = (SessionTask) target;
                SessionHolder manager = (SessionHolder) task2.owner.session;
                SessionRequest request = task2.request;
                SessionTag origin = SessionHolder.DEFAULT_TAG;
                manager.sendRequest(request);
                return;

            case 26:
                ChannelCloser closer1 = (ChannelCloser) target;
                closer1.flush();
                return;

            case 27:
                FrameWriter writer1 = (FrameWriter) target;
                ConnectionHandler handler1 = writer1.handler;
                // The three steps sit in separate try blocks, so a failed write still lets the
                // sink and socket close. Each failure reaches onError separately.
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if (writer1.sink != null) {
                        Buffer buffer = writer1.buffer;
                        // Only a non-empty buffer is written, and its full size is passed so all
                        // buffered bytes go out before the sink closes.
                        if (buffer.size > 0) {
                            writer1.sink.write(buffer.size, buffer);
                        }
                    }
                } catch (IOException e) {
                    handler1.onError(e);
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if (writer1.sink != null) {
                        writer1.sink.close();
                    }
                } catch (IOException e) {
                    handler1.onError(e);
                }
                try {
                    if (writer1.socket != null) {
                        writer1.socket.close();
                    }
                } catch (IOException e) {
                    handler1.onError(e);
                }
                return;

            case 28:

                WindowUpdate update = (WindowUpdate) target;
                long oldLimit = update.windowSize;
                // Math.max keeps the limit from shrinking: 5 becomes 10, but a value above
                // Long.MAX_VALUE / 2 doubles past the long range to a negative number, and the old
                // value is kept.
                long newMax = Math.max(2L * oldLimit, oldLimit);
                FlowControl channel1 = (FlowControl) update.flowControl;
                // The raise happens only if the window still equals update.windowSize; if it has
                // already changed, nothing is raised or logged.
                if (channel1.window.compareAndSet(oldLimit, newMax)) {
                    Logger log = FlowControl.logger;
                    java.util.logging.Level warning = java.util.logging.Level.WARNING;
                    Object[] args = {channel1.name, newMax};
                    log.log(warning, "Increased {0} to {1}", args);
                }
                return;

            default:

                ConnectionHandler heartbeatHandler = (ConnectionHandler) target;
                // The idle task is handed to the executor first; only then are the timeout and
                // idle timer changed.
                heartbeatHandler.executor.execute(heartbeatHandler.idleTask);
                ConnectionHandler heartbeat = (ConnectionHandler) target;
                // Under the lock, readTimeout becomes Integer.MAX_VALUE and the idle timer is
                // reset together for any other code that holds the same lock.
                synchronized (heartbeat.lock) {
                    heartbeat.readTimeout = Integer.MAX_VALUE;
                    heartbeat.resetIdleTimer();
                }
                ConnectionHandler idleHandler = (ConnectionHandler) target;
                idleHandler.getClass();
        }
    }
}
