/*
 * Routes callbacks from many unrelated interfaces to one stored target object, which each method
 * casts to the type it needs; where one method serves several screens or providers, the int kind
 * picks the branch. Screen callbacks update search, sign-in, device list, trial, local-file and
 * speed-test activities. Other methods bridge WebView provider calls, time popup-menu hovers,
 * record connection state under a shared lock, filter analytics event names and expose a single
 * cue at time 0. The three Matroska methods keep block, cue and track progress in the parser's
 * fields between calls, so they depend on elements arriving in stream order. Constructors either
 * take kind and target directly or build the target themselves: an async main-looper Handler, a
 * memory-sized LRU cache or a preferences store.
 */
package br.com.zalvinix.lite.activity;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import menu.ActionMenuView;
import menu.Toolbar;
import androidx.work.impl.WorkDatabase;

import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.Toasty;

import com.google.android.gms.internal.ads.Ok;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * One instance serves one role: kind and target must match the methods that will be called,
 * because each method casts target without a type check and a mismatch fails with
 * ClassCastException at the first call.
 */
public final class CallbackDispatcher implements androidx.activity.result.ActivityResultCallback, callbacks.ServerListCallbacks,
        app.login.LoginListener, app.listener.StatusListener, webkitbridge.WebViewFactoryBridge, apiclient.ConnectionListener,
        menuwidget.HoverListener, menuview.MenuCallback, menuwidget.ItemClickListener, subtitle.TimedCues,
        analytics.AllowedNamesListener, provider.ValueProvider {
    /**
     * Set once at construction; only onStart, provide and onLoadFinished branch on it, the other
     * methods assume one fixed target type.
     */
    public final int kind;
    /**
     * Left null by the single-argument constructor, so the caller must assign it before any
     * callback arrives; every other constructor sets it.
     */
    public Object target;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStart() {
        // Kinds 2, 3 and 5 pick the search, sign-in and trial screens; every other kind is treated
        // as the device sign-in screen.
        switch (kind) {
            case 2:
                // Visibility 0 shows the spinner and 8 hides the loading container and the results
                // while the search runs.
                SearchActivity searchActivity = (SearchActivity) target;
                searchActivity.progressBar.setVisibility(0);
                searchActivity.loadingContainer.setVisibility(8);
                searchActivity.resultList.setVisibility(8);
                break;
            case 3:
                SignInActivity signInActivity = (SignInActivity) this.target;
                signInActivity.setLoadingState(false);
                signInActivity.progressDialog.show();
                break;
            case 5:
                ((TrialAccountActivity) target).progressDialog.show();
                break;
            default:
                SignInDeviceActivity signInDeviceActivity = (SignInDeviceActivity) target;
                // Only an empty device list swaps to the spinner; if devices are already loaded,
                // the views are left as they are.
                if (signInDeviceActivity.devices.isEmpty()) {
                    signInDeviceActivity.deviceList.setVisibility(8);
                    signInDeviceActivity.loadingProgress.setVisibility(0);
                    signInDeviceActivity.emptyView.setVisibility(8);
                    break;
                }
                break;
        }
    }

    @Override
    public Object provide() {
        // Kinds 27 and 28 build a new object on every call; any other kind delegates to the lazy
        // provider held as target.
        switch (kind) {
            case 27:
                {
                    Application application = (Application) ((appcontext.ContextHolder) target).application;
                    return new provider.ApplicationModule(application);
                }
            case 28:
                {
                    provider.ProviderKey key = provider.ProviderKeys.DEFAULT_KEY;
                    provider.ProviderChecks.requireValue(key);
                    return new provider.BoundProvider((ActivityBridge) target, key);
                }
            default:
                {
                    provider.LazyProvider lazyProvider = (provider.LazyProvider) target;
                    // A missing lazy provider is reported as IllegalStateException instead of
                    // failing on the call below.
                    if (lazyProvider == null) {
                        throw new IllegalStateException();
                    }
                    return lazyProvider.provide();
                }
        }
    }

    @Override
    public void postDelayedItem(menuview.MenuModel menu, menuview.MenuEntryImpl item) {
        menuview.CascadingPopup popup = (menuview.CascadingPopup) target;
        // Passing null removes every pending hover callback whatever its token, so an earlier
        // hover can no longer fire once a new one arrives.
        popup.hoverHandler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int size = showingMenus.size();
        // Linear search by identity for the popup entry showing this menu; i ends at -1 when no
        // entry matches.
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((menuview.PopupEntry) showingMenus.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        // A hover over a menu that is not in showingMenus posts nothing, though older callbacks
        // were already removed above.
        if (i == -1) {
            return;
        }
        int nextIndex = i + 1;
        // The entry after the match, or null when the matched menu is the last one shown, goes to
        // the runnable together with the item.
        menuview.PopupEntry nextEntry = nextIndex < showingMenus.size() ? (menuview.PopupEntry) showingMenus.get(nextIndex) : null;
        tasks.MultiRunnable runnable = new tasks.MultiRunnable(this, nextEntry, item, menu, 9, false);
        // Posted 200 ms ahead on the uptime clock with menu as token, so cancelPending(menu) can
        // withdraw it if it is called before the delay ends.
        popup.hoverHandler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The object returned by the provider factory is wrapped through BoundaryProxies.cast so
        // the caller receives it as the boundary interface type.
        return (WebViewProviderBoundaryInterface) boundary.BoundaryProxies.cast(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
    }

    @Override
    public void onLoadFinished(String str, ArrayList arrayList) {
        // Kind 2 is the search screen; every other kind falls to the device sign-in branch.
        switch (kind) {
            case 2:
                SearchActivity searchActivity = (SearchActivity) target;
                // Results arriving after the screen started finishing are dropped without touching
                // any view.
                if (searchActivity.isFinishing()) {
                    break;
                } else {
                    searchActivity.progressBar.setVisibility(8);
                    // A status of "1" marks success and anything else takes the error path; str
                    // must not be null because equals is called on it.
                    if (str.equals("1")) {
                        // Success with no items calls showLoading with TRUE and shows a toast from
                        // a string resource instead of building an adapter.
                        if (arrayList.isEmpty()) {
                            Boolean bool = Boolean.TRUE;
                            searchActivity.showLoading(bool);
                            Toasty.makeText(searchActivity, bool, searchActivity.getString(2131951777), 0);
                            break;
                        } else {
                            // A new adapter replaces any earlier one, and the click listener is
                            // built from the same result list the adapter shows.
                            app.adapters.CardAdapter cardAdapter = new app.adapters.CardAdapter(searchActivity, arrayList,
                                    new SearchResultClickListener(searchActivity, arrayList), (byte) 0);
                            searchActivity.resultList.setAdapter(cardAdapter);
                            searchActivity.showLoading(Boolean.FALSE);
                            break;
                        }
                    } else {
                        Boolean bool2 = Boolean.TRUE;
                        Toasty.makeText(searchActivity, bool2, searchActivity.getString(2131951782), 0);
                        searchActivity.showLoading(bool2);
                        break;
                    }
                }
            default:
                // Reached by every kind other than 2, which casts target to the device sign-in
                // screen.
                SignInDeviceActivity signInDeviceActivity = (SignInDeviceActivity) this.target;
                if (signInDeviceActivity.isFinishing()) {
                    break;
                } else {
                    if (str.equals("1")) {
                        if (arrayList.isEmpty()) {
                            signInDeviceActivity.showDeviceList();
                            break;
                        } else {
                            // Items are appended to the activity's own devices list, which the
                            // adapter then shares; onStart checks that same list to decide whether
                            // to show the spinner.
                            signInDeviceActivity.devices.addAll(arrayList);
                            app.adapters.MultiTypeAdapter multiTypeAdapter = new app.adapters.MultiTypeAdapter(signInDeviceActivity,
                                    signInDeviceActivity.devices, new ActivityCallback(signInDeviceActivity, 14));
                            signInDeviceActivity.deviceList.setAdapter(multiTypeAdapter);
                            // Focus is moved into the list only when AppUtils reports a TV device;
                            // on other devices focus stays where it was.
                            if (AppUtils.isTvDevice(signInDeviceActivity)) {
                                signInDeviceActivity.deviceList.requestFocus();
                            }
                            signInDeviceActivity.showDeviceList();
                            break;
                        }
                    } else {
                        Toasty.makeText(signInDeviceActivity, Boolean.TRUE, signInDeviceActivity.getString(2131951782), 0);
                        signInDeviceActivity.showDeviceList();
                        break;
                    }
                }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        apiclient.CompositeConnection client = (apiclient.CompositeConnection) target;
        // Both local variables hold the same lock, so the finally block releases exactly what was
        // taken here, even when notifyStateChanged throws.
        ReentrantLock reentrantLock = client.lock;
        ReentrantLock reentrantLock2 = client.lock;
        reentrantLock.lock();
        try {
            // A connect callback always records SUCCESS, while setResult stores whatever outcome
            // it is given.
            client.connectionResult = gmscommon.ConnectionOutcome.SUCCESS;
            apiclient.CompositeConnection.notifyStateChanged(client);
        } finally {
            reentrantLock2.unlock();
        }
    }

    @Override
    public String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public int checkPosition(long j) {
        // Works with getTimeAt, which exposes one time, 0, at index 0: a negative time returns
        // index 0 and any time at or after 0 returns -1; for example -5 gives 0 and 0 gives -1.
        if (j < 0) {
            return 0;
        }
        return -1;
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // Wrapped the same way as createWebView so the statics come back as the boundary interface
        // type.
        return (StaticsBoundaryInterface) boundary.BoundaryProxies.cast(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    @Override
    public boolean handleItemSelected(menuview.MenuModel menu, MenuItem item) {
        // e0 must be a CallbackDispatcher whose target is a Toolbar, because it is cast that way
        // below.
        menuwidget.ItemClickListener clickListener = ((ActionMenuView) target).e0;
        if (clickListener != null) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so entries added or removed
            // meanwhile don't affect the loop; it stops at the first entry whose a.o() returns
            // true, and the result is false when e0 is null or no entry returns true.
            for (androidx.fragment.app.D_2 menuProvider : (CopyOnWriteArrayList<androidx.fragment.app.D_2>) ((Toolbar) ((CallbackDispatcher) clickListener).target).l0.E) {
                if (menuProvider.a.o()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        LocalStorageActivity localStorageActivity = (LocalStorageActivity) target;
        // Only a live activity with a non-null result whose code is -1, the platform's RESULT_OK
        // value, proceeds; a cancelled pick does nothing.
        if (!localStorageActivity.isFinishing() && activityResult != null && activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                Uri data = intent.getData();
                String realPath = null;
                Cursor cursor = null;
                try {
                    // Queries all columns of the picked URI so the "_data" column can be read as a
                    // file path.
                    cursor = localStorageActivity.getContentResolver().query(data, null, null, null, null);
                    // When the resolver returns no cursor, the URI's own path is used as the file
                    // path.
                    if (cursor == null) {
                        realPath = data.getPath();
                    } else {
                        // The return of moveToFirst is not checked; if reading the column then
                        // throws, the catch leaves realPath null.
                        cursor.moveToFirst();
                        realPath = cursor.getString(cursor.getColumnIndex("_data"));
                    }
                } catch (Exception e) {
                    // the path stays null when the URI cannot be resolved
                } finally {
                    // The cursor is closed on every path, including when reading from it threw.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // With no path nothing is started; otherwise the player activity opens in local
                // mode with the path passed as its URL and a fixed name.
                if (realPath != null) {
                    Intent intent2 = new Intent(localStorageActivity, ExoPlayerActivity.class);
                    intent2.putExtra("player_type", "local");
                    intent2.putExtra("video_name", "video");
                    intent2.putExtra("video_url", realPath);
                    localStorageActivity.startActivity(intent2);
                }
            }
        }
    }

    /**
     * Removes only the callbacks posted with this menu as token, which is the token
     * postDelayedItem uses, so hovers queued for other menus stay pending.
     */
    @Override
    public void cancelPending(menuview.MenuModel menu, menuview.MenuEntryImpl item) {
        ((menuview.CascadingPopup) target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void removeItem(menuview.MenuModel menu) {
        ActivityBridge bridge = ((ActionMenuView) target).W;
        // Forwarded only when W is set; otherwise the call does nothing.
        if (bridge != null) {
            bridge.removeItem(menu);
        }
    }

    @Override
    public long getTimeAt(int index) {
        // Any index other than 0 makes the argument passed to Checks.requireArgument false; index
        // 0 returns time 0.
        common.Checks.requireArgument(index == 0);
        return 0L;
    }

    @Override
    public void setAllowedKeys(HashSet hashSet) {
        analytics.AnalyticsConnector connector = (analytics.AnalyticsConnector) target;
        ConcurrentHashMap concurrentHashMap = connector.listeners;
        // Runs only when a "fiam" entry exists with a non-null value and the set has names; a null
        // or empty set leaves the current allowed names untouched.
        if (concurrentHashMap.containsKey("fiam") && concurrentHashMap.get("fiam") != null && hashSet != null && !hashSet.isEmpty()) {
            HashSet allowedNames = ((analyticsevents.EventListenerState) connector.listeners.get("fiam")).allowedNames;
            // Cleared before filtering, so the accepted names replace the old set rather than
            // extending it.
            allowedNames.clear();
            HashSet accepted = new HashSet<>();
            nextName: for (String name : (HashSet<String>) hashSet) {
                // At most 50 names are accepted; the count uses the accepted set, so duplicates,
                // including names that map to the same result, don't use up slots.
                if (accepted.size() >= 50) {
                    break;
                }
                if (name == null || name.length() == 0) {
                    continue;
                }
                // First check: the name must start with a letter or code point 95, the underscore,
                // and every later code point must be a letter, digit or underscore.
                int firstCodePoint = name.codePointAt(0);
                if (!Character.isLetter(firstCodePoint)) {
                    if (firstCodePoint != 95) {
                        continue;
                    }
                    firstCodePoint = 95;
                }
                int length = name.length();
                int codePoint;
                // Steps by charCount so a character outside the Basic Multilingual Plane is read
                // as one code point, not two halves.
                for (int offset = Character.charCount(firstCodePoint); offset < length; offset += Character.charCount(codePoint)) {
                    codePoint = name.codePointAt(offset);
                    if (codePoint != 95 && !Character.isLetterOrDigit(codePoint)) {
                        continue nextName;
                    }
                }
                // Second check requires a letter at the start, so a name that passed the first
                // check with a leading underscore is dropped here; "my_event" is accepted, while
                // "_x" and "a-b" are not.
                if (name.length() != 0) {
                    int leadingCodePoint = name.codePointAt(0);
                    if (Character.isLetter(leadingCodePoint)) {
                        int nameLength = name.length();
                        int current;
                        for (int offset = Character.charCount(leadingCodePoint); offset < nameLength; offset += Character.charCount(current)) {
                            current = name.codePointAt(offset);
                            if (current != 95 && !Character.isLetterOrDigit(current)) {
                                continue nextName;
                            }
                        }
                        // The name is passed to mapName with SOURCE_NAMES and TARGET_NAMES; a
                        // non-null result replaces it and null keeps the name as it was.
                        String mapped = analyticsnames.EventNameMapper.mapName(name,
                                analyticsnames.EventNameMapper.SOURCE_NAMES, analyticsnames.EventNameMapper.TARGET_NAMES);
                        if (mapped != null) {
                            name = mapped;
                        }
                        accepted.add(name);
                    }
                }
            }
            // Accepted names reach the listener's set only after the whole input has been
            // filtered.
            allowedNames.addAll(accepted);
            return;
        }
    }

    @Override
    public List getAllPayloads(long j) {
        // For any time at or after 0 the target list itself is returned; for a negative time an
        // empty immutable list.
        if (j >= 0) {
            return (List) target;
        }
        return Collections.emptyList();
    }

    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * Handles binary element payloads, where size is the payload length in bytes. Block ids 161
     * and 163 can resume across calls because progress lives in parser.blockState: 0 before the
     * track number is read, 1 before the block header, 2 while samples are written.
     */
    public void parseElement(int id, int size, extractor.ExtractorSource input) throws media.MediaParseException {
        matroska.MkvParser parser = (matroska.MkvParser) this.target;
        SparseArray tracks = parser.tracks;
        if (id == 161 || id == 163) {
            int blockState = parser.blockState;
            mediautil.ParsedBytes scratch = parser.scratch;
            if (blockState == 0) {
                matroska.VarintReader varintReader = parser.varintReader;
                // Reads the track number as a varint of at most 8 bytes; lastLength records how
                // many bytes it used, which every remainder size below subtracts.
                parser.blockTrackNumber = (int) varintReader.readVarint(input, false, true, 8);
                parser.blockTrackNumberLength = varintReader.lastLength;
                // The block duration resets for each new block, so a value set by parseIntElement
                // id 155 for an earlier block does not carry over.
                parser.blockDurationUs = -9223372036854775807L;
                parser.blockState = 1;
                scratch.reset(0);
            }
            matroska.MkvTrack track = (matroska.MkvTrack) tracks.get(parser.blockTrackNumber);
            if (track == null) {
                // A block for a track number missing from tracks is skipped whole: size minus the
                // track number bytes already read, with the state back at 0.
                input.skipFully(size - parser.blockTrackNumberLength);
                parser.blockState = 0;
                return;
            }
            // Dereferences the track's output, so a track with a null output throws
            // NullPointerException before any header byte is read.
            track.output.getClass();
            if (parser.blockState == 1) {
                // readScratch fills scratch to 3 bytes: two bytes of relative timecode and one
                // flags byte.
                parser.readScratch(input, 3);
                // Bits 1 and 2 of the flags byte give lacing 0 to 3; a flags byte of 0x06 gives 3
                // and 0x02 gives 1.
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    // Without lacing the block holds one sample taking every remaining byte: size
                    // 1000 with a 1-byte track number gives 1000 - 1 - 3 = 996.
                    parser.blockSampleCount = 1;
                    int[] sampleSizes = parser.blockSampleSizes;
                    if (sampleSizes == null) {
                        sampleSizes = new int[1];
                    } else if (sampleSizes.length < 1) {
                        sampleSizes = new int[Math.max(sampleSizes.length * 2, 1)];
                    }
                    parser.blockSampleSizes = sampleSizes;
                    sampleSizes[0] = size - parser.blockTrackNumberLength - 3;
                } else {
                    parser.readScratch(input, 4);
                    // The fourth header byte holds the sample count minus one, so 0 means one
                    // sample and 255 means 256.
                    int sampleCount = (scratch.data[3] & 0xff) + 1;
                    parser.blockSampleCount = sampleCount;
                    int[] sampleSizes = parser.blockSampleSizes;
                    if (sampleSizes == null) {
                        sampleSizes = new int[sampleCount];
                    } else if (sampleSizes.length < sampleCount) {
                        // The sizes array is reused between blocks and grows to the larger of
                        // double its length and the needed count; slots past the current count may
                        // hold sizes from an earlier block.
                        sampleSizes = new int[Math.max(sampleSizes.length * 2, sampleCount)];
                    }
                    parser.blockSampleSizes = sampleSizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // sizes as runs of 255-valued bytes
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            while (true) {
                                // Every sample but the last gets an explicit size; the last one
                                // takes whatever remains.
                                lastIndex = parser.blockSampleCount - 1;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                parser.blockSampleSizes[sampleIndex] = 0;
                                // Size bytes are summed until one below 255 ends the size, so 255,
                                // 255, 4 gives 514 and a lone 10 gives 10; headerSize moves on one
                                // byte per read.
                                while (true) {
                                    int nextHeaderSize = headerSize + 1;
                                    parser.readScratch(input, nextHeaderSize);
                                    int sizeByte = scratch.data[headerSize] & 0xff;
                                    int sampleSize = parser.blockSampleSizes[sampleIndex] += sizeByte;
                                    if (sizeByte != 255) {
                                        totalSize += sampleSize;
                                        sampleIndex++;
                                        headerSize = nextHeaderSize;
                                        break;
                                    }
                                    headerSize = nextHeaderSize;
                                }
                            }
                            // The last sample takes size minus the track number bytes, the header
                            // bytes including the lace sizes, and every earlier size; size 600, a
                            // 1-byte track number, a 6-byte header and an earlier total of 265
                            // give 328.
                            parser.blockSampleSizes[lastIndex] = size - parser.blockTrackNumberLength - headerSize - totalSize;
                        } else {
                            if (lacing != 3) {
                                throw media.MediaParseException.malformed(null, "Unexpected lacing value: " + lacing);
                            }
                            // sizes as EBML varints, each after the first stored as a signed difference
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                parser.blockSampleSizes[sampleIndex] = 0;
                                int readPosition = headerSize + 1;
                                parser.readScratch(input, readPosition);
                                // A zero first byte has no marker bit to give the varint length,
                                // so it is rejected before decoding.
                                if (scratch.data[headerSize] == 0) {
                                    throw media.MediaParseException.malformed(null, "No valid varint length mask found");
                                }
                                int lengthIndex = 0;
                                int varintEnd;
                                long varintValue;
                                while (true) {
                                    if (lengthIndex >= 8) {
                                        varintValue = 0L;
                                        varintEnd = readPosition;
                                        break;
                                    }
                                    // The first set bit from the top gives the number of extra
                                    // bytes: mask 0x80 means none, 0x40 one more byte, and so on
                                    // down to 0x01 with seven.
                                    int mask = 1 << 7 - lengthIndex;
                                    if ((scratch.data[headerSize] & mask) == 0) {
                                        lengthIndex++;
                                        continue;
                                    }
                                    varintEnd = readPosition + lengthIndex;
                                    parser.readScratch(input, varintEnd);
                                    // The marker bit is cleared from the first byte and the
                                    // following bytes are appended big-endian.
                                    varintValue = scratch.data[headerSize] & 0xff & ~mask;
                                    for (; readPosition < varintEnd; readPosition++) {
                                        varintValue = varintValue << 8 | scratch.data[readPosition] & 0xff;
                                    }
                                    if (sampleIndex > 0) {
                                        // Every size after the first is a signed difference, made
                                        // by subtracting 2^(7n+6) - 1 for n extra bytes; a single
                                        // byte 0x81 gives raw value 1, then 1 - 63 = -62, so that
                                        // sample is 62 bytes shorter than the one before it.
                                        varintValue -= (1L << lengthIndex * 7 + 6) - 1L;
                                    }
                                    break;
                                }
                                // Values outside the int range are rejected before the narrowing
                                // cast below.
                                if (varintValue < -2147483648L || varintValue > 2147483647L) {
                                    throw media.MediaParseException.malformed(null, "EBML lacing sample size out of range.");
                                }
                                int sampleSize = (int) varintValue;
                                int[] blockSizes = parser.blockSampleSizes;
                                if (sampleIndex != 0) {
                                    // The difference is added to the previous sample's absolute
                                    // size, and the absolute result is what gets stored and
                                    // summed.
                                    sampleSize += blockSizes[sampleIndex - 1];
                                }
                                blockSizes[sampleIndex] = sampleSize;
                                totalSize += sampleSize;
                                sampleIndex++;
                                headerSize = varintEnd;
                            }
                            // As with the other lacing, the last sample gets the bytes left after
                            // the track number, the header and all decoded sizes.
                            parser.blockSampleSizes[lastIndex] = size - parser.blockTrackNumberLength - headerSize - totalSize;
                        }
                    } else {
                        // fixed-size lacing
                        int payloadSize = size - parser.blockTrackNumberLength - 4;
                        // Every sample gets an equal share of the payload after the 4 header
                        // bytes; size 1005 with a 1-byte track number and 4 samples gives 1000 / 4
                        // = 250 each, with integer division dropping any remainder.
                        int count = parser.blockSampleCount;
                        Arrays.fill(sampleSizes, 0, count, payloadSize / count);
                    }
                }
                byte[] header = scratch.data;
                // header[0] is a signed byte, so the shift sign-extends and the timecode is a
                // signed 16-bit value; bytes 0xFF and 0xFE give -2.
                int highByte = header[0] << 8;
                int timecode = header[1] & 0xff | highByte;
                long clusterTimecodeUs = parser.clusterTimecodeUs;
                // The relative timecode is scaled and added to the cluster time that
                // parseIntElement stores for id 231.
                parser.blockTimeUs = parser.scaleTimecodeToUs(timecode) + clusterTimecodeUs;
                // Flag 1 goes to every block on a track of type 2, and to id 163 blocks whose
                // flags byte has its top bit set; every other block gets 0.
                parser.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                parser.blockState = 2;
                // State 2 with index 0 lets a later call resume in the writing loops below without
                // reading the header again.
                parser.blockSampleIndex = 0;
            }
            // For id 163 each sample is written and committed here, and the block ends in state 0.
            if (id == 163) {
                while (true) {
                    int sampleIndex = parser.blockSampleIndex;
                    if (sampleIndex >= parser.blockSampleCount) {
                        break;
                    }
                    int written = parser.writeSampleData(input, track, parser.blockSampleSizes[sampleIndex], false);
                    // Each sample's time adds its index times the track's default duration,
                    // converted from nanoseconds to microseconds: with 40,000,000 ns, sample 2
                    // lands 80,000 microseconds after blockTimeUs.
                    parser.commitSample(track, parser.blockTimeUs + parser.blockSampleIndex * track.defaultSampleDurationNs / 1000,
                            parser.blockFlags, written, 0);
                    parser.blockSampleIndex++;
                }
                parser.blockState = 0;
                return;
            }
            // For id 161 samples are written with true as the last argument and each return value
            // replaces the stored size; no commit happens here, and blockState stays 2 after the
            // loop.
            while (true) {
                int sampleIndex = parser.blockSampleIndex;
                if (sampleIndex >= parser.blockSampleCount) {
                    return;
                }
                int[] blockSizes = parser.blockSampleSizes;
                blockSizes[sampleIndex] = parser.writeSampleData(input, track, blockSizes[sampleIndex], true);
                parser.blockSampleIndex++;
            }
        }
        // Non-block ids are matched one by one in this chain; any id without its own branch throws
        // as unexpected.
        if (id != 165) {
            if (id != 16877) {
                if (id != 16981) {
                    if (id != 18402) {
                        if (id != 21419) {
                            if (id != 25506) {
                                if (id != 30322) {
                                    throw media.MediaParseException.malformed(null, "Unexpected id: " + id);
                                }
                                // requireTrackEntry(id) runs before currentTrack is touched, here
                                // and for the other track-level ids below.
                                parser.requireTrackEntry(id);
                                byte[] projectionData = new byte[size];
                                parser.currentTrack.projectionData = projectionData;
                                input.readFully(projectionData, 0, size, false);
                                return;
                            }
                            parser.requireTrackEntry(id);
                            byte[] codecPrivate = new byte[size];
                            parser.currentTrack.codecPrivate = codecPrivate;
                            input.readFully(codecPrivate, 0, size, false);
                            return;
                        }
                        mediautil.ParsedBytes idBytes = parser.seekEntryIdBytes;
                        Arrays.fill(idBytes.data, (byte) 0);
                        // The id bytes are right-aligned in a zeroed 4-byte buffer before being
                        // read as an unsigned int; size 2 fills bytes 2 and 3 and leaves bytes 0
                        // and 1 zero.
                        input.readFully(idBytes.data, 4 - size, size, false);
                        idBytes.setPosition(0);
                        parser.seekEntryId = (int) idBytes.readUnsignedInt();
                        return;
                    }
                    // Unlike the other track-level ids, the key bytes are read before
                    // requireTrackEntry runs.
                    byte[] keyId = new byte[size];
                    input.readFully(keyId, 0, size, false);
                    parser.requireTrackEntry(id);
                    parser.currentTrack.cryptoData = new extractor.CryptoInfo(1, 0, 0, keyId);
                    return;
                }
                parser.requireTrackEntry(id);
                byte[] strippedBytes = new byte[size];
                parser.currentTrack.sampleStrippedBytes = strippedBytes;
                input.readFully(strippedBytes, 0, size, false);
                return;
            }
            parser.requireTrackEntry(id);
            matroska.MkvTrack currentTrack = parser.currentTrack;
            int blockAddIdType = currentTrack.blockAddIdType;
            // Config bytes are kept only for the two blockAddIdType values that parseIntElement
            // stores for id 16871; any other type skips the payload.
            if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                input.skipFully(size);
                return;
            }
            byte[] configBytes = new byte[size];
            currentTrack.dolbyVisionConfigBytes = configBytes;
            input.readFully(configBytes, 0, size, false);
            return;
        }
        // Id 165 is read only while a block is in state 2: supplemental data is kept when
        // blockAdditionalId, set through parseIntElement id 238, is 4 and the block's track codec
        // is "V_VP9"; otherwise it is skipped.
        if (parser.blockState == 2) {
            matroska.MkvTrack blockTrack = (matroska.MkvTrack) tracks.get(parser.blockTrackNumber);
            if (parser.blockAdditionalId == 4 && "V_VP9".equals(blockTrack.codecId)) {
                mediautil.ParsedBytes supplementalData = parser.supplementalData;
                supplementalData.reset(size);
                input.readFully(supplementalData.data, 0, size, false);
                return;
            }
            input.skipFully(size);
            return;
        }
    }

    /**
     * Applies an integer element value to parser state by id. Ids 20529 and 20530 and the version
     * and algorithm ids only check their value: a value they don't support throws, and one they
     * support changes nothing. Ids with no case are ignored.
     */
    public void parseIntElement(long value, int id) throws media.MediaParseException {
        matroska.MkvParser parser = (matroska.MkvParser) this.target;
        // getClass dereferences parser, so a null target fails here with NullPointerException.
        parser.getClass();
        if (id != 20529) {
            if (id != 20530) {
                switch (id) {
                    case 131:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.type = (int) value;
                        return;
                    case 136:
                        parser.requireTrackEntry(id);
                        // Only exactly 1 sets the flag; 0 or any other value clears it.
                        parser.currentTrack.flagDefault = value == 1L;
                        return;
                    case 155:
                        parser.blockDurationUs = parser.scaleTimecodeToUs(value);
                        return;
                    case 159:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.channelCount = (int) value;
                        return;
                    case 176:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.width = (int) value;
                        return;
                    case 179:
                        // requireCues guards the cue lists that onElementStart creates new for id
                        // 475249515.
                        parser.requireCues(id);
                        parser.cueTimesUs.a(parser.scaleTimecodeToUs(value));
                        return;
                    case 186:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.height = (int) value;
                        return;
                    case 215:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.number = (int) value;
                        return;
                    case 231:
                        // Stored in microseconds and later added to each block's relative time in
                        // parseElement.
                        parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value);
                        return;
                    case 238:
                        parser.blockAdditionalId = (int) value;
                        return;
                    case 241:
                        // Only the first 241 value after a 187 element start is recorded;
                        // onElementStart clears seenCuePosition for 187, and later values in the
                        // same group are ignored.
                        if (!parser.seenCuePosition) {
                            parser.requireCues(id);
                            parser.cueClusterPositions.a(value);
                            parser.seenCuePosition = true;
                            return;
                        }
                        break;
                    case 251:
                        // Presence alone sets the flag and the value is ignored; onElementStart
                        // clears it again for id 160.
                        parser.hasReferenceBlock = true;
                        return;
                    case 16871:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.blockAddIdType = (int) value;
                        return;
                    // The check cases accept one value each, except 17029, which takes 1 or 2; an
                    // accepted value breaks out without changing any parser state.
                    case 16980:
                        if (value != 3L) {
                            throw media.MediaParseException.malformed(null, "ContentCompAlgo " + value + " not supported");
                        }
                        break;
                    case 17029:
                        if (value < 1L || value > 2L) {
                            throw media.MediaParseException.malformed(null, "DocTypeReadVersion " + value + " not supported");
                        }
                        break;
                    case 17143:
                        if (value != 1L) {
                            throw media.MediaParseException.malformed(null, "EBMLReadVersion " + value + " not supported");
                        }
                        break;
                    case 18401:
                        if (value != 5L) {
                            throw media.MediaParseException.malformed(null, "ContentEncAlgo " + value + " not supported");
                        }
                        break;
                    case 18408:
                        if (value != 1L) {
                            throw media.MediaParseException.malformed(null, "AESSettingsCipherMode " + value + " not supported");
                        }
                        break;
                    case 21420:
                        // Stored as an absolute offset: a value of 100 with segment content
                        // starting at 5000 gives 5100.
                        parser.seekEntryPosition = value + parser.segmentContentPosition;
                        return;
                    case 21432:
                        {
                            int stereoMode = (int) value;
                            parser.requireTrackEntry(id);
                            // Stereo modes are remapped: 0 stays 0, 1 becomes 2, 3 becomes 1 and
                            // 15 becomes 3; any other value keeps the track's earlier stereoMode,
                            // -1 on a new track.
                            if (stereoMode != 0) {
                                if (stereoMode != 1) {
                                    if (stereoMode != 3) {
                                        if (stereoMode != 15) {
                                            break;
                                        }
                                        parser.currentTrack.stereoMode = 3;
                                        return;
                                    }
                                    parser.currentTrack.stereoMode = 1;
                                    return;
                                }
                                parser.currentTrack.stereoMode = 2;
                                return;
                            }
                            parser.currentTrack.stereoMode = 0;
                            return;
                        }
                    case 21680:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.displayWidth = (int) value;
                        return;
                    case 21682:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.displayUnit = (int) value;
                        return;
                    case 21690:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.displayHeight = (int) value;
                        return;
                    case 21930:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.flagForced = value == 1L;
                        return;
                    case 21938:
                        {
                            parser.requireTrackEntry(id);
                            matroska.MkvTrack currentTrack = parser.currentTrack;
                            // A bits-per-channel value also marks the track as having color info.
                            currentTrack.hasColorInfo = true;
                            currentTrack.bitsPerChannel = (int) value;
                            return;
                        }
                    case 21998:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.maxBlockAdditionId = (int) value;
                        return;
                    case 22186:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.codecDelayNs = value;
                        return;
                    case 22203:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.seekPreRollNs = value;
                        return;
                    case 25188:
                        parser.requireTrackEntry(id);
                        parser.currentTrack.audioBitDepth = (int) value;
                        return;
                    case 30114:
                        parser.discardPaddingNs = value;
                        return;
                    case 30321:
                        {
                            parser.requireTrackEntry(id);
                            int projectionType = (int) value;
                            // Projection types 0 to 3 are copied unchanged; any other value keeps
                            // the earlier projectionType, -1 on a new track.
                            if (projectionType != 0) {
                                if (projectionType != 1) {
                                    if (projectionType != 2) {
                                        if (projectionType != 3) {
                                            break;
                                        }
                                        parser.currentTrack.projectionType = 3;
                                        return;
                                    }
                                    parser.currentTrack.projectionType = 2;
                                    return;
                                }
                                parser.currentTrack.projectionType = 1;
                                return;
                            }
                            parser.currentTrack.projectionType = 0;
                            return;
                        }
                    case 2352003:
                        parser.requireTrackEntry(id);
                        // Narrowed to int; parseElement uses it to space sample times within a
                        // laced block.
                        parser.currentTrack.defaultSampleDurationNs = (int) value;
                        return;
                    case 2807729:
                        parser.timecodeScale = value;
                        return;
                    default:
                        switch (id) {
                            case 21945:
                                {
                                    parser.requireTrackEntry(id);
                                    int range = (int) value;
                                    // Range values swap: 1 becomes 2 and 2 becomes 1; any other
                                    // value keeps colorRange, -1 on a new track.
                                    if (range != 1) {
                                        if (range != 2) {
                                            break;
                                        }
                                        parser.currentTrack.colorRange = 1;
                                        return;
                                    }
                                    parser.currentTrack.colorRange = 2;
                                    return;
                                }
                            case 21946:
                                {
                                    parser.requireTrackEntry(id);
                                    int colorTransfer = media.ColorMapping.transferFromIso((int) value);
                                    // A mapping result of -1 is not stored, so the earlier
                                    // transfer value stays.
                                    if (colorTransfer != -1) {
                                        parser.currentTrack.colorTransfer = colorTransfer;
                                        return;
                                    }
                                    break;
                                }
                            case 21947:
                                {
                                    parser.requireTrackEntry(id);
                                    // hasColorInfo is set even when the value then maps to -1 and
                                    // no color space is stored.
                                    parser.currentTrack.hasColorInfo = true;
                                    int colorSpace = media.ColorMapping.colorSpaceFromIso((int) value);
                                    if (colorSpace != -1) {
                                        parser.currentTrack.colorSpace = colorSpace;
                                        return;
                                    }
                                    break;
                                }
                            case 21948:
                                parser.requireTrackEntry(id);
                                parser.currentTrack.maxContentLuminance = (int) value;
                                return;
                            case 21949:
                                parser.requireTrackEntry(id);
                                parser.currentTrack.maxFrameAverageLuminance = (int) value;
                                return;
                            default:
                                break;
                        }
                        break;
                }
            } else if (value != 1L) {
                throw media.MediaParseException.malformed(null, "ContentEncodingScope " + value + " not supported");
            }
        } else if (value != 0L) {
            throw media.MediaParseException.malformed(null, "ContentEncodingOrder " + value + " not supported");
        }
    }

    @Override
    public void onLogin(String str, app.model.Credentials credentials, app.model.Account account, String str2) {
        SignInActivity signInActivity = (SignInActivity) target;
        if (signInActivity.isFinishing()) {
            return;
        }
        signInActivity.progressDialog.dismiss();
        // Status "error 300" shows a loading dialog and sets the loading state, "0" shows a toast
        // from a string resource, and any other status is treated as success.
        if (str.equals("error 300")) {
            signInActivity.thirdInput.getText().toString();
            signInActivity.secondInput.getText().toString();
            app.dialog.DialogHelper.showLoadingDialog(signInActivity);
            signInActivity.setLoadingState(true);
        } else if (str.equals("0")) {
            signInActivity.setLoadingState(true);
            Toasty.makeText(signInActivity, Boolean.TRUE, signInActivity.getString(2131951776), 0);
        } else {
            // The account is built from the four inputs, with spaces removed from the first, and
            // tagged "xui" or "stream" by isXuiLogin; the string insertUser returns is what gets
            // saved as account data.
            String encoded = signInActivity.dnsRepository.insertUser(new model.UserAccount("", signInActivity.secondInput.getText().toString(), signInActivity.thirdInput.getText().toString(), signInActivity.fourthInput.getText().toString(), signInActivity.firstInput.getText().toString().replace(" ", ""), (Boolean.TRUE.equals(signInActivity.isXuiLogin) ? "xui" : "stream")));
            signInActivity.prefsHolder.saveAccountData(encoded);
            signInActivity.prefsHolder.saveCredentials(credentials, account);
            signInActivity.prefsHolder.setLoginType(Boolean.TRUE.equals(signInActivity.isXuiLogin) ? "one_ui" : "stream");
            // str2 picks the stored format: text containing "m3u8" gives 2, any other non-empty
            // text 1, empty text 0; str2 must not be null.
            if (!str2.isEmpty()) {
                if (str2.contains("m3u8")) {
                    signInActivity.prefsHolder.saveFormat(2);
                } else {
                    signInActivity.prefsHolder.saveFormat(1);
                }
            } else {
                signInActivity.prefsHolder.saveFormat(0);
            }
            Log.e("logFormat", str2);
            signInActivity.prefsHolder.saveUsername(signInActivity.secondInput.getText().toString());
            prefs.AppPreferences prefsHolder = signInActivity.prefsHolder;
            // Each flag goes through the editor held by prefsHolder and apply, which queues the
            // write to disk in the background and doesn't wait for it.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsHolder.editor;
            editor.putBoolean("first_open", false);
            editor.apply();
            prefs.AppPreferences prefsHolder2 = signInActivity.prefsHolder;
            SharedPreferences.Editor editor2 = (SharedPreferences.Editor) prefsHolder2.editor;
            editor2.putBoolean("islogged", true);
            editor2.apply();
            prefs.AppPreferences prefsHolder3 = signInActivity.prefsHolder;
            SharedPreferences.Editor editor3 = (SharedPreferences.Editor) prefsHolder3.editor;
            editor3.putBoolean("autologin", true);
            editor3.apply();
            Toast.makeText(signInActivity, "Login efetuado com sucesso.", 0).show();
            // Navigation home happens only on the success path, after all preference writes have
            // been queued.
            AppUtils.goHome(signInActivity);
        }
    }

    @Override
    public void onStatusUpdate(String code, String success, String message) {
        TrialAccountActivity trialActivity = (TrialAccountActivity) target;
        if (trialActivity.isFinishing()) {
            return;
        }
        trialActivity.progressDialog.dismiss();
        // Every update dismisses the dialog and shows a toast, with an empty message replaced by a
        // string resource.
        Toasty.makeText(trialActivity, Boolean.TRUE, message.isEmpty() ? trialActivity.getString(2131951782) : message, 0);
    }

    @Override
    public void setResult(gmscommon.ConnectionOutcome s) {
        apiclient.CompositeConnection client = (apiclient.CompositeConnection) target;
        ReentrantLock reentrantLock = client.lock;
        ReentrantLock reentrantLock2 = client.lock;
        reentrantLock.lock();
        try {
            // Stores the given outcome and notifies while holding the client lock, the same
            // sequence onConnected follows with SUCCESS.
            client.connectionResult = s;
            apiclient.CompositeConnection.notifyStateChanged(client);
        } finally {
            reentrantLock2.unlock();
        }
    }

    @Override
    public void onSuspended(int i) {
        apiclient.CompositeConnection client = (apiclient.CompositeConnection) target;
        ReentrantLock reentrantLock = client.lock;
        ReentrantLock reentrantLock2 = client.lock;
        reentrantLock.lock();
        try {
            // The flag alternates between calls: when it is false the cause goes to
            // client.callbacks and the flag is set; when it is true the flag is cleared and
            // dispatchSuspended gets the cause, so two calls in a row reach each path once.
            if (client.suspendPending) {
                client.suspendPending = false;
                apiclient.CompositeConnection.dispatchSuspended(client, i);
            } else {
                client.suspendPending = true;
                client.callbacks.onConnectionSuspended(i);
            }
        } finally {
            reentrantLock2.unlock();
        }
    }

    public void onElementStart(int i, long j, long j2) throws media.MediaParseException {
        matroska.MkvParser parser = (matroska.MkvParser) target;
        common.Checks.requireNotNull(parser.output);
        // Handles element starts by id; j and j2 are read only for id 408125543, and any id not
        // listed does nothing.
        if (i != 160) {
            if (i != 174) {
                if (i != 187) {
                    if (i != 19899) {
                        if (i != 20533) {
                            if (i != 21968) {
                                if (i != 408125543) {
                                    if (i != 475249515) {
                                        // On a 524531317 start before any seek map was sent: if
                                        // seeking for cues is enabled and a cue position is known,
                                        // seekForCues is set and no map is sent yet; otherwise an
                                        // unseekable map with durationUs is sent once.
                                        if (i == 524531317 && !parser.sentSeekMap) {
                                            if (parser.seekForCuesEnabled && parser.cuesContentPosition != -1) {
                                                parser.seekForCues = true;
                                                return;
                                            } else {
                                                parser.output.setSeekMap(new extractor.UnseekableMap(parser.durationUs));
                                                parser.sentSeekMap = true;
                                                return;
                                            }
                                        }
                                        return;
                                    }
                                    // cueTimesUs and cueClusterPositions are replaced by new Ok
                                    // instances, dropping anything stored from an earlier group.
                                    parser.cueTimesUs = new Ok();
                                    parser.cueClusterPositions = new Ok();
                                    return;
                                }
                                long segmentPosition = parser.segmentContentPosition;
                                // The first segment is accepted, and so is the same segment seen
                                // again at the same position; a second segment at another position
                                // throws.
                                if (segmentPosition == -1 || segmentPosition == j) {
                                    parser.segmentContentPosition = j;
                                    parser.segmentContentSize = j2;
                                    return;
                                }
                                throw media.MediaParseException.malformed(null, "Multiple Segment elements not supported");
                            }
                            parser.requireTrackEntry(i);
                            parser.currentTrack.hasColorInfo = true;
                            return;
                        }
                        parser.requireTrackEntry(i);
                        parser.currentTrack.hasContentEncryption = true;
                        return;
                    }
                    // Reset to -1 at each 19899 start so the previous entry's id and position
                    // don't carry over.
                    parser.seekEntryId = -1;
                    parser.seekEntryPosition = -1L;
                    return;
                }
                parser.seenCuePosition = false;
                return;
            }
            // A new track starts with -1 for sizes, display, projection, stereo and color fields,
            // 1000 and 200 as the luminance limits, one channel, sample rate 8000 and "eng"; the
            // parseIntElement and parseElement setters overwrite these.
            matroska.MkvTrack track = new matroska.MkvTrack();
            track.width = -1;
            track.height = -1;
            track.bitsPerChannel = -1;
            track.displayWidth = -1;
            track.displayHeight = -1;
            track.displayUnit = 0;
            track.projectionType = -1;
            track.projectionPoseYaw = 0.0F;
            track.projectionPosePitch = 0.0F;
            track.projectionPoseRoll = 0.0F;
            track.projectionData = null;
            track.stereoMode = -1;
            track.hasColorInfo = false;
            track.colorSpace = -1;
            track.colorTransfer = -1;
            track.colorRange = -1;
            track.maxContentLuminance = 1000;
            track.maxFrameAverageLuminance = 200;
            track.primaryRChromaticityX = -1.0F;
            track.primaryRChromaticityY = -1.0F;
            track.primaryGChromaticityX = -1.0F;
            track.primaryGChromaticityY = -1.0F;
            track.primaryBChromaticityX = -1.0F;
            track.primaryBChromaticityY = -1.0F;
            track.whitePointChromaticityX = -1.0F;
            track.whitePointChromaticityY = -1.0F;
            track.maxMasteringLuminance = -1.0F;
            track.minMasteringLuminance = -1.0F;
            track.channelCount = 1;
            track.audioBitDepth = -1;
            track.sampleRate = 8000;
            track.codecDelayNs = 0L;
            track.seekPreRollNs = 0L;
            track.awaitingAnalysis = false;
            track.flagDefault = true;
            track.language = "eng";
            // The new track becomes currentTrack, which the requireTrackEntry-guarded setters then
            // fill in.
            parser.currentTrack = track;
            track.isWebm = parser.isWebm;
            return;
        }
        // A 160 start clears the reference flag set by id 251 and the discard padding set by id
        // 30114.
        parser.hasReferenceBlock = false;
        parser.discardPaddingNs = 0L;
    }

    public void onSpeedUpdate(app.progress.ProgressModel sample) {
        double doubleValue = sample.downloadSpeed.doubleValue();
        // Averages download and upload: 30,000,000 and 10,000,000 give 20,000,000, which reaches
        // convertSpeed as 20.0 after division by a million.
        double doubleValue2 = (sample.uploadSpeed.doubleValue() + doubleValue) / 2.0d;
        NetworkSpeedActivity networkSpeedActivity = (NetworkSpeedActivity) target;
        networkSpeedActivity.currentAngle = NetworkSpeedActivity.convertSpeed((float) (doubleValue2 / 1000000.0d));
        // The runnable receives the average speed and runs on the UI thread; lastAngle takes the
        // angle just computed once the runnable has been handed over.
        networkSpeedActivity.runOnUiThread(new SpeedUpdateRunnable(this, doubleValue2, 0));
        networkSpeedActivity.lastAngle = networkSpeedActivity.currentAngle;
    }

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(config.ConfigBuilder builder) {
        kind = 8;
        // Copies the builder's values into a new HashMap wrapped read-only, so later changes to
        // the builder don't reach this instance.
        target = Collections.unmodifiableMap(new HashMap<>(builder.values));
    }

    public CallbackDispatcher(WorkDatabase database) {
        kind = 23;
        // Throws when database is null, naming the parameter "workDatabase".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "workDatabase");
        target = database;
    }

    public CallbackDispatcher() {
        kind = 15;
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        // API 28 and later create an async main-thread Handler directly; older versions reach the
        // hidden Handler(Looper, Callback, boolean) constructor through reflection with async set
        // to true.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = androidx.core.os.HandlerCompat.createAsync(mainLooper);
        } else {
            try {
                Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                handler = new Handler(mainLooper);
            } catch (InvocationTargetException e) {
                // Exceptions thrown inside the constructor itself are rethrown unwrapped: runtime
                // exceptions and errors as they are, checked ones wrapped in RuntimeException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
        target = handler;
    }

    public CallbackDispatcher(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 24 builds an LRU cache; any other kind builds the preferences store.
            case 24:
                {
                    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                    // a seventh of the memory class, in bytes
                    int maxSize = (int) (((context.getApplicationInfo().flags & 0x100000) != 0
                            ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) * 1048576L / 7L);
                    // The large memory class is used when the app's flags include bit 0x100000,
                    // else the normal one; 256 MB gives 268,435,456 / 7 = 38,347,922 bytes, and
                    // the long multiply keeps a large memory class from overflowing int before the
                    // division.
                    target = new com.squareup.picasso.LruCache(maxSize);
                    return;
                }
            default:
                {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid",
                            0);
                    target = sharedPreferences;
                    // Files in the no-backup directory are excluded from backup, so after a
                    // restore the marker is missing while the restored preferences may already
                    // hold entries.
                    File noBackupDir = androidx.core.content.ContextCompat.getNoBackupFilesDir(context);
                    File markerFile = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
                    if (!markerFile.exists()) {
                        try {
                            // Only when this call creates the marker and the preferences hold
                            // entries are they cleared, with a synchronous commit; a later start
                            // finds the marker and skips all of this.
                            if (markerFile.createNewFile()) {
                                boolean empty;
                                // The read and the clear each run synchronized on this instance.
                                synchronized (this) {
                                    empty = sharedPreferences.getAll().isEmpty();
                                }
                                if (!empty) {
                                    Log.i("FirebaseMessaging", "App restored, clearing state");
                                    synchronized (this) {
                                        sharedPreferences.edit().clear().commit();
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // An IOException leaves the preferences untouched and is logged only
                            // when debug logging, level 3, is enabled for the tag.
                            if (Log.isLoggable("FirebaseMessaging", 3)) {
                                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                            }
                        }
                    }
                    return;
                }
        }
    }
}
