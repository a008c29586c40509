/*
 * Runs one of many small deferred actions, picked by the integer kind given at construction,
 * against an untyped target and argument that each branch casts to the types it needs. Most
 * branches forward to a single method. Kind 9 is the large one: it parses one RTSP message. A
 * response is matched by CSeq to a pending request and drives the client's state, authentication,
 * redirects, keep-alive scheduling and playback start. A request from the server is answered with
 * 405. Kinds 19 and 23 to 28 delegate to private helpers that read the same two fields.
 */
package app.tasks;

import app.playback.BinderRef;
import app.playback.BinderWrapper;
import app.playback.ControllerInfo;
import app.playback.LegacyStub;
import app.playback.PlaybackController;
import app.playback.ServiceHolder;
import app.playback.SessionCallback;
import app.playback.SessionHandle;
import app.playback.SessionResult;

import app.mediasession.DialogHolder;
import app.mediasession.SessionWrapper;

import app.ui.components.EpgCallback;

import app.rtsp.Headers;
import app.rtsp.KeepAliveMonitor;
import app.rtsp.MessageUtil;
import app.rtsp.OutputTask;
import app.rtsp.Request;
import app.rtsp.RtpInfoParser;
import app.rtsp.SdpParser;
import app.rtsp.SessionHeader;
import app.rtsp.SessionListener;
import app.rtsp.StreamClient;
import app.rtsp.TimeRange;
import app.rtsp.TransportError;

import app.media.ContentReceiver;
import app.media.PeriodKey;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import androidx.media3.ui.PlayerView;

import br.com.zalvinix.lite.utils.ShareMenuWrapper;
import br.com.zalvinix.lite.utils.Toasty;

import app.core.Client;
import app.core.Gate;
import app.core.PlayerHolder;
import app.core.PlayerRef;

import app.delegate.Delegate;

import app.dispatch.ActiveExperimentSetter;

import app.iptv.CategoryEntry;
import app.iptv.CategoryHolder;
import app.rtsp.IptvStore;
import app.iptv.PurchaseClickListener;

import app.abt.ExperimentException;
import app.abt.ExperimentRecord;
import app.analytics.ConstantRunnable;
import app.analytics.Event;
import app.analytics.EventDispatcher;
import app.async.TaskCallback;
import base.BaseActivity;
import app.base.ScopedLock;
import app.callbacks.EventRunnable;
import app.collect.ArrayFrozenList;
import app.collect.FrozenList;
import app.collect.FrozenListBuilder;
import app.collect.FrozenMap;
import app.collect.FrozenMultimap;
import app.concurrent.CancelableTask;
import app.concurrent.PendingResult;
import app.concurrent.SettableTask;
import app.content.ContentUpdate;
import app.errors.Failures;
import app.experiments.ExperimentInfo;
import app.fonts.FontCallback;
import app.future.ResultHolder;
import app.future.SettableResult;
import app.listeners.ListenerNotifier;
import app.logging.DebugLog;
import app.messages.Envelope;
import app.messaging.IntentHandler;
import app.messaging.TokenSource;
import app.observers.ChangeListener;
import app.registry.ListenerRegistry;
import app.render.PlayerBinding;
import app.render.PlayerFactory;
import app.request.RequestTask;
import common.Checks;
import logging.Logger;
import app.util.Platform;
import app.util.ValueCallback;
import app.video.TextureHolder;
import app.work.ExecutorHolder;
import app.work.LoadTask;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;

import app.common.ParseError;
import app.common.PlayerListener;
import app.common.StorageCallback;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Selects the branch in run; values 0 to 28 have their own cases, and any other value falls to
     * the listener notification in the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match what the chosen branch casts it to, or
     * run throws ClassCastException.
     */
    public final Object target;
    /**
     * Payload for the action, such as a Uri, a bitmap, a callback or a list of RTSP message lines,
     * cast per branch like target.
     */
    public final Object argument;

    public MultiTaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Points every registered player at a Surface built from the new SurfaceTexture, then releases
     * the previous texture and surface. The players are switched before the old objects are
     * released, so none keeps drawing to a released surface. Iterating the CopyOnWriteArrayList
     * walks a snapshot, so listeners added or removed meanwhile do not disturb the loop. On the
     * first call both old values are null and nothing is released.
     */
    private void replaceSurface() {
        TextureHolder holder = (TextureHolder) target;
        SurfaceTexture oldTexture = holder.surfaceTexture;
        Surface oldSurface = holder.surface;
        Surface newSurface = new Surface((SurfaceTexture) argument);
        holder.surfaceTexture = (SurfaceTexture) argument;
        holder.surface = newSurface;
        Iterator<PlayerRef> listeners = ((CopyOnWriteArrayList<PlayerRef>) holder.listeners).iterator();
        while (listeners.hasNext()) {
            PlayerRef ref = listeners.next();
            ref.player.setVideoSurface(newSurface);
        }
        if (oldTexture != null) {
            oldTexture.release();
        }
        if (oldSurface != null) {
            oldSurface.release();
        }
    }

    private void handleIntent() {
        ((IntentHandler) target).handle((Intent) argument);
    }

    /**
     * Passes the messaging token, or any exception thrown while getting it, to the callback, so
     * the caller always gets exactly one of onSuccess or onError.
     */
    private void fetchToken() {
        TaskCallback source = (TaskCallback) argument;
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        try {
            source.onSuccess(messaging.a());
        } catch (Exception error) {
            source.onError(error);
        }
    }

    /**
     * Same success-or-error hand-off as fetchToken, with the value from the TokenSource.
     */
    private void completeWithResult() {
        TaskCallback callback = (TaskCallback) argument;
        TokenSource source = (TokenSource) target;
        try {
            callback.onSuccess(source.fetch());
        } catch (Exception error) {
            callback.onError(error);
        }
    }

    private void applyState() {
        PurchaseClickListener listener = (PurchaseClickListener) argument;
        ExecutorHolder holder = (ExecutorHolder) target;
        holder.apply(listener, false);
    }

    /**
     * Cancels the task with interruption allowed, but only while the load's result is still a
     * PendingResult; once a real result is stored, nothing happens.
     */
    private void cancelIfRunning() {
        LoadTask task = (LoadTask) target;
        CancelableTask cancelable = (SettableTask) argument;
        if (task.state.result instanceof PendingResult) {
            cancelable.cancel(true);
        }
    }

    /**
     * Runs the action and releases the lock in finally, so the lock is freed even when the
     * runnable throws. The getClass call fails fast on a null lock before the runnable runs.
     */
    private void runAndUnlock() {
        Runnable runnable = (Runnable) argument;
        ScopedLock lock = (ScopedLock) target;
        lock.getClass();
        try {
            runnable.run();
        } finally {
            lock.release();
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Looks up the RequestTask stored under the item's key in the delegate's item map
                // and enables it. A key with no entry makes get return null, and setEnabled then
                // throws.
                Delegate delegate = ((AppState) target).delegate;
                KeyedItem item = (KeyedItem) argument;
                ((RequestTask) ((ItemSource) delegate.delegate).items.map.get(item.key)).setEnabled(true);
                break;
            }
            case 1: {
                RequestTask task = (RequestTask) target;
                Uri uri = (Uri) argument;
                // The retry flag is cleared before start, so a retry scheduled inside start is not
                // wiped out afterwards.
                task.retryPending = false;
                task.start(uri);
                break;
            }
            case 2: {
                PlaybackController controller = (PlaybackController) target;
                // Samples readiness on whatever thread runs this and hands it to the settable
                // result, so a waiter elsewhere gets the value.
                Boolean ready = controller.isReady();
                ((SettableResult) argument).set(ready);
                break;
            }
            case 3: {
                PlaybackController controller = (PlaybackController) target;
                // Null check on the controller before its runnable is run; instances for this kind
                // come from the three-argument constructor further down.
                controller.getClass();
                ((Runnable) argument).run();
                break;
            }
            case 4: {
                PlaybackController controller = (PlaybackController) target;
                ServiceHolder serviceHolder = controller.serviceHolder;
                SessionHandle session = (SessionHandle) argument;
                // The session and its listener are stored on the controller before the service
                // registration, so the controller already holds them if registration triggers
                // calls back. A RemoteException during registration is only logged, and the
                // session is still activated.
                controller.session = session;
                SessionCallback callback = new SessionCallback(controller, session);
                session.addListener(callback);
                controller.callback = callback;
                try {
                    // keeps the RemoteException handler below reachable for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    serviceHolder.service.register(0, session);
                } catch (RemoteException error) {
                    Logger.error("MediaSessionImpl", "Exception in using media1 API", error);
                }
                DialogHolder dialogHolder = serviceHolder.sessionDispatcher;
                ((SessionWrapper) dialogHolder.wrapper).session.setActive(true);
                Iterator it = ((ArrayList) dialogHolder.pendingItems).iterator();
                if (it.hasNext()) {
                    throw Failures.unsupported(it);
                }
                // Token and playback state are copied only after the session is active.
                controller.sessionToken = session.getToken();
                controller.setState(session.getPlaybackState());
                break;
            }
            case 5: {
                ResultHolder holder = (ResultHolder) target;
                SessionResult result;
                try {
                    // keep the checked exception handlers below reachable for the compiler
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // Reads the stored session result. A cancelled command maps to result code 1
                    // and a failed or interrupted one to -1. In every case the result code and
                    // extras are sent to the ResultReceiver.
                    result = (SessionResult) holder.value;
                    Checks.checkNotNull(result, "SessionResult must not be null");
                } catch (CancellationException error) {
                    Logger.warn("MediaSessionLegacyStub", "Custom command cancelled", error);
                    result = new SessionResult(1);
                } catch (ExecutionException | InterruptedException error) {
                    Logger.warn("MediaSessionLegacyStub", "Custom command failed", error);
                    result = new SessionResult(-1);
                }
                ((ResultReceiver) argument).send(result.resultCode, result.extras);
                break;
            }
            case 6: {
                LegacyStub stub = (LegacyStub) target;
                // Finds the controller registered for the argument's binder and removes it. An
                // unknown binder makes find return null and changes nothing.
                ControllerInfo controllerInfo = stub.dispatcher.find(((BinderWrapper) (BinderRef) argument).binder);
                if (controllerInfo != null) {
                    stub.dispatcher.remove(controllerInfo);
                }
                break;
            }
            case 7: {
                ((LegacyStub) target).dispatcher.add((ControllerInfo) argument);
                break;
            }
            case 8: {
                ((PlayerView) target).setDefaultArtwork(new BitmapDrawable(((PlayerView) target).getResources(), (Bitmap) argument));
                break;
            }
            case 9: {
                // handles one RTSP message: either a response to a pending request or a request from the server
                IptvStore iptvStore = (IptvStore) target;
                FrozenList lines = (FrozenList) argument;
                // Null check on the client before any parsing, so a missing client fails before
                // anything is sent.
                StreamClient client = (StreamClient) iptvStore.target;
                client.getClass();
                // The first line decides the direction. If it matches the status-line pattern it
                // is a response to one of our requests; otherwise it must match the request-line
                // pattern below.
                boolean isResponse = MessageUtil.STATUS_LINE.matcher((CharSequence) lines.get(0)).matches();
                Envelope sender = client.messageSender;
                if (isResponse) {
                    Matcher matcher = MessageUtil.STATUS_LINE.matcher((CharSequence) lines.get(0));
                    Checks.checkArgument(matcher.matches());
                    String statusText = matcher.group(1);
                    statusText.getClass();
                    int status = Integer.parseInt(statusText);
                    int indexOf = lines.indexOf("");
                    Checks.checkArgument(indexOf > 0);
                    Delegate headerBuilder = new Delegate(8);
                    headerBuilder.addLines(lines.subList(1, indexOf));
                    Headers headers = new Headers(headerBuilder);
                    // Body lines are joined back with the protocol line break; only the branch for
                    // method 2 uses the body, which is parsed as SDP.
                    String body = new EpgCallback(MessageUtil.LINE_BREAK, 8).join(lines.subList(indexOf + 1, lines.size()));
                    String cseqText = headers.value("CSeq");
                    cseqText.getClass();
                    int cseq = Integer.parseInt(cseqText);
                    SparseArray pendingRequests = client.pendingRequests;
                    // A CSeq with no pending request, for example a duplicate or late response, is
                    // silently dropped. The entry is removed only after a match, so each request
                    // is completed at most once.
                    Request request = (Request) pendingRequests.get(cseq);
                    if (request == null) {
                        break;
                    }
                    pendingRequests.remove(cseq);
                    SessionListener sessionListener = client.sessionListener;
                    int method = request.method;
                    // Parse errors and IllegalArgumentException raised inside this block are
                    // reported through dispatchError as a RequestFailure instead of escaping run.
                    try {
                        if (status != 200) {
                            if (status != 401) {
                                if (status != 461) {
                                    if (status == 301 || status == 302) {
                                        // On a redirect the state returns to 0 unless it is
                                        // already -1. The new location is split into a URI without
                                        // user info plus the user info itself, and a fresh method
                                        // 2 request asking for application/sdp is sent to the new
                                        // URI.
                                        if (!(client.state == -1)) {
                                            client.state = 0;
                                        }
                                        String location = headers.value("Location");
                                        if (location == null) {
                                            sessionListener.onSessionError("Redirection without new location.", null);
                                        } else {
                                            Uri parse = Uri.parse(location);
                                            client.uri = MessageUtil.removeUserInfo(parse);
                                            client.userInfo = MessageUtil.parseUserInfo(parse);
                                            Uri redirectUri = client.uri;
                                            String sessionId = client.sessionId;
                                            sender.getClass();
                                            sender.send(sender.buildRequest(2, sessionId, FrozenMap.create(1, new Object[]{"Accept", "application/sdp"}, null), redirectUri));
                                        }
                                    } else {
                                        // Any status other than 200, 301, 302, 401 and 461 fails
                                        // the request with the method name and status, for example
                                        // "<method> 404".
                                        StreamClient.dispatchError(client, new RequestFailure(MessageUtil.methodName(method) + " " + status));
                                    }
                                } else {
                                    // A 461 status becomes a TransportError only when it answers
                                    // method 10 and the request's Transport header did not contain
                                    // "TCP". Every other 461 is a plain RequestFailure. Callers
                                    // can tell the two apart by type.
                                    String message = MessageUtil.methodName(method) + " " + status;
                                    String transport = request.headers.value("Transport");
                                    transport.getClass();
                                    StreamClient.dispatchError(client, method != 10 || transport.contains("TCP") ? new RequestFailure(message) : new TransportError(message));
                                }
                            } else if (client.userInfo == null || client.receivedAuthChallenge) {
                                StreamClient.dispatchError(client, new RequestFailure(MessageUtil.methodName(method) + " " + status));
                            } else {
                                // The request is repeated with the chosen challenge. If no
                                // challenge has scheme 2, authInfo holds the last parsed one. The
                                // flag is set after the resend, so a later 401 for this client
                                // ends at the final branch above.
                                FrozenList challenges = headers.values.get(Headers.canonicalName("WWW-Authenticate"));
                                if (challenges.isEmpty()) {
                                    throw ParseError.malformed("Missing WWW-Authenticate header in a 401 response.", null);
                                }
                                // stops at the first challenge whose scheme is 2
                                for (int i = 0; i < challenges.size() && (client.authInfo = MessageUtil.parseAuthHeader((String) challenges.get(i))).scheme != 2; i++) {
                                }
                                sender.resend();
                                client.receivedAuthChallenge = true;
                            }
                        } else {
                            // For a 200 response the handling depends on the method of the matched
                            // request. Methods 1, 3, 7, 8, 9, 11 and 12 need nothing further, and
                            // any unlisted method throws IllegalStateException.
                            switch (method) {
                                case 1:
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    break;
                                case 2: {
                                    // The SDP body and headers are wrapped together and handed to
                                    // the store to parse the session description.
                                    iptvStore.parseSessionDescription(new CategoryEntry(3, headers, SdpParser.parse(body)));
                                    break;
                                }
                                case 4: {
                                    // The methods listed in the Public header are read first. When
                                    // a keep-alive monitor already exists, nothing is sent.
                                    // Otherwise a method 2 request is sent if the list is empty or
                                    // includes 2; a list without 2 ends the session with an error.
                                    FrozenList publicMethods = FrozenList.copyOf(MessageUtil.parsePublicHeader(headers.value("Public")));
                                    if (client.keepAliveMonitor != null) {
                                        break;
                                    } else {
                                        if (publicMethods.isEmpty() || publicMethods.contains(2)) {
                                            Uri describeUri = client.uri;
                                            String sessionId = client.sessionId;
                                            sender.getClass();
                                            sender.send(sender.buildRequest(2, sessionId, FrozenMap.create(1, new Object[]{"Accept", "application/sdp"}, null), describeUri));
                                            break;
                                        } else {
                                            sessionListener.onSessionError("DESCRIBE not supported.", null);
                                            break;
                                        }
                                    }
                                }
                                case 5: {
                                    iptvStore.completePreparation();
                                    break;
                                }
                                case 6: {
                                    String rangeText = headers.value("Range");
                                    // A missing Range header uses TimeRange.DEFAULT. Bad RTP-Info
                                    // is tolerated by treating it as an empty list, but a
                                    // malformed Range still reaches the outer ParseError handler.
                                    TimeRange range = rangeText == null ? TimeRange.DEFAULT : TimeRange.parse(rangeText);
                                    ArrayFrozenList rtpInfos;
                                    try {
                                        String rtpInfoText = headers.value("RTP-Info");
                                        rtpInfos = rtpInfoText == null ? ArrayFrozenList.EMPTY : RtpInfoParser.parse(client.uri, rtpInfoText);
                                    } catch (ParseError error) {
                                        rtpInfos = ArrayFrozenList.EMPTY;
                                    }
                                    FrozenList trackInfos = FrozenList.copyOf(rtpInfos);
                                    // This response is only valid after setup (state 1) or while
                                    // already playing (state 2); both end in state 2.
                                    Checks.checkState(client.state == 1 || client.state == 2);
                                    client.state = 2;
                                    // The keep-alive is created once per client and fires at half
                                    // the session timeout. A 60000 ms timeout gives 30000 ms. The
                                    // started flag keeps it from being posted twice.
                                    if (client.keepAliveMonitor == null) {
                                        long delayMs = client.sessionTimeoutMs / 2L;
                                        KeepAliveMonitor monitor = new KeepAliveMonitor(client, delayMs);
                                        client.keepAliveMonitor = monitor;
                                        if (!monitor.started) {
                                            monitor.started = true;
                                            monitor.handler.postDelayed(monitor, delayMs);
                                        }
                                    }
                                    // The pending seek is reset to Long.MIN_VALUE + 1 before
                                    // listeners learn that playback started. The start time is
                                    // given to the listener in milliseconds.
                                    client.pendingSeekUs = -9223372036854775807L;
                                    client.playbackListener.onPlaybackStarted(Platform.toMillis(range.startUs), trackInfos);
                                    break;
                                }
                                case 10: {
                                    // Both Session and Transport headers are mandatory; if either
                                    // is missing a ParseError is thrown, which the outer catch
                                    // turns into a RequestFailure.
                                    String sessionText = headers.value("Session");
                                    String transport = headers.value("Transport");
                                    if (sessionText != null) {
                                        if (transport != null) {
                                            SessionHeader sessionHeader = MessageUtil.parseSessionHeader(sessionText);
                                            // Setup is refused once the client is at state -1. On
                                            // success the session id and timeout are stored before
                                            // continueSetup, so the next step uses them.
                                            Checks.checkState(client.state != -1);
                                            client.state = 1;
                                            client.sessionId = sessionHeader.sessionId;
                                            client.sessionTimeoutMs = sessionHeader.timeoutMs;
                                            client.continueSetup();
                                            break;
                                        } else {
                                            throw ParseError.malformed("Missing mandatory session or transport header", null);
                                        }
                                    } else {
                                        throw ParseError.malformed("Missing mandatory session or transport header", null);
                                    }
                                }
                                default:
                                    throw new IllegalStateException();
                            }
                        }
                    } catch (ParseError | IllegalArgumentException error) {
                        StreamClient.dispatchError(client, new RequestFailure(error));
                    }
                } else {
                    // The method and URI are parsed only to validate the request line, and the
                    // results are discarded. An unknown method or malformed line throws here
                    // instead of being answered.
                    Matcher matcher = MessageUtil.REQUEST_LINE.matcher((CharSequence) lines.get(0));
                    Checks.checkArgument(matcher.matches());
                    String methodText = matcher.group(1);
                    methodText.getClass();
                    MessageUtil.parseMethod(methodText);
                    String uriText = matcher.group(2);
                    uriText.getClass();
                    Uri.parse(uriText);
                    int indexOf = lines.indexOf("");
                    Checks.checkArgument(indexOf > 0);
                    Delegate headerBuilder = new Delegate(8);
                    headerBuilder.addLines(lines.subList(1, indexOf));
                    Headers headers = new Headers(headerBuilder);
                    // The body is joined only to consume it; the answer never depends on it.
                    new EpgCallback(MessageUtil.LINE_BREAK, 8).join(lines.subList(indexOf + 1, lines.size()));
                    String cseqText = headers.value("CSeq");
                    cseqText.getClass();
                    int cseq = Integer.parseInt(cseqText);
                    // requests from the server are answered with 405 Method Not Allowed
                    StreamClient owner = (StreamClient) sender.payload;
                    // The reply carries the client's user agent, the server's CSeq and the current
                    // session id. The check below makes sure the CSeq header was set.
                    Envelope response = new Envelope(405, new Headers(new Delegate(owner.userAgent, cseq, owner.sessionId)), "");
                    Headers responseHeaders = (Headers) response.payload;
                    Checks.checkArgument(responseHeaders.value("CSeq") != null);
                    FrozenListBuilder builder = new FrozenListBuilder(4);
                    int code = response.code;
                    String reason;
                    // Maps the status code to its reason phrase for the status line. Here the code
                    // is always 405, and any code missing from the table throws
                    // IllegalArgumentException.
                    switch (code) {
                        case 200:
                            reason = "OK";
                            break;
                        case 301:
                            reason = "Move Permanently";
                            break;
                        case 302:
                            reason = "Move Temporarily";
                            break;
                        default:
                            switch (code) {
                                case 400:
                                    reason = "Bad Request";
                                    break;
                                case 401:
                                    reason = "Unauthorized";
                                    break;
                                case 404:
                                    reason = "Not Found";
                                    break;
                                case 405:
                                    reason = "Method Not Allowed";
                                    break;
                                default:
                                    switch (code) {
                                        case 454:
                                            reason = "Session Not Found";
                                            break;
                                        case 455:
                                            reason = "Method Not Valid In This State";
                                            break;
                                        case 456:
                                            reason = "Header Field Not Valid";
                                            break;
                                        case 457:
                                            reason = "Invalid Range";
                                            break;
                                        default:
                                            switch (code) {
                                                case 461:
                                                    reason = "Unsupported Transport";
                                                    break;
                                                default:
                                                    switch (code) {
                                                        case 500:
                                                            reason = "Internal Server Error";
                                                            break;
                                                        case 505:
                                                            reason = "RTSP Version Not Supported";
                                                            break;
                                                        default:
                                                            throw new IllegalArgumentException();
                                                    }
                                            }
                                    }
                            }
                    }
                    int sdkLevel = Platform.SDK_LEVEL;
                    Locale locale = Locale.US;
                    // The reply is a status line, one "Name: value" line per header value
                    // formatted with Locale.US, a blank line and the body, matching the layout
                    // parsed above.
                    builder.add("RTSP/1.0 " + code + " " + reason);
                    FrozenMultimap headerValues = responseHeaders.values;
                    Iterator iterator = headerValues.backingMap.keySet().iterate();
                    while (iterator.hasNext()) {
                        String name = (String) iterator.next();
                        FrozenList values = headerValues.get(name);
                        for (int i = 0; i < values.size(); i++) {
                            builder.add(String.format(locale, "%s: %s", name, values.get(i)));
                        }
                    }
                    builder.add("");
                    builder.add((String) response.body);
                    ArrayFrozenList responseLines = builder.build();
                    owner.messageChannel.send(responseLines);
                    // Keeps the sender's counter above every CSeq the server used. With code 5 and
                    // a server CSeq of 7, code becomes 8; with code 9 it stays 9.
                    sender.code = Math.max(sender.code, cseq + 1);
                }
                break;
            }
            case 10: {
                OutputTask task = (OutputTask) target;
                byte[] bytes = (byte[]) argument;
                task.getClass();
                try {
                    // A failed write is caught, so the runnable returns normally and the exception
                    // does not reach the executor.
                    task.output.write(bytes);
                    break;
                } catch (Exception error) {
                    if (!task.channel.closed) {
                        IptvStore store = task.channel.callback;
                    }
                    break;
                }
            }
            case 11: {
                FontCallback fontCallback = (FontCallback) target;
                Typeface typeface = (Typeface) argument;
                // Hands the loaded typeface to the font callback.
                fontCallback.deliverTypeface(typeface);
                break;
            }
            case 12: {
                ((ValueCallback) target).accept(argument);
                break;
            }
            case 13: {
                ((ContentReceiver) target).onContentUpdate((ContentUpdate) argument);
                break;
            }
            case 14: {
                CategoryHolder categoryHolder = (CategoryHolder) target;
                PlayerBinding binding = (PlayerBinding) categoryHolder.target;
                // Only null-checks the binding's renderer; a missing renderer throws here.
                binding.renderer.getClass();
                break;
            }
            case 15: {
                IptvStore store = (IptvStore) target;
                store.getClass();
                int sdkLevel = Platform.SDK_LEVEL;
                PlayerHolder player = ((PlayerRef) (PlayerFactory) store.target).player;
                // The storage callback is kept on the player and also wrapped in a Client, which
                // is posted to the player's handler as message 25.
                StorageCallback callback = player.storageCallback = (StorageCallback) argument;
                Client client = new Client(callback);
                player.handler.send(25, client);
                break;
            }
            case 16: {
                IptvStore store = (IptvStore) target;
                Gate gate = (Gate) argument;
                store.getClass();
                // waits until no other thread holds the gate's monitor
                synchronized (gate) {
                }
                PlayerFactory factory = (PlayerFactory) store.target;
                int sdkLevel = Platform.SDK_LEVEL;
                PlayerHolder player = ((PlayerRef) factory).player;
                EventDispatcher dispatcher = player.eventDispatcher;
                // The event is built for the dispatcher's current session period. The gate is
                // passed to the event runnable, and the pending listener is cleared after
                // dispatch.
                Event event = dispatcher.createEvent((PeriodKey) dispatcher.context.session);
                dispatcher.dispatch(event, 1020, new EventRunnable(event, gate, 12));
                player.pendingListener = null;
                break;
            }
            case 17: {
                IptvStore store = (IptvStore) target;
                store.getClass();
                int sdkLevel = Platform.SDK_LEVEL;
                PlayerHolder player = ((PlayerRef) (PlayerFactory) store.target).player;
                // The listener is stored before the event is dispatched, so it is already in place
                // if dispatch runs the event at once.
                player.pendingListener = (PlayerListener) argument;
                EventDispatcher dispatcher = player.eventDispatcher;
                dispatcher.dispatch(dispatcher.nextId(), 1017, new ConstantRunnable(21));
                break;
            }
            case 18: {
                ExperimentInfo experimentInfo = (ExperimentInfo) argument;
                ActiveExperimentSetter setter = (ActiveExperimentSetter) target;
                setter.getClass();
                try {
                    DebugLog.debug("Updating active experiment: " + experimentInfo.toString());
                    // Copies the experiment's name, variant, origin, timestamp (converted to a
                    // Date), ttl and source into a record and marks it active. An
                    // ExperimentException is only logged, so run still returns normally.
                    setter.store.setActive(new ExperimentRecord(experimentInfo.getName(), experimentInfo.getVariant(), experimentInfo.getOrigin(), new Date(experimentInfo.getTimestamp()), experimentInfo.getTtl(), experimentInfo.getSource()));
                    break;
                } catch (ExperimentException error) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + error.getMessage());
                    break;
                }
            }
            case 19: {
                replaceSurface();
                break;
            }
            case 20: {
                BaseActivity componentActivity = (BaseActivity) target;
                androidx.activity.D_2 backDispatcher = (androidx.activity.D_2) argument;
                int classMarker = androidx.activity.n_2.V;
                // Builds an observer from the argument and the activity and adds it to the
                // activity's lifecycle, so it follows the activity's lifecycle events.
                androidx.activity.h_2 observer = new androidx.activity.h_2(backDispatcher, componentActivity);
                componentActivity.getLifecycle().addObserver(observer);
                break;
            }
            case 21: {
                ShareMenuWrapper shareMenuWrapper = (ShareMenuWrapper) target;
                Object result = argument;
                shareMenuWrapper.getClass();
                // Null-checks the wrapper, then passes the result object through.
                shareMenuWrapper.onResult(result);
                break;
            }
            case 22: {
                // Shows the dialog over the given activity.
                Toasty.showDialog((Activity) target, (Dialog) argument);
                break;
            }
            case 23: {
                handleIntent();
                break;
            }
            case 24: {
                fetchToken();
                break;
            }
            case 25: {
                completeWithResult();
                break;
            }
            case 26: {
                applyState();
                break;
            }
            case 27: {
                cancelIfRunning();
                break;
            }
            case 28: {
                runAndUnlock();
                break;
            }
            default: {
                // Any kind not handled above notifies each registered listener with the source's
                // instance and the string argument, in registration order.
                ListenerNotifier notifier = (ListenerNotifier) target;
                String observerRegistry = (String) argument;
                ListenerRegistry source = notifier.source;
                Iterator<ChangeListener> it2 = source.getListeners().iterator();
                while (it2.hasNext()) {
                    it2.next().onChanged(source.getInstance(), observerRegistry);
                }
            }
        }
    }

    /**
     * Builds a kind 3 task that runs the runnable after null-checking the controller; the
     * ControllerInfo is not stored.
     */
    public MultiTaskRunnable(PlaybackController controller, ControllerInfo controllerInfo, Runnable runnable) {
        this.kind = 3;
        this.target = controller;
        this.argument = runnable;
    }

    /**
     * Same as the three-argument constructor with the order changed; the extra argument is not
     * stored.
     */
    public MultiTaskRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
