/*
 * Routes many unrelated callback and reader interfaces through one class. The type code chosen at
 * construction and the untyped target object decide what each call does. Most methods just cast
 * target to the one class they need and act on it, so a caller must pair each type with a matching
 * target or the cast fails at run time. Only the constructors, createExtractor, onStart, onEnd and
 * toString branch on type. The groups are ContentInfo access, adapter range notifications, byte
 * reads from an InputStream, a tag-header scan over a peekable input, activity loading callbacks,
 * ad signal init results and o_2 child layout.
 */
package app.ui.helpers;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.leanback.widget.U_2;
import androidx.leanback.widget.l_2;
import androidx.leanback.widget.m_2;
import androidx.leanback.widget.o_2;

import app.adapters.ChannelListAdapter;
import app.dialog.DialogHelper;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.AddPlaylistActivity;
import br.com.zalvinix.lite.activity.EPGOneActivity;
import br.com.zalvinix.lite.activity.EditorActionListener;
import br.com.zalvinix.lite.activity.FilterPlaylistActivity;
import br.com.zalvinix.lite.activity.FilterPlaylistCallback;
import br.com.zalvinix.lite.activity.LauncherActivity;
import br.com.zalvinix.lite.activity.LiveTvActivity;
import br.com.zalvinix.lite.activity.PlaylistActivity;
import updaters.ProgressUpdater;
import br.com.zalvinix.lite.activity.CallbackClickListener;
import br.com.zalvinix.lite.activity.SwitchDispatcher;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.Toasty;

import app.callbacks.CallbackListener;
import listener.EpgListener;
import callbacks.PlaylistListener;
import listeners.ResultListener;

import com.google.android.gms.internal.ads.Mk;
import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.p7_2;

import common.ValuePair;
import config.ServiceConfig;
import decoder.TagDecoder;
import events.EventHandler;
import extractor.PeekableInput;
import factory.InstanceFactory;
import functions.VarargFunction;
import holder.DialogHolder;
import http.UrlLoader;
import inputcontent.ContentInputImpl;
import loader.AssetLoader;
import loader.ExtractorInput;
import loader.FetcherFactory;
import loader.LoaderFactory;
import loader.ModelCache;
import loader.SampleReader;
import logging.AdLog;
import mapping.ValueMapper;
import metadata.TagMetadata;
import model.CategoryItem;
import model.UserAccount;
import parsing.ScratchBuffer;
import prefs.AppPreferences;
import reader.DataReader;
import reader.EndOfStreamException;
import recycler.BoundsCallback;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import recycler.SavedStateStore;
import reporting.EventReporter;
import services.AdServices;
import session.Session;
import settings.ClientSettings;
import signals.InitResult;
import signals.SignalGenerator;
import state.ViewStateHolder;
import text.TextViewHelper;
import androidx.recyclerview.widget.RecyclerView;
import wrappers.FunctionHolder;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class MultiDelegate implements ContentInfoAccessor, BoundsCallback, InstanceFactory, ValueMapper, aw, LoaderFactory, FetcherFactory, DataReader, PlaylistListener, EpgListener, CallbackListener, EventHandler, ResultListener {

    /**
     * Fixed at construction. The dedicated constructors use 21 for a TextView, 0 for a ContentInfo
     * and 13 for the content-input triple. The int constructor accepts any code but preallocates a
     * target only for 5, 7, 16 and 17.
     */
    public final int type;

    /**
     * Untyped backing object whose class must match whatever the called method casts it to. It is
     * public and mutable, so it can be filled in after the int constructor leaves it null.
     */
    public Object target;

    /**
     * Pairs a type code with a target the caller already built; nothing checks that the two agree.
     */
    public MultiDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public MultiDelegate(int type) {
        this.type = type;
        // Case 5 needs exactly 10 bytes because readId3Metadata peeks a 10-byte header into that
        // buffer. Case 17 nests a type-16 delegate, which is the shape createExtractor's default
        // branch expects when it builds a UrlLoader from target. Code 14 and any unlisted code
        // leave target null.
        switch (type) {
            case 5:
                target = new ScratchBuffer(10);
                break;
            case 7:
                target = new HashMap();
                new HashMap();
                break;
            case 14:
                target = null;
                break;
            case 16:
                target = new ModelCache(500L, 2);
                break;
            case 17:
                target = new MultiDelegate(16);
                break;
            default:
                break;
        }
    }

    public MultiDelegate(TextView textView) {
        this.type = 21;
        target = new TextViewHelper(textView);
    }

    public MultiDelegate(ContentInfo obj) {
        this.type = 0;
        // Rejects null here, rather than at the first getter call.
        Objects.requireNonNull(obj);
        target = (ContentInfo) obj;
    }

    public MultiDelegate(Uri publicContentUri, ClipDescription description, Uri linkUri) {
        this.type = 13;
        // API 25 and above get ContentInputImpl; older levels fall back to DialogHolder, which
        // takes an extra argument of 7.
        if (Build.VERSION.SDK_INT >= 25) {
            target = new ContentInputImpl(publicContentUri, description, linkUri);
        } else {
            target = new DialogHolder(publicContentUri, description, linkUri, 7);
        }
    }

    /**
     * Forwards each range straight to the adapter in target, so positions and counts must already
     * be in adapter terms; onInserted and onRemoved work the same way.
     */
    public void onChanged(int position, int count, Object payload) {
        ((RecyclerView.Adapter) target).notifyItemRangeChanged(position, count, payload);
    }

    public void onInserted(int position, int count) {
        ((RecyclerView.Adapter) target).notifyItemRangeInserted(position, count);
    }

    public void onRemoved(int position, int count) {
        ((RecyclerView.Adapter) target).notifyItemRangeRemoved(position, count);
    }

    /**
     * Runs once the download reports completion. It marks the launcher UI as done, touching each
     * widget only if it exists, then hands the file to the system package installer and closes the
     * launcher's task.
     */
    public void onDownloadFinished(Uri path) {
        LauncherActivity activity = (LauncherActivity) target;
        if (activity.statusText != null) {
            activity.statusText.setText("Concluído");
        }

        if (activity.progressBar != null) {
            activity.progressBar.setProgress(100);
        }

        if (activity.actionLayout != null) {
            activity.actionLayout.setEnabled(false);
        }

        // Start the installation of the APK
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK keeps the installer in its own task, which matters because finishAffinity below
        // closes this one.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The FileProvider content URI is readable by the installer only with this grant.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // getPath() must yield a file inside a directory the FileProvider authority is configured
        // to share; otherwise getUriForFile throws IllegalArgumentException.
        Uri apkUri = FileProvider.getUriForFile(activity, "br.com.zalvinix.lite.provider", new File(path.getPath()));

        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // Checking resolveActivity first avoids ActivityNotFoundException from startActivity when
        // no installer matches; that case is only logged.
        if (installIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(installIntent);
        } else {
            Log.e("InstallAPK", "No application available to install the APK.");
        }

        // Runs whether or not an installer was found.
        activity.finishAffinity();
    }

    /**
     * Scans consecutive tag headers at the start of input without consuming it. Each 10-byte
     * header is peeked into the type-5 scratch buffer. Only the first tag's full body is decoded,
     * and later tags are skipped by their size. The loop stops at end of input or at the first
     * header whose leading 24 bits differ from the expected marker.
     */
    public TagMetadata readId3Metadata(PeekableInput input, SwitchDispatcher callbackDecoder) {
        ScratchBuffer scratchData = (ScratchBuffer) target;
        TagMetadata metadata = null;
        int totalSize = 0;
        while (true) {
            try {
                // peekFully throws EOFException without declaring it
                if (false) {
                    throw (EOFException) null;
                }
                input.peekFully(scratchData.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            scratchData.setPosition(0);
            int id = scratchData.readUnsignedInt24();
            // Any other 3-byte value means no further tag; the bytes peeked for this header are
            // not counted in totalSize.
            if (id != 4801587) break;

            // Skips the 3 header bytes after the marker so the size field is read next.
            scratchData.skipBytes(3);
            int framesSize = scratchData.readTagSize();
            // The stored size excludes the header, so 10 is added; a frame size of 100 gives a
            // 110-byte tag.
            int totalTagSize = 10 + framesSize;

            // Only the first tag is copied whole. Its header bytes are reused from the scratch
            // buffer, and the body is peeked straight after them.
            if (metadata == null) {
                byte[] frame = new byte[totalTagSize];
                System.arraycopy(scratchData.data, 0, frame, 0, 10);
                input.peekFully(frame, 10, framesSize, false);
                metadata = new TagDecoder(callbackDecoder).decode(totalTagSize, frame);
            } else {
                input.advancePeekPosition(framesSize, false);
            }
            totalSize += totalTagSize;
        }
        // Rewinds the peek position, then advances it past all tags so the next peek starts right
        // after them; tags of 110 and 60 bytes leave it at 170. If no tag is found, this returns
        // null and the peek position is left at 0.
        input.peekPosition = 0;
        input.advancePeekPosition(totalSize, false);
        return metadata;
    }

    @Override
    public SampleReader createExtractor(ExtractorInput i) {
        switch (type) {
            case 15:
                return new AssetLoader(0, (AssetManager) target, this);
            default:
                return new UrlLoader((MultiDelegate) target);
        }
    }

    /**
     * Turns the incoming index into a child index by subtracting layout.u. If the low two bits of
     * layout.z equal 1, it calls E0 with that child's value from layout.a.n; otherwise it calls y0
     * with layout.y.
     */
    public void selectChild(int i) {
        o_2 layout = (o_2) target;
        View child = layout.s(i - layout.u);
        if ((layout.z & 3) == 1) {
            layout.E0(layout.y, layout.a.n(child), child);
        } else {
            layout.y0(child, layout.y);
        }
    }

    @Override
    public void onStart() {
        switch (type) {
            case 22:
                String[] extraMimeTypes = AddPlaylistActivity.PLAYLIST_MIME_TYPES;
                AddPlaylistActivity activity = (AddPlaylistActivity) target;
                activity.setPanelVisible(false);
                activity.progressDialog.show();
                break;
            case 25:
                EPGOneActivity activity2 = (EPGOneActivity) target;
                activity2.progressBar.setVisibility(View.VISIBLE);
                break;
            case 26:
                FilterPlaylistActivity activity3 = (FilterPlaylistActivity) target;
                activity3.progressDialog.show();
                break;
            default:
                LiveTvActivity activity4 = (LiveTvActivity) target;
                // The spinner and empty-view swap happen only before any channels are present;
                // once channels are shown, later page loads leave the screen as it is.
                if(activity4.channels.isEmpty()) {
                    activity4.progressBar.setVisibility(View.VISIBLE);
                    activity4.emptyContainer.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public Object apply(Object t) {
        FunctionHolder holder = (FunctionHolder) target;
        return ((VarargFunction) holder.function).apply(new Object[]{t});
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public long skipBytes(long n) throws IOException {
        if (n < 0) return 0;
        long r = n;
        while (r > 0) {
            InputStream target = (InputStream) this.target;
            long skipped = target.skip(r);
            if (skipped > 0) {
                r -= skipped;
            } else if (target.read() == -1) {
                break;
            } else {
                r--;
            }
        }
        return n - r;
    }

    @Override
    public void onEnd(String responseCode, ArrayList list) {
        switch (type) {
            case 26:
                FilterPlaylistActivity activity = (FilterPlaylistActivity) target;

                if (!activity.isFinishing()) {
                    // hiding progress dialog
                    activity.progressDialog.dismiss();

                    if (responseCode.equals("1")) {
                        if (list.isEmpty()) {
                            activity.refreshViews();
                        } else {
                            // New categories are appended and the adapter is rebuilt over the
                            // whole list with the first entry selected, keeping position 0 and
                            // selectedPosition in step.
                            activity.items.addAll(list);
                            activity.selectedCategoryId = ((CategoryItem)list.get(0)).name;
                            activity.adapter = new ChannelListAdapter(activity, activity.items, new FilterPlaylistCallback(activity, 2), "");
                            activity.recyclerView.setAdapter(activity.adapter);
                            activity.adapter.setSelected(0);
                            activity.selectedCategoryId = ((CategoryItem) activity.items.get(0)).name;
                            activity.selectedPosition = 0;
                            // A locked first category opens a list picker instead of loading its
                            // channels right away.
                            if (AppUtils.isLocked(((CategoryItem) activity.items.get(0)).id)) {
                                DialogHelper.showListPicker(activity, activity.selectedPosition, new FilterPlaylistCallback(activity, 3));
                            } else {
                                activity.loadChannels();
                            }

                            // The search field's listeners are attached only after a non-empty
                            // category load.
                            EditText namePicta = activity.findViewById(R.id.name_picta);
                            namePicta.setOnEditorActionListener(new EditorActionListener(activity, 3));
                            namePicta.addTextChangedListener(new CallbackClickListener(activity, 3));
                        }
                    } else {
                        activity.refreshViews();
                    }
                }

                break;
            default:
                LiveTvActivity activity2 = (LiveTvActivity) target;

                if (!activity2.isFinishing()) {
                    activity2.progressBar.setVisibility(View.GONE);

                    // Boolean.FALSE.equals treats a null loading flag like true, so results are
                    // dropped unless loading is explicitly false.
                    if (Boolean.FALSE.equals(activity2.loading)) {
                        if (responseCode.equals("1")) {
                            if (list.isEmpty()) {
                                // An empty page sets loading to true, which makes every later
                                // response skip this branch and so ends paging.
                                activity2.loading = true;
                                activity2.updateEmptyView();
                            } else {
                                activity2.channels.addAll(list);
                                // The page counter advances only when rows were added, so the next
                                // request asks for the following page.
                                activity2.page++;
                                activity2.updateAdapter();
                            }
                        } else {
                            activity2.updateEmptyView();
                        }
                    }
                }
        }
    }

    @Override
    public short readShort() throws IOException {
        int ch = ((InputStream) target).read();
        if (ch == -1) {
            throw new EndOfStreamException();
        }
        return (short) ch;
    }

    @Override
    public int getRemainingSpace() {
        LayoutManager target = (LayoutManager) this.target;
        return target.getHeight() - target.getPaddingBottom();
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public Object createSession() {
        ValuePair pair = (ValuePair) target;
        return new Session((ServiceConfig) pair.first, (AppPreferences) pair.second);
    }

    @Override
    public int getViewStart(View view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        return ((LayoutManager) target).getDecoratedTop(view) - ((ViewGroup.MarginLayoutParams)layoutParams).topMargin;
    }

    @Override
    public void onEpgLoaded(ArrayList list) {
        EPGOneActivity activity = (EPGOneActivity) target;

        if (!activity.isFinishing()) {
            activity.progressBar.setVisibility(View.GONE);

            if (!list.isEmpty()) {
                EPGOneActivity.addSection(activity, list);
            } else {
                EPGOneActivity.addSection(activity, null);
            }
        }

    }

    @Override
    public int readUnsignedShort() throws IOException {
        return (readShort() << 8) | readShort();
    }

    @Override
    public int readFully(int i, byte[] buffer) throws IOException {
        int totalRead = 0;
        int currentRead = 0;

        while (totalRead < i) {
            currentRead = ((InputStream) target).read(buffer, totalRead, i - totalRead);
            if (currentRead == -1)
                break;
            totalRead += currentRead;
        }
        if (totalRead == 0 && currentRead == -1) {
            throw new EndOfStreamException();
        }
        return totalRead;
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public void m(Object obj) {
        InitResult result = (InitResult) obj;
        AdLog.debug("Initialized webview successfully for SDKCore.");
        if (((Boolean) ClientSettings.instance.flags.get(p7_2.u9)).booleanValue()) {
            SignalGenerator generator = (SignalGenerator) this.target;
            Mk mk = generator.reporter;
            Pair[] pairArr = new Pair[] {
                    new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.retryCount.get()))
            };
            EventReporter.report(mk, "sgs", pairArr);
            generator.initialized.set(true);
        }
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher createDataFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, str);
    }

    @Override
    public void onLoginResult(String status, String message, ArrayList category) {
        AddPlaylistActivity activity = (AddPlaylistActivity) target;

        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();

        if ("1".equals(status)) {
            // Success with no categories is handled like a failed login: the form comes back with
            // a message.
            if (category.isEmpty()) {
                activity.setPanelVisible(true);
                Toasty.makeText(activity, true, activity.getString(R.string.m_msg), Toast.LENGTH_SHORT);

            } else {
                activity.progressHelper.saveCategories(category);
                // Account data is saved only when urlMode is explicitly false; a null urlMode
                // skips it just like true. The name field fills three account slots and the URL
                // field one.
                if (Boolean.FALSE.equals(activity.urlMode)) {
                    String json = activity.fileChooser.insertUser(new UserAccount(
                            "",
                            activity.nameInput.getText().toString(),
                            activity.nameInput.getText().toString(),
                            activity.nameInput.getText().toString(),
                            activity.urlInput.getText().toString(),
                            "playlist"
                    ));
                    activity.prefsHolder.saveAccountData(json);
                }
                // Login type and playlist URL are saved in both modes before PlaylistActivity
                // opens with CLEAR_TOP and this activity finishes.
                activity.prefsHolder.setLoginType("playlist");
                activity.prefsHolder.setPlaylistUrl(activity.urlInput.getText().toString());
                Toast.makeText(activity, "Login efetuado com sucesso.", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, PlaylistActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            // Any status other than "1" shows the message carried by the result.
            activity.setPanelVisible(true);
            Toasty.makeText(activity, true, message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public View getChildAt(int i) {
        return ((LayoutManager) target).getChildAt(i);
    }

    @Override
    public int getChildCount() {
        return ((LayoutManager) target).getPaddingTop();
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public int getViewEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        return ((LayoutManager) target).getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    @Override
    public void onProgress(long itemsProcessed, long totalItems, long bytesPerSecond) {
        ProgressUpdater progressRunnable = new ProgressUpdater(this, itemsProcessed, bytesPerSecond);
        LauncherActivity activity = (LauncherActivity) target;
        activity.runOnUiThread(progressRunnable);

        float percentage = ((float) itemsProcessed / totalItems) * 100;
        int result = (int) percentage;
        ProgressBar progressBar = activity.progressBar;
        if (progressBar != null ) {
            progressBar.setProgress(result);
        }
    }

    @Override
    public String toString() {
        switch(this.type) {
            case 0:
                return "ContentInfoCompat{" + target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Places a view along the main axis from edge. When layout.S.c is false the view runs forward
     * from edge; otherwise it ends at edge. With edge 100 and size 40 that is 100 to 140, or 60 to
     * 100.
     */
    public void layoutChild(Object obj, int index, int size, int rowIndex, int edge) {
        View view = (View) obj;
        o_2 layout = (o_2) target;
        // an unbounded edge falls back to the main axis bounds
        if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
            if (!layout.S.c) {
                edge = ((U_2) layout.U.first).j;
            } else {
                U_2 axis = (U_2) layout.U.first;
                edge = axis.i - axis.k;
            }
        }
        int start;
        int end;
        if (!layout.S.c) {
            end = size + edge;
            start = edge;
        } else {
            start = edge - size;
            end = edge;
        }

        // Cross-axis start is the row's c1 offset plus the second axis's j, less layout.G.
        int secondaryStart = layout.c1(rowIndex) + ((U_2) layout.U.second).j - layout.G;
        ViewStateHolder stateHolder = layout.Z;
        // Saved view state is looked up under the decimal index string and restored before h1
        // places the view. With no store or no entry, the view keeps its current state.
        if (stateHolder.store != null) {
            String key = Integer.toString(index);
            SparseArray sparseArray = (SparseArray) ((SavedStateStore) stateHolder.store).get(key);
            if (sparseArray != null) {
                view.restoreHierarchyState(sparseArray);
            }
        }
        ((o_2) target).h1(view, rowIndex, start, end, secondaryStart);
        if (!layout.t.g) {
            layout.D1();
        }
        // Runs only when the low two bits of layout.z are not 1. If the move has s set, its
        // remaining count t is first recomputed through n1. The move is then finished, with B
        // copied into a and j() called, when the count is zero, positive with f1() true, or
        // negative with H() at 0 or a view at position 0 in q.
        if ((layout.z & 3) != 1) {
            m_2 pendingMove = layout.D;
            if (pendingMove != null) {
                o_2 owner = pendingMove.u;
                if (pendingMove.s) {
                    int pending = pendingMove.t;
                    if (pending != 0) {
                        pendingMove.t = owner.n1(pending, true);
                    }
                }
                int moves = pendingMove.t;
                if (moves == 0 || moves > 0 && owner.f1() || pendingMove.t < 0 && (owner.H() == 0 || owner.q.H(0) != null)) {
                    pendingMove.a = owner.B;
                    pendingMove.j();
                }
            }
        }
    }

    /**
     * Fetches the view for index from layout.y, shifted by layout.u, and hands it to layout.q.L.
     * Unless the item is marked removed, the view is then added, given the forced visibility, used
     * to advance any pending focus move, and checked for selection. item[0] always receives the
     * view, removed or not, and the returned size comes from Z0 or Y0 depending on layout.r.
     */
    public int createItem(int index, boolean dontCache, Object[] item, boolean newItem) {
        o_2 layout = (o_2) target;
        int childIndex = index - layout.u;
        View view = layout.y.d(childIndex);
        LayoutParams params = (l_2) view.getLayoutParams();
        layout.q.L(view);
        if (!params.isItemRemoved()) {
            if (newItem) {
                // dontCache selects -1 rather than 0 as the position argument to b, and newItem is
                // passed as the boolean; the four branches only vary these two values.
                if (dontCache) {
                    layout.b(view, -1, true);
                } else {
                    layout.b(view, 0, true);
                }
            } else if (dontCache) {
                layout.b(view, -1, false);
            } else {
                layout.b(view, 0, false);
            }
            // A value of -1 means no forced visibility.
            int visibility = layout.F;
            if (visibility != -1) {
                view.setVisibility(visibility);
            }
            m_2 pendingMove = layout.D;
            // Walks children one Q_3 stride at a time in the direction of t's sign, starting one
            // stride past B. Each visible candidate, which must also have something focusable when
            // owner.Q() is true, becomes the new B and moves t one step toward zero. The walk ends
            // when t reaches 0 or a view is missing. Example: t = 2, B = 4, stride 1, with both
            // next views qualifying, leaves B = 6 and t = 0.
            if (pendingMove != null && !pendingMove.s) {
                int moves = pendingMove.t;
                if (moves != 0) {
                    o_2 owner = pendingMove.u;
                    int position = (moves > 0) ? owner.B + owner.Q_3 : owner.B - owner.Q_3;
                    View focusTarget = null;
                    while (pendingMove.t != 0) {
                        View candidate = pendingMove.b.P.s(position);
                        if (candidate == null) {
                            break;
                        }
                        if (candidate.getVisibility() == View.VISIBLE && (!owner.Q() || candidate.hasFocusable())) {
                            owner.B = position;
                            int remaining = pendingMove.t;
                            if (remaining > 0) {
                                pendingMove.t = remaining - 1;
                            } else {
                                pendingMove.t = remaining + 1;
                            }
                            focusTarget = candidate;
                        }
                        if (pendingMove.t > 0) {
                            position += owner.Q_3;
                        } else {
                            position -= owner.Q_3;
                        }
                    }
                    if (focusTarget != null && owner.Q()) {
                        // Bit 32 is set only for the duration of requestFocus and cleared right
                        // after, since -33 keeps every bit except 32.
                        owner.z |= 32;
                        focusTarget.requestFocus();
                        owner.z &= -33;
                    }
                }
            }
            int flags = layout.z;
            // When the low bits are not 1, item B triggers U0 only if no pending move exists.
            // Otherwise, with bit 4 clear, U0 runs for index B when bit 16 is clear. When bit 16
            // is set, the first focusable view at or after B takes the selection and clears bit
            // 16, so later items do not move it again.
            if ((flags & 3) != 1) {
                if (index == layout.B && layout.D == null) {
                    layout.U0();
                }
            } else if ((flags & 4) == 0) {
                if ((flags & 16) != 0 || index != layout.B) {
                    if ((flags & 16) != 0 && index >= layout.B && view.hasFocusable()) {
                        layout.B = index;
                        layout.z &= -17;
                        layout.U0();
                    }
                } else {
                    layout.U0();
                }
            }
            layout.j1(view);
        }
        item[0] = view;
        // layout.r picks which of the two static measures sizes the returned view.
        if (layout.r == 0) {
            return o_2.Z0(view);
        }
        return o_2.Y0(view);
    }

    @Override
    public void w(Throwable error) {
        AdServices.instance.errorReporter.reportError("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalGenerator generator = (SignalGenerator) this.target;
        Mk mk = generator.reporter;
        Pair[] pairArr = new Pair[] {
                new Pair("sgf_reason", error.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.retryCount.get()))
        };
        EventReporter.report(mk, "sgf", pairArr);
        AdLog.warn("Failed to initialize webview for loading SDKCore. ", error);
        if (((Boolean) ClientSettings.instance.flags.get(p7_2.u9)).booleanValue() && !generator.initialized.get() && generator.retryCount.getAndIncrement() < ((Integer) ClientSettings.instance.flags.get(p7_2.v9)).intValue()) {
            generator.initializeWebView();
        }
    }

    /**
     * Count from layout.t.b() shifted up by layout.u, the same offset the child lookups subtract.
     */
    public int getItemCount() {
        o_2 layout = (o_2) target;
        return layout.t.b() + layout.u;
    }

    /**
     * Bit 262144 of layout.z selects layout.s.b over layout.s.e for measuring the child.
     */
    public int getChildSize(int i) {
        o_2 layout = (o_2) target;
        View child = layout.s(i - layout.u);
        if ((layout.z & 262144) != 0) {
            return layout.s.b(child);
        }
        return layout.s.e(child);
    }

    /**
     * Fills the shared static rect o_2.c0 through layout.B, so each call overwrites it. Returns
     * the width when layout.r is 0 and the height otherwise.
     */
    public int getChildWidthOrHeight(int i) {
        o_2 layout = (o_2) target;
        View child = layout.s(i - layout.u);
        Rect rect = o_2.c0;
        layout.B(child, rect);
        if (layout.r == 0) {
            return rect.width();
        } else {
            return rect.height();
        }
    }

}
