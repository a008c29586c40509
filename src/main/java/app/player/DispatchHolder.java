/*
 * A single holder class that plays many unrelated roles, chosen by the int type its constructor
 * sets, with every role keeping its collaborators in the two untyped slots primary and secondary.
 * Each method casts those slots to the types it needs, so a method only works on a holder built by
 * the matching constructor; on any other holder the casts throw ClassCastException. The roles
 * include a cross-process file lock, a MediaCodec factory, an MPEG-TS program table parser, a
 * layout child search, action mode callbacks, a constraint set loader, ExoPlayer setup, and login
 * and error callbacks. Most methods read the slots without synchronization.
 */
package app.player;

import callbacks.PlaylistListener;

import constraints.ConstraintCollection;

import app.playback.IptvPlayer;

import codecs.CodecAdapter;
import codecs.CodecQueue;
import codecs.CodecAdapterFactory;
import codecs.Request;

import holder.DialogHolder;

import reactive.ResultObserver;

import cancellation.CancelListener;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.extractor.DefaultExtractorsFactory;

import logging.Logger;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import bounds.BoundFlags;
import recycler.BoundsCallback;

import extractor.BitReader;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.GetActivity;
import br.com.zalvinix.lite.activity.PlaylistActivity;
import br.com.zalvinix.lite.utils.Toasty;
import br.com.zalvinix.lite.utils.AppUtils;
import app.ui.DialogStyler;

import app.task.AppApiTask;

import app.dispatch.TaskDispatcher;

import app.delegate.CompositeDelegate;

import messaging.RpcExecutor;

import actions.CallbackWrapper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.S2_2;
import com.google.android.gms.internal.ads.p3_2;
import com.google.android.gms.internal.ads.q3_2;

import com.google.common.collect.ImmutableList;

import compat.CompatDelegate;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

import app.util.DateFlagReader;

import util.TimeAdjuster;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import collection.SimpleMap;

import app.render.PlayerFactory;

import source.SourceSupplier;
import source.SourceProvider;
import source.ExpiryListener;
import source.SourceBundle;
import source.SourceFactory;
import source.MainThread;
import common.Checks;

import ts.SectionReader;
import ts.TransportDemuxer;

public final class DispatchHolder implements CodecAdapterFactory, p3_2, ResultObserver, CancelListener, PlaylistListener, tasks.TaskContinuation, SourceProvider, SectionReader {

    public volatile static DispatchHolder cachedInstance;
    public static DispatchHolder lastInstance;

    /**
     * Role tag fixed by the constructor; toString switches on it (6, 15, 20), and the two-slot
     * constructors take it from the caller.
     */
    public final int type;
    /**
     * Meaning depends on type, for example a FileChannel for the lock role, a BoundsCallback for
     * the layout role, or the ExoPlayer for the player role.
     */
    public Object primary;
    /**
     * Partner of primary for the same role, for example the FileLock, the shared BoundFlags
     * scratch object, or the IptvPlayer wrapper.
     */
    public Object secondary;

    /**
     * Stores both objects exactly as given; the caller must pass a type whose methods expect these
     * slot types.
     */
    public DispatchHolder(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }






    /**
     * Builds the layout role (type 7) used by findChildView and tryFocusView; the single
     * BoundFlags instance is reused for every bounds test, so its flags start cleared at 0.
     */
    public DispatchHolder(BoundsCallback layoutManager) {
        this.type = 7;
        this.primary = layoutManager;
        BoundFlags boundsExtractor = new BoundFlags();
        boundsExtractor.flags = 0;
        this.secondary = boundsExtractor;
    }




    /**
     * Returns a type 10 holder with the channel in primary and the lock in secondary, which is the
     * layout releaseLock expects, or null when the lock cannot be taken, so callers must check for
     * null. channel.lock() blocks until the exclusive lock on the file in the app's files
     * directory is granted to this process.
     */
    public static DispatchHolder acquireCrossProcessLock(Context context) {
        FileChannel channel;
        FileLock lock;
        Throwable error;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            try {
                lock = channel.lock();
                // Only reached once the lock is held; ownership of both channel and lock passes to
                // the holder.
                return new DispatchHolder(10, channel, lock);
            } catch (IOException | Error | OverlappingFileLockException e) {
                error = e;
                lock = null;
            }
        } catch (IOException | Error | OverlappingFileLockException e) {
            error = e;
            channel = null;
            lock = null;
        }

        // Failure is logged and swallowed rather than rethrown, so the caller only sees the null
        // return.
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error);
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {
            }
        }
        // When the file opened but locking failed, the channel is still open here and is closed so
        // the file handle does not stay open.
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Runs before a login request: shows the progress dialog that onLoginResult later dismisses,
     * and if a session already exists it clears the cached lists and logs out so the new login
     * starts from empty state.
     */
    @Override
    public void onStart() {
        GetActivity activity;
        activity = (GetActivity) this.secondary;
        activity.progressDialog.show();
        if (activity.preferences.isLoggedIn()) {
            activity.database.clearCachedLists();
            activity.preferences.logout();
        }
    }

    /**
     * Opens and connects a connection, then returns only its input stream. A null or empty URL
     * fails with IOException before any URL parsing. The https check is case-sensitive, but an
     * HTTPS connection is also an HttpURLConnection, so either branch works for http and https
     * URLs; a URL with another scheme yields a connection that is not an HttpURLConnection, and
     * the cast throws ClassCastException.
     */
    public static InputStream openUrlStream(String url) throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException(DialogStyler.concat("Invalid URL: ", url));
        }
        URL u = new URL(url);

        if (url.startsWith("https://")) {
            HttpsURLConnection connection = (HttpsURLConnection) u.openConnection();
            connection.setDoInput(true);
            connection.connect();
            return connection.getInputStream();
        } else {
            HttpURLConnection connection = (HttpURLConnection) u.openConnection();
            connection.setDoInput(true);
            connection.connect();
            return connection.getInputStream();
        }
    }

    /**
     * Builds a new SourceBundle on every call, taking a fresh factory from the supplier in
     * primary. It combines that factory with the main-thread handler and the expiry listener of
     * the Request held in secondary.
     */
    @Override
    public Object createSource() {
        SourceFactory dataSourceFactory = (SourceFactory) ((SourceSupplier) this.primary).get();
        Handler eventHandler = MainThread.handler;
        // The main-thread handler must already be set before the first source is created.
        Checks.checkNotNull(eventHandler);
        Request request = (Request) this.secondary;
        ExpiryListener expiryListener = request.getExpiryListener();
        return new SourceBundle(dataSourceFactory, eventHandler, expiryListener);
    }

    /**
     * Reads one MPEG-TS program association table section and registers a section reader for each
     * program map PID it lists. A section is accepted only if its first byte (table_id) is 0 and
     * the top bit of the second byte (section_syntax_indicator) is set; anything else is ignored.
     */
    @Override
    public void parseTransportPacket(util.ByteReader packet) {
        if (packet.readUnsignedByte() != 0 || (packet.readUnsignedByte() & 128) == 0) {
            return;
        }
        // The six skipped bytes are the low section_length byte, transport_stream_id (2),
        // version/current_next (1), section_number (1) and last_section_number (1), which leaves
        // the packet at the first program entry.
        packet.skipBytes(6);
        // Each program entry is 4 bytes, and any remainder is ignored: 13 bytes left gives 3
        // entries.
        int programCount = packet.bytesLeft() / 4;
        for (int i = 0; i < programCount; i++) {
            BitReader bitParser = (BitReader) this.primary;
            // The entry is copied into the 4-byte buffer set up by the type 21 constructor and
            // read bit by bit from position 0, in the order 16-bit program_number, 3 reserved
            // bits, 13-bit PID.
            packet.readBytes(0, bitParser.data, 4);
            bitParser.setPosition(0);
            int programNumber = bitParser.readBits(16);
            bitParser.skipBits(3);
            // Program number 0 carries the network PID rather than a program map PID, so its 13
            // bits are skipped and no reader is added.
            if (programNumber == 0) {
                bitParser.skipBits(13);
            } else {
                int pid = bitParser.readBits(13);
                TransportDemuxer transportDemuxer = (TransportDemuxer) this.secondary;
                // A PID already in the demuxer's reader table is left alone, so repeated tables do
                // not add duplicate readers or count a PID twice in pendingReaders.
                if (transportDemuxer.readers.get(pid) == null) {
                    ts.SectionParser section = new ts.SectionParser(new programs.ProgramReader(transportDemuxer, pid));
                    transportDemuxer.readers.put(pid, section);
                    transportDemuxer.pendingReaders++;
                }
            }
        }
        TransportDemuxer transportDemuxer = (TransportDemuxer) this.secondary;
        // Unless the demuxer's mode is 2, the reader for PID 0 (where this table arrives) is
        // dropped after the first table has been handled.
        if (transportDemuxer.mode != 2) {
            transportDemuxer.readers.remove(0);
        }
    }

    @Override
    public void onTrackReady(TimeAdjuster trackGroups, extractor.OutputSink trackSelections, S2_2 loadControl) {
    }

    /**
     * Forwards the result unchanged to the observer in primary.
     */
    @Override
    public void onTrackLoadCompleted(Object result) {
        ((ResultObserver) this.primary).onTrackLoadCompleted(result);
    }

    /**
     * Forwards the placement subscription unchanged to the observer in primary.
     */
    @Override
    public void onPendingPlacement(disposables.Subscription placement) {
        ((ResultObserver) this.primary).onPendingPlacement(placement);
    }

    /**
     * Handles a failed URL load by logging the URL from primary with the error text. It then
     * completes the pending result in secondary with null, so the waiter gets a null value rather
     * than an exception.
     */
    @Override
    public void h(q3_2 error) {
        String errMsg = error.toString();
        String logMessage = "Failed to load URL: " + ((String) this.primary) + "\n" + errMsg;
        Logger.log(logMessage);
        ((results.PendingResult) this.secondary).complete(null);
    }

    /**
     * Appends a "key=value" entry to the list in primary; for a type 15 holder these entries are
     * what toString joins. Example: addParam(3, "size") adds "size=3".
     */
    public void addParam(Object value, String key) {
        String param = DateFlagReader.concat(key, "=", String.valueOf(value));
        ((ArrayList<String>) this.primary).add(param);
    }

    /**
     * Creates a named MediaCodec and wraps it in a CodecAdapter, using two threads from the
     * suppliers. The queue gets its thread from the supplier in secondary and the adapter its
     * thread from the one in primary. After the adapter exists, it is configured with the
     * request's format, surface and crypto.
     */
    @Override
    public CodecAdapter createCodec(Request request) throws IOException {
        String codecName = ((codecs.CodecInfo) request.codecInfo).name;
        CodecAdapter codec = null;
        MediaCodec mediaCodec = null;

        try {
            // The trace section covers only codec and adapter creation; configuration happens
            // after it ends.
            Trace.beginSection("createCodec:" + codecName);
            mediaCodec = MediaCodec.createByCodecName(codecName);
            CodecQueue queueManager = new CodecQueue(mediaCodec, (HandlerThread) ((codecs.ThreadSupplier) this.secondary).get());
            codec = new CodecAdapter(mediaCodec,
                    (HandlerThread) ((codecs.ThreadSupplier) this.primary).get(),
                    queueManager,
                    (DialogHolder) request.dialogHolder);
            Trace.endSection();

            Surface surface = (Surface) request.surface;
            codecs.CodecInfo config = (codecs.CodecInfo) request.codecInfo;
            int flags = 0;
            // With no output surface, a codec that supports detached surfaces on API 35 or later
            // is configured with flag 8, MediaCodec's detached-surface flag; every other case uses
            // 0.
            if (surface == null && config.detachedSurfaceSupported) {
                if (Util.SDK_INT >= 35) {
                    flags = 8;
                }
            }
            CodecAdapter.configure(codec, (MediaFormat) request.format, surface, (MediaCrypto) request.crypto, flags);
            return codec;
        } catch (Exception e) {
            // On failure, whichever object owns the codec is released: the raw MediaCodec if the
            // adapter was never built, otherwise the adapter, which holds it. The original
            // exception is then rethrown.
            if (codec == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                codec.release();
            }
            throw e;
        }
    }

    /**
     * Jumps the animator held in primary to its end state, then logs the cancelled operation from
     * secondary only when fragment logging is enabled at verbose level 2.
     */
    @Override
    public void cancelAnimation() {
        ((Animator) this.primary).end();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + ((SpecialEffectsController.Operation) this.secondary) + " has been canceled.");
        }
    }

    /**
     * Writes the downloaded content, AES-encrypted, to a file next to the target path, then starts
     * an AppApiTask for the item. Any Exception along the way is logged here and not rethrown, so
     * the caller gets no failure signal and the task is not started.
     */
    public void encryptToFile(String outputDir, okio.BufferedSource sourceStream, model.DownloadItem item) {
        try {
            System.currentTimeMillis();
            // The target name is the item name run through AppUtils.toFileName with the item's
            // container appended directly.
            String fileName = AppUtils.toFileName(item.name) + item.container;
            File file = new File(outputDir.concat(fileName));
            String absPath = file.getAbsolutePath();

            // Strip the extension from the target path
            int dotIndex = absPath.lastIndexOf('.');
            // Example: "/dl/Show.part.mp4" becomes "/dl/Show.part". A dot at index 0, or no dot at
            // all, leaves the path unchanged.
            String name = dotIndex > 0 ? absPath.substring(0, dotIndex) : absPath;
            File outFile = new File(name);

            // tempName keeps whatever part of the stripped file name is not the sanitized item
            // name; the output file is later named tempName plus container in the same directory.
            item.tempName = outFile.getName().replace(AppUtils.toFileName(item.name), "");

            // CTR mode is a stream mode, so ciphertext length equals plaintext length and no
            // padding is added. The key and IV are fixed 16-byte strings, which makes this
            // AES-128, and decryption must use the same key, IV and mode.
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            byte[] keyBytes = "AES_KEY_16_BYTES".getBytes();
            byte[] ivBytes = "nstencryptiv1234".getBytes();

            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);

            InputStream contentStream = sourceStream.inputStream();

            try {
                // Resources close in reverse order: the cipher stream is closed first and finishes
                // its output into the buffered file stream, which is then flushed and closed.
                try (OutputStream fileOut = new BufferedOutputStream(new FileOutputStream(new File(outFile.getParent(), item.tempName + item.container)));
                     OutputStream cipherOut = new CipherOutputStream(fileOut, cipher)) {

                    byte[] buffer = new byte[2048];
                    int bytesRead;
                    while ((bytesRead = contentStream.read(buffer)) != -1) {
                        cipherOut.write(buffer, 0, bytesRead);
                    }
                }
            } catch (Throwable e) {
                // The source stream is closed on the error path too; a failure while closing is
                // attached to the original error as suppressed instead of replacing it.
                try {
                    contentStream.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
                throw e;
            }

            // On success the source stream is closed here, only after the encrypted file is
            // complete.
            contentStream.close();

            // The API task runs only after the encrypted file has been fully written and closed.
            AppApiTask apiTask = new AppApiTask(this, item, item.tempName);
            apiTask.execute();

        } catch (Exception e) {
            Log.e("DispatchHolder", "Error encrypting download", e);
        }
    }

    /**
     * Walks children from startIndex toward count, excluding count, and tests each one's bounds
     * against the parent's. Example: startIndex 5 and count 0 visit 5, 4, 3, 2, 1; equal values
     * visit nothing and return null. A child matching startFlag is returned at once. A child
     * matching only endFlag is remembered, and a later match replaces an earlier one, so the last
     * such child is returned when no startFlag match occurs. A flag of 0 turns off that test.
     */
    public View findChildView(int startIndex, int count, int startFlag, int endFlag) {
        View matchingView = null;

        BoundsCallback helper = (BoundsCallback) this.primary;
        int boundsStart = helper.getParentStart();
        int boundsEnd = helper.getParentEnd();
        int step = count > startIndex ? 1 : -1;

        for (int i = startIndex; i != count; i += step) {
            View child = helper.getChildAt(i);
            int childStart = helper.getChildStart(child);
            int childEnd = helper.getChildEnd(child);

            // The same scratch object from the layout role constructor is overwritten for every
            // child, so calls to this method and tryFocusView must not overlap.
            BoundFlags util = (BoundFlags) this.secondary;
            util.parentStart = boundsStart;
            util.parentEnd = boundsEnd;
            util.childStart = childStart;
            util.childEnd = childEnd;

            if (startFlag != 0) {
                util.flags = startFlag;
                if (util.matches()) {
                    return child;
                }
            }
            if (endFlag != 0) {
                util.flags = endFlag;
                if (util.matches()) {
                    matchingView = child;
                }
            }
        }
        return matchingView;
    }

    /**
     * Handles the login reply on the activity in secondary and does nothing if that activity is
     * already finishing. Status "1" means success, and a null status throws when compared. On
     * success an empty playlist list only shows the disabled-login message and keeps the user on
     * this screen.
     */
    @Override
    public void onLoginResult(String status, String message, ArrayList userPlaylists) {
        GetActivity activity = (GetActivity) this.secondary;
        if (activity.isFinishing()) {
            return;
        }

        activity.progressDialog.dismiss();

        if (status.equals("1")) {
            if (userPlaylists.isEmpty()) {
                Toast.makeText(activity, activity.getString(R.string.disabledlogin), Toast.LENGTH_SHORT).show();
                return;
            }

            // Order matters: the categories and login data are stored before PlaylistActivity
            // starts, so the next screen reads the new state. The activity is then finished so
            // back does not return to the login screen.
            activity.database.saveCategories(userPlaylists);
            Toast.makeText(activity, "Login efetuado com sucesso.", Toast.LENGTH_SHORT).show();
            activity.preferences.setLoginType("playlist");
            activity.preferences.setPlaylistUrl((String) this.primary);

            Intent playlistIntent = new Intent(activity, PlaylistActivity.class);
            playlistIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(playlistIntent);
            activity.finish();
        } else {
            // Any status other than "1" shows the server-supplied message.
            Toasty.makeText(activity, true, message, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Passes the error to the dispatcher's error consumer first, then always forwards an error to
     * the observer in primary. If the consumer itself throws, its error goes to d_2.g, and the
     * observer receives a CompositeError holding both the original and the handler's error.
     */
    @Override
    public void onError(Throwable throwable) {
        Throwable processedError;

        try {
            observers.CallbackSet errorHandler = (observers.CallbackSet) this.secondary;
            ((TaskDispatcher) errorHandler.errorConsumer).accept(throwable);
            processedError = throwable;
        } catch (Throwable handlerError) {
            com.bumptech.glide.d_2.g(handlerError);
            processedError = new errors.CompositeError(throwable, handlerError);
        }

        ((ResultObserver) this.primary).onError(processedError);
    }

    /**
     * Passes a failed result, or a successful one whose bundle is null or lacks the key checked
     * below, back unchanged. Only a matching reply triggers sending the bundle in secondary
     * through the RpcClient, with the reply continued on RpcExecutor.
     */
    @Override
    public Object handlePushMessage(tasks.TaskResult pushMessage) {
        messaging.RpcClient client = (messaging.RpcClient) this.primary;
        // getClass() is a null check here: a null client throws NullPointerException before the
        // result is inspected.
        client.getClass();

        if (!pushMessage.isSuccessful()) {
            return pushMessage;
        }

        Bundle extras = (Bundle) pushMessage.getResult();
        if (extras == null || !extras.containsKey("google.messenger")) {
            return pushMessage;
        }

        return client.send((Bundle) this.secondary).continueWith(RpcExecutor.INSTANCE, messaging.RpcContinuation.INSTANCE);
    }

    /**
     * Tests one view's bounds against the parent bounds with a fixed flag set (24579) and returns
     * the BoundFlags result. It writes the same shared scratch object as findChildView.
     */
    public boolean tryFocusView(View view) {
        BoundsCallback helper = (BoundsCallback) this.primary;
        int boundsStart = helper.getParentStart();
        int boundsEnd = helper.getParentEnd();
        int viewStart = helper.getChildStart(view);
        int viewEnd = helper.getChildEnd(view);

        BoundFlags util = (BoundFlags) this.secondary;
        util.parentStart = boundsStart;
        util.parentEnd = boundsEnd;
        util.childStart = viewStart;
        util.childEnd = viewEnd;
        util.flags = 24579;

        return util.matches();
    }

    /**
     * Ends an action mode: the app's callback is told first through a wrapped mode. Then any
     * pending popup show is removed so the popup does not appear after the mode ends, and the
     * action mode view fades out. Finally the delegate's mode is cleared, insets are re-requested
     * and the delegate state is refreshed.
     */
    public void finishActionMode(actionmode.ActionModeCompat mode) {
        CallbackWrapper wrapper = (CallbackWrapper) this.primary;
        actionmode.ActionModeAdapter wrappedMode = wrapper.wrap(mode);

        ((ActionMode.Callback) wrapper.callback).onDestroyActionMode(wrappedMode);

        CompatDelegate appCompatDelegate = (CompatDelegate) this.secondary;

        if (appCompatDelegate.actionModePopup != null) {
            appCompatDelegate.window.getDecorView().removeCallbacks(appCompatDelegate.showPopupRunnable);
        }

        if (appCompatDelegate.actionModeView != null) {
            ViewPropertyAnimatorCompat previousAnim = appCompatDelegate.fadeAnimation;
            // A fade still running is cancelled before the new fade-to-transparent starts, so two
            // animations never drive the same view's alpha; the new animation is saved so a later
            // call can cancel it.
            if (previousAnim != null) {
                previousAnim.cancel();
            }

            ViewPropertyAnimatorCompat newAnim = ViewCompat.animate(appCompatDelegate.actionModeView);
            newAnim.alpha(0.0f);
            appCompatDelegate.fadeAnimation = newAnim;

            appcompat.FadeListener listener = new appcompat.FadeListener(2, this);
            newAnim.setListener(listener);
        }

        appCompatDelegate.actionMode = null;

        ViewGroup content = appCompatDelegate.subDecor;
        ViewCompat.requestApplyInsets(content);

        appCompatDelegate.updateState();
    }

    /**
     * Re-requests window insets, then asks the app's callback to prepare the mode with the
     * framework-style wrappers. The wrapped menu is cached per menu in the wrapper's map, so
     * repeated prepares of one menu reuse the same wrapper object.
     */
    public boolean prepareActionMode(actionmode.ActionModeCompat mode, menus.MenuModel menu) {
        CompatDelegate appDelegate = (CompatDelegate) this.secondary;
        ViewGroup container = appDelegate.subDecor;
        ViewCompat.requestApplyInsets(container);

        CallbackWrapper wrapper = (CallbackWrapper) this.primary;
        actionmode.ActionModeAdapter wrappedMode = wrapper.wrap(mode);

        SimpleMap menuMap = (SimpleMap) wrapper.menus;
        Menu wrappedMenu = (Menu) menuMap.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new menus.WrappedMenu((Context) wrapper.context, menu);
            menuMap.put(menu, wrappedMenu);
        }

        return ((ActionMode.Callback) wrapper.callback).onPrepareActionMode(wrappedMode, wrappedMenu);
    }

                /**
                 * Formats by role: type 6 prints both edge insets, type 15 prints the secondary
                 * object's class name with the addParam entries, and type 20 prints nine strengths
                 * from the Variable in primary. Any other type falls back to Object.toString.
                 */
                @Override
                public String toString() {
                    switch (this.type) {
                        case 6 :
                            return "Bounds{lower=" + ((insets.EdgeInsets) this.primary) + " upper=" + ((insets.EdgeInsets) this.secondary) + "}";
                        case 15 :
                            // Example: entries "a=1" and "b=2" with a secondary of class Foo give
                            // "Foo{a=1, b=2}"; no entries give "Foo{}".
                            StringBuilder builder = new StringBuilder(100);
                            builder.append(this.secondary.getClass().getSimpleName()).append('{');
                            ArrayList list = (ArrayList) this.primary;
                            int listSize = list.size();
                            for (int i = 0; i < listSize; i++) {
                                builder.append((String) list.get(i));
                                if (i < listSize - 1) {
                                    builder.append(", ");
                                }
                            }
                            return builder.append('}').toString();
                        case 20 :
                            String str = "[ ";
                            // When primary is null the strengths are skipped, giving "[ ] null".
                            if (((solver.Variable) this.primary) != null) {
                                for (int i = 0; i < 9; i++) {
                                    str = solver.Strings.builderOf(str).append(((solver.Variable) this.primary).strengths[i]).append(" ").toString();
                                }
                            }
                            return str + "] " + ((solver.Variable) this.primary);
                        default :
                            return super.toString();
                    }
                }

    /**
     * Reads attributes from the parser's current element and stops at the first one named "id".
     * For that one it parses the following constraint elements and stores the result in the
     * SparseArray in secondary under the resolved id, then returns. So at most one set is stored
     * per call, and none if there is no id attribute.
     */
    public void loadConstraintSet(Context context, XmlResourceParser parser) {
        ConstraintCollection constraintSet = new ConstraintCollection();
        // Despite its name this holds the attribute count of the current element, not a nesting
        // depth.
        int depth = parser.getAttributeCount();
        for (int i = 0; i < depth; i++) {
            String attrName = parser.getAttributeName(i);
            String attrValue = parser.getAttributeValue(i);

            if (attrName == null || attrValue == null || !"id".equals(attrName)) {
                continue;
            }

            int resId = -1;
            // A value with a slash is resolved as a resource name from the text after the first
            // slash, for example "@+id/main" looks up "main" in this package's id resources.
            if (attrValue.contains("/")) {
                resId = context.getResources().getIdentifier(
                        attrValue.substring(attrValue.indexOf('/') + 1), "id", context.getPackageName());
            }

            if (resId != -1 || attrValue.length() <= 1) {
                if (resId == -1) {
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            } else {
                // Without a slash and with more than one character, the text after the first
                // character must be a decimal number, for example "x42" gives 42; non-numeric text
                // throws NumberFormatException. A value of one character or less without a slash
                // logs an error and keeps -1.
                resId = Integer.parseInt(attrValue.substring(1));
            }

            try {
                constraints.ConstraintEntry currentConstraint = null;
                int eventType = parser.getEventType();

                // Parsing starts from the parser's current event and runs until the closing
                // constraintset tag or the end of the document.
                parse:
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            parser.getName();
                            break;

                        case XmlPullParser.START_TAG:
                            String tag = parser.getName();
                            switch (tag) {
                                case "Constraint":
                                    // Each of these four start tags replaces the current entry
                                    // with a new one. ConstraintOverride passes true as the third
                                    // argument, a Guideline is flagged as such, and a Barrier gets
                                    // helperType 1.
                                    currentConstraint = ConstraintCollection.fromAttributes(context, Xml.asAttributeSet(parser), false);
                                    break;
                                case "ConstraintOverride":
                                    currentConstraint = ConstraintCollection.fromAttributes(context, Xml.asAttributeSet(parser), true);
                                    break;
                                case "Guideline":
                                    currentConstraint = ConstraintCollection.fromAttributes(context, Xml.asAttributeSet(parser), false);
                                    currentConstraint.layout.isGuideline = true;
                                    break;
                                case "Barrier":
                                    currentConstraint = ConstraintCollection.fromAttributes(context, Xml.asAttributeSet(parser), false);
                                    currentConstraint.layout.helperType = 1;
                                    break;
                                case "PropertySet":
                                    // Child elements fill a section of the open entry, so they
                                    // must appear inside one; otherwise parsing stops with a
                                    // RuntimeException that includes the line number.
                                    if (currentConstraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    currentConstraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                    break;
                                case "Transform":
                                    if (currentConstraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    currentConstraint.transform.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                    break;
                                case "Layout":
                                    if (currentConstraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    currentConstraint.layout.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                    break;
                                case "Motion":
                                    if (currentConstraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    currentConstraint.motion.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                    break;
                                case "CustomAttribute":
                                case "CustomMethod":
                                    if (currentConstraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    constraints.CustomAttributeReader.parse(context, parser, currentConstraint.customAttributes);
                                    break;
                                default:
                                    break;
                            }
                            break;

                        case XmlPullParser.END_TAG:
                            // End tags are lowercased with the root locale, so matching them is
                            // case-insensitive while start tags are matched exactly.
                            String endTag = parser.getName().toLowerCase(Locale.ROOT);
                            switch (endTag) {
                                case "constraintset":
                                    break parse;
                                case "constraint":
                                case "constraintoverride":
                                case "guideline":
                                    // Closing an entry stores it by its view id, replacing any
                                    // earlier entry with the same id, and clears it so stray child
                                    // tags are caught.
                                    constraintSet.constraints.put(currentConstraint.viewId, currentConstraint);
                                    currentConstraint = null;
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                    eventType = parser.next();
                }
            } catch (XmlPullParserException e) {
                // Parse errors are logged, and the set built so far is still stored below.
                Log.e("ConstraintSet", "Error parsing XML resource", e);
            } catch (IOException e) {
                Log.e("ConstraintSet", "Error parsing XML resource", e);
            }
            ((SparseArray) this.secondary).put(resId, constraintSet);
            return;
        }
    }

    /**
     * Releases the lock before closing its channel, using the layout made by
     * acquireCrossProcessLock. Errors are logged and not rethrown.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Snapshots both maps under each map's own lock, as synchronized maps require during copying,
     * then walks the copies without holding any lock. When force is false, entries whose Boolean
     * value is false are skipped.
     */
    public void notifyListeners(boolean force, Status status) {
        HashMap primaryMapCopy;
        HashMap secondaryMapCopy;

        Map primaryMap = (Map) this.primary;
        synchronized (primaryMap) {
            primaryMapCopy = new HashMap(primaryMap);
        }

        Map secondaryMap = (Map) this.secondary;
        synchronized (secondaryMap) {
            secondaryMapCopy = new HashMap(secondaryMap);
        }

        Iterator primaryIterator = primaryMapCopy.entrySet().iterator();
        while (primaryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) primaryIterator.next();
            if (!force && !((Boolean) entry.getValue()).booleanValue()) {
                continue;
            }
            entry.getKey().getClass();
            throw new ClassCastException();
        }

        Iterator secondaryIterator = secondaryMapCopy.entrySet().iterator();
        while (secondaryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) secondaryIterator.next();
            if (!force && !((Boolean) entry.getValue()).booleanValue()) {
                continue;
            }
            // Each selected task source in the second map is failed with an ApiFailure carrying
            // the given status.
            apierrors.ApiFailure apiException = new apierrors.ApiFailure(status);
            ((tasks.TaskSource) entry.getKey()).setException(apiException);
        }
    }

    public DispatchHolder(int type, boolean configFlag) {
        this.type = type;

    }
    /**
     * The first object argument is stored in secondary and the second in primary; the boolean only
     * selects this overload and is not stored.
     */
    public DispatchHolder(int type, Object primary, Object secondary, boolean trackFlag) {
        this.type = type;
        this.secondary = primary;
        this.primary = secondary;
    }

    /**
     * Type 15 record: the object is used only for its class name in toString, and primary starts
     * as an empty list that addParam fills.
     */
    public DispatchHolder(Object trackWindow) {
        this.type = 15;
        this.secondary = trackWindow;
        this.primary = new ArrayList();
    }

    /**
     * Type 20 keeps the cache in secondary and leaves primary null, which toString handles.
     */
    public DispatchHolder(solver.SolverCache paint) {
        this.type = 20;
        this.secondary = paint;
    }

    /**
     * Type 0 builds the shared ExoPlayer in primary and its IptvPlayer wrapper in secondary, and
     * throws IllegalStateException if no player is held at the end.
     */
    public DispatchHolder(Context context) {
        this.type = 0;
        Context appContext = context.getApplicationContext();
        new CompositeDelegate(appContext);
        SharedPreferences prefs = appContext.getSharedPreferences("androidx.multidex_sp_helper", 0);
        prefs.edit();

        ExoPlayer playerHolder = null;
        try {
            DefaultExtractorsFactory trackSelectionFactory = PlayerFactory.createExtractorFactory();
            // Hardware decoding is read from the multidex preferences file opened above and
            // defaults to on when unset.
            boolean hardwareDecoding = prefs.getBoolean("hardware_decoding", true);
            DefaultRenderersFactory factory = PlayerFactory.createRendererFactory(appContext, hardwareDecoding);
            DefaultTrackSelector selector = PlayerFactory.createTrackChooser(appContext);

            // Buffering keeps 10 to 15 seconds of media, starts playback after 3 seconds are
            // buffered, and resumes after a rebuffer once 5 seconds are buffered.
            int minBufferMs = 10000;
            int maxBufferMs = 15000;
            int bufferForPlaybackMs = 3000;
            int bufferForPlaybackAfterRebufferMs = 5000;

            // true lets the allocator trim its memory on reset; buffer memory is handed out in
            // 65536-byte segments.
            DefaultAllocator allocator = new DefaultAllocator(true, 65536);
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator)
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs).build();

            Context playerContext = appContext.getApplicationContext();
            DefaultBandwidthMeter manager = new DefaultBandwidthMeter.Builder(playerContext).build();
            ExoPlayer.Builder builder = new ExoPlayer.Builder(appContext, factory);
            builder.setTrackSelector(selector);
            builder.setLoadControl(loadControl);
            builder.setBandwidthMeter(manager);
            builder.setMediaSourceFactory(new DefaultMediaSourceFactory(appContext, trackSelectionFactory));

            playerHolder = builder.build();
            // The final true lets the player manage audio focus itself.
            playerHolder.setAudioAttributes(new AudioAttributes.Builder().setContentType(3).setFlags(0).setUsage(1).setAllowedCapturePolicy(1).setSpatializationBehavior(0).build(), true);
            // Pausing when audio becomes noisy, such as when headphones are unplugged, is turned
            // on except on TV devices.
            playerHolder.setHandleAudioBecomingNoisy(!AppUtils.isTvDevice(appContext));
        } catch (Exception e) {
            Log.e("ExoPlayerManager", "Error building ExoPlayer", e);
            playerHolder = null;
        }
        this.primary = playerHolder;

        if (this.secondary != null) {
            ((IptvPlayer) this.secondary).release();
        }

        ((ExoPlayer) this.primary).getClass();

        try {
            ExoPlayer player = (ExoPlayer) this.primary;
            session.SessionCallback factoryOptions = new session.SessionCallback(1);

            player.getClass();
            Bundle arguments = new Bundle();
            Bundle sharedOptions = new Bundle();

            Iterator mediaListItemFilter = ImmutableList.of().iterator();
            ImmutableList positiveRetryPolicy = ImmutableList.of();
            ImmutableList negativeRetryPolicy = positiveRetryPolicy;
            ImmutableList secondaryRetryPolicy = positiveRetryPolicy;

            DataSourceBitmapLoader videoRendererEventListener = new DataSourceBitmapLoader(appContext);
            app.iptv.IptvConnector iptvConnector = new app.iptv.IptvConnector(videoRendererEventListener);

            // The wrapper is built on the same player with three empty lists, a default callback
            // and empty bundles. If building it fails, the error is logged and secondary keeps its
            // previous value.
            IptvPlayer iptvPlayer = new IptvPlayer(
                appContext, player, positiveRetryPolicy, negativeRetryPolicy, secondaryRetryPolicy,
                factoryOptions, arguments, sharedOptions, iptvConnector);
            this.secondary = iptvPlayer;
        } catch (Exception e) {
            Log.e("ExoPlayerManager", "Error creating player wrapper", e);
        }

        if (this.primary == null) {
            throw new IllegalStateException("Failed to initialize ExoPlayer instances");
        }
    }

    /**
     * Type 18 pairs the given crypto info with a reusable pattern that starts at 0 encrypted and 0
     * skipped blocks.
     */
    public DispatchHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.type = 18;
        this.primary = cryptoInfo;
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }









    /**
     * Type 17 keeps its own immutable copy of the list, while the header size array is stored as
     * the same array object the caller passed.
     */
    public DispatchHolder(ImmutableList segmentCount, int[] headerSizes) {
        this.type = 17;
        this.primary = ImmutableList.copyOf(segmentCount);
        this.secondary = headerSizes;
    }

    /**
     * Type 14 gets two synchronized weak-key maps for notifyListeners, so entries disappear once
     * their keys are no longer referenced elsewhere. Every other type gets two AtomicLong counters
     * starting at 0.
     */
    public DispatchHolder(int type) {
        this.type = type;
        switch (type) {
            case 14:
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                break;
            default:
                this.primary = new AtomicLong();
                this.secondary = new AtomicLong();
        }
    }

    /**
     * Type 21 pairs the demuxer with a 4-byte bit buffer that parseTransportPacket refills for
     * each 4-byte program entry.
     */
    public DispatchHolder(TransportDemuxer demuxer) {
        this.type = 21;
        this.secondary = demuxer;
        this.primary = new BitReader(new byte[4], 4, 4, (byte) 0);
    }
}
