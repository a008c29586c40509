/*
 * Loads data for one of ten screens and then shows it, with the constructor's mode choosing the
 * screen and the activity class the target is cast to. onInit shows the screen's progress dialog
 * and, for some modes, clears or hides views first. getLabel fills the activity's own lists, or
 * clears caches, and returns "1" when its branch completes or "0" when it throws. onResult
 * dismisses the dialog and builds an adapter from whatever the lists then hold. Data passes
 * through the activity's fields, not through the returned string, so getLabel must have filled
 * them before onResult reads them.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CardAdapter2;
import app.adapters.ItemListAdapter;
import app.adapters.MultiTypeAdapter;
import app.adapters.StreamListAdapter;
import app.ui.components.ContentAdapter;
import app.ui.helpers.MultiDelegate;
import models.DayLabel;
import model.DownloadItem;
import model.EpgItem;
import app.model.VideoItem;
import storage.FileUtils;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.BaseHelper;
import br.com.zalvinix.lite.utils.Toasty;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

public final class LoadTask extends BaseHelper {
    /**
     * Picks the branch in all three hooks: 0 to 8 name specific activities, and any other value
     * means UsersListActivity. These numbers differ from the EditorActionListener and
     * CallbackClickListener modes that onResult passes on.
     */
    public final int mode;
    public final AppCompatActivity target;

    public LoadTask(AppCompatActivity target, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
    }

    /**
     * Does the loading work for the mode and reports the outcome as a string. Items added before
     * an exception stay in the activity's lists, so a "0" result can come with partly filled data.
     */
    @Override
    public final String getLabel() {
        // Stays "0" only if the chosen branch throws before its own assignment. Every exception is
        // swallowed, so callers learn of a failure only through this flag.
        String str = "0";
        SimpleDateFormat simpleDateFormat;
        switch (mode) {
            case 0:
                CatchUpActivity catchUpActivity = (CatchUpActivity) this.target;
                try {
                    // Clearing first makes a repeated load replace the categories instead of
                    // adding a second copy of them.
                    if (!catchUpActivity.items.isEmpty()) {
                        catchUpActivity.items.clear();
                    }
                    catchUpActivity.items.addAll(catchUpActivity.adapterHolder.getCatchUpCategories());
                    // Reversal happens only when isReverseOrder returns Boolean.TRUE. A null or
                    // false answer keeps the source order.
                    if (!catchUpActivity.items.isEmpty() && Boolean.TRUE.equals(catchUpActivity.adapterHolder.isReverseOrder())) {
                        Collections.reverse(catchUpActivity.items);
                    }
                    str = "1";
                    break;
                } catch (Exception ignored) {
                }
                break;
            case 1:
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) this.target;
                try {
                    simpleDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    HashSet hashSet = new HashSet();
                    // Builds one DayLabel per distinct "MMM dd" date, in the order the EPG entries
                    // list them. For example, entries starting on the same day twice and then on
                    // the next day yield two labels, and the first entry seen for a date places
                    // that day.
                    for (int i2 = 0; i2 < catchUpEpgActivity.epgItems.size(); i2++) {
                        // If a start value fails to parse, the exception ends the loop. The days
                        // found so far remain, and the mode returns "0".
                        Date parse = catchUpEpgActivity.dateFormat.parse(((EpgItem) catchUpEpgActivity.epgItems.get(i2)).start);
                        if (parse != null) {
                            String format = simpleDateFormat.format(parse);
                            String format2 = simpleDateFormat2.format(parse);
                            // The set holds the display strings already used. The yyyy-MM-dd form
                            // of the same date is stored in the label alongside it.
                            if (!hashSet.contains(format)) {
                                hashSet.add(format);
                                catchUpEpgActivity.days.add(new DayLabel(format, format2));
                            }
                        }
                    }
                    str = "1";
                    break;
                } catch (Exception ignored) {
                }
                break;
            case 2:
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) this.target;
                try {
                    if (!catchUpLiveActivity.items.isEmpty()) {
                        catchUpLiveActivity.items.clear();
                    }
                    // Streams are fetched for the activity's current categoryId and then reversed
                    // under the same rule as mode 0.
                    catchUpLiveActivity.items.addAll(catchUpLiveActivity.dataLoader.getCatchUpStreams(catchUpLiveActivity.categoryId));
                    if (!catchUpLiveActivity.items.isEmpty() && Boolean.TRUE.equals(catchUpLiveActivity.dataLoader.isReverseOrder())) {
                        Collections.reverse(catchUpLiveActivity.items);
                    }
                    str = "1";
                    break;
                } catch (Exception ignored) {
                }
                break;
            case 3:
                CategoriesActivity categoriesActivity = (CategoriesActivity) this.target;
                try {
                    // Reads the live categories stored under json_live_cat and reverses them under
                    // the same rule as mode 0.
                    categoriesActivity.items.addAll(categoriesActivity.dataLoader.getCategories("json_live_cat", ""));
                    if (!categoriesActivity.items.isEmpty() && Boolean.TRUE.equals(categoriesActivity.dataLoader.isReverseOrder())) {
                        Collections.reverse(categoriesActivity.items);
                    }
                    str = "1";
                    break;
                } catch (Exception ignored) {
                }
                break;
            case 4:
                DownloadActivity downloadActivity = (DownloadActivity) this.target;
                try {
                    // Only downloads whose temp file still exists are listed. Each file in the
                    // external files directory's temp folder is matched against the saved
                    // downloads, and the first download whose tempName appears in the file name is
                    // taken.
                    ArrayList downloads = downloadActivity.database.getDownloads();
                    File externalFilesDir = downloadActivity.getExternalFilesDir("");
                    // If there is no external files directory, this throws, and the mode returns
                    // "0" with nothing added.
                    Objects.requireNonNull(externalFilesDir);
                    // listFiles returns null when temp is missing or is not a directory. The list
                    // then stays empty, but the mode still reports "1".
                    File[] listFiles = new File(externalFilesDir.getAbsolutePath() + File.separator + "temp").listFiles();
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            for (int i4 = 0; i4 < downloads.size(); i4++) {
                                if (new File(file.getAbsolutePath()).getName().contains(((DownloadItem) downloads.get(i4)).tempName)) {
                                    DownloadItem downloadItem = (DownloadItem) downloads.get(i4);
                                    // The matched record's videoUrl is replaced by the local file
                                    // path before it is added. The break stops at one download per
                                    // file.
                                    downloadItem.videoUrl = file.getAbsolutePath();
                                    downloadActivity.contentList.add(downloadItem);
                                    break;
                                }
                            }
                        }
                    }
                    str = "1";
                    break;
                } catch (Exception ignored) {
                }
                break;
            case 5:
                FilterCategoriesActivity filterCategoriesActivity = (FilterCategoriesActivity) this.target;
                try {
                    // c starts at 65535, a value neither case below sets. Any pageType other than
                    // "movie" or "series", such as "live", keeps it and so loads live categories.
                    // A null pageType throws here and the mode returns "0".
                    char c = 65535;
                    // The hash narrows the choice and equals then confirms it, since different
                    // strings can share a hash code.
                    switch (filterCategoriesActivity.pageType.hashCode()) {
                        case -905838985:
                            if (filterCategoriesActivity.pageType.equals("series")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 104087344:
                            if (filterCategoriesActivity.pageType.equals("movie")) {
                                c = 0;
                                break;
                            }
                            break;
                    }
                    // c == 0 means movie and c == 1 means series. Each branch loads its category
                    // list and the matching filter ids into categoryType.
                    if (c == 0) {
                        filterCategoriesActivity.categories.addAll(filterCategoriesActivity.preferences.getCategories("json_movie_cat", ""));
                        filterCategoriesActivity.categoryType = filterCategoriesActivity.dataLoader.getFilterIds("filter_movie");
                    } else if (c != 1) {
                        filterCategoriesActivity.categories.addAll(filterCategoriesActivity.preferences.getCategories("json_live_cat", ""));
                        filterCategoriesActivity.categoryType = filterCategoriesActivity.dataLoader.getFilterIds("filter_live");
                    } else {
                        filterCategoriesActivity.categories.addAll(filterCategoriesActivity.preferences.getCategories("json_series_cat", ""));
                        filterCategoriesActivity.categoryType = filterCategoriesActivity.dataLoader.getFilterIds("filter_series");
                    }
                    str = "1";
                    break;
                } catch (Exception ignored) {
                }
                break;
            case 6:
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) this.target;
                try {
                    // Queries MediaStore for videos of type video/mp4 or video/x-msvideo, reading
                    // title and _data, the file path, for each row.
                    Cursor query = localStorageActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_data"}, "mime_type=? OR mime_type=?", new String[]{"video/mp4", "video/x-msvideo"}, null);
                    // A null cursor leaves files empty, and the mode still reports "1".
                    if (query != null) {
                        while (query.moveToNext()) {
                            String string = query.getString(query.getColumnIndexOrThrow("title"));
                            String string2 = query.getString(query.getColumnIndexOrThrow("_data"));
                            ArrayList arrayList = localStorageActivity.files;

                            VideoItem videoItem = new VideoItem();
                            videoItem.title = string;
                            // Each row becomes a VideoItem with title and path only, appended to
                            // the activity's files list.
                            videoItem.path = string2;


                            arrayList.add(videoItem);
                        }
                        query.close();
                    }
                    str = "1";
                    break;
                } catch (Exception ignored) {
                }
                break;
            case 7:
                SettingClearDataActivity settingClearDataActivity = (SettingClearDataActivity) this.target;
                try {
                    File cacheDir = settingClearDataActivity.getCacheDir();
                    int flags = FileUtils.FLAGS;
                    // The internal cache and then the external cache are cleared. clearCacheDir
                    // swallows its own errors, so this branch reports "1" even if nothing could be
                    // deleted.
                    clearCacheDir(cacheDir);
                    File externalCacheDir = settingClearDataActivity.getExternalCacheDir();
                    clearCacheDir(externalCacheDir);
                    str = "1";
                    break;
                } catch (Exception ignored) {

                }
                break;
            case 8:
                try {
                    SingleStreamActivity singleStreamActivity = (SingleStreamActivity) this.target;
                    // Singles come from the activity's repository. onResult builds a list only
                    // when at least one was added.
                    singleStreamActivity.streams.addAll(singleStreamActivity.repository.getSingles());
                    str = "1";
                    break;
                } catch (Exception ignored) {
                }
                break;
            default:
                try {
                    UsersListActivity usersListActivity = (UsersListActivity) this.target;
                    // Users come from the activity's database. onResult also checks this list for
                    // null before showing it.
                    usersListActivity.users.addAll(usersListActivity.database.getUsers());
                    str = "1";
                    break;
                } catch (Exception ignored) {
                }
                break;
        }
        return str;
    }

    // Empties and removes a cache directory, ignoring any failure.
    private static void clearCacheDir(File dir) {
        // A null directory, which getExternalCacheDir can return when external storage is
        // unavailable, is skipped entirely.
        if (dir != null) {
            try {
                if (dir.isDirectory()) {
                    // Deleting the children comes first, and a failure there is caught separately,
                    // so the attempt to delete the directory itself still runs.
                    FileUtils.deleteChildren(dir);
                }
            } catch (Exception ignored) {
            }
            try {
                // File.delete removes a directory only when it is empty, so this works only if
                // deleteChildren removed everything. Its boolean result is not used.
                dir.delete();
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Updates the UI once loading is over. Every branch except mode 7 first checks isFinishing, so
     * a closing activity's views are not touched. The string argument is cast, but only the
     * activity's lists decide what is shown.
     */
    @Override
    public final void onResult(Object obj) {
        switch (mode) {
            case 0:
                String catchUpResult = (String) obj;
                CatchUpActivity catchUpActivity = (CatchUpActivity) this.target;
                if (!catchUpActivity.isFinishing()) {
                    // The progress dialog shown by onInit is dismissed whether or not any items
                    // were loaded.
                    catchUpActivity.progressDialog.dismiss();
                    if (!catchUpActivity.items.isEmpty()) {
                        catchUpActivity.adapter = new ItemListAdapter(false, catchUpActivity.items, new CatchUpListener(catchUpActivity));
                        catchUpActivity.gridView.setAdapter(catchUpActivity.adapter);
                        EditText editText = (EditText) catchUpActivity.findViewById(R.id.search);
                        editText.setVisibility(View.VISIBLE);
                        // The search field uses mode 0 of EditorActionListener and
                        // CallbackClickListener, both of which cast back to CatchUpActivity. These
                        // numbers must stay in step with those classes.
                        editText.setOnEditorActionListener(new EditorActionListener(catchUpActivity, 0));
                        editText.addTextChangedListener(new CallbackClickListener(catchUpActivity, 0));
                        // refreshContent runs on both paths, so the empty and non-empty cases end
                        // in the same state update.
                        catchUpActivity.refreshContent();
                        return;
                    }
                    catchUpActivity.refreshContent();
                    return;
                }
                return;
            case 1:
                String epgResult = (String) obj;
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) this.target;
                if (!catchUpEpgActivity.isFinishing()) {
                    catchUpEpgActivity.progressDialog.dismiss();
                    if (catchUpEpgActivity.days.isEmpty()) {
                        // With no days, the empty state is shown and the per-day load is never
                        // started.
                        catchUpEpgActivity.updateEmptyState(false);
                        return;
                    }
                    RecyclerView recyclerView = (RecyclerView) catchUpEpgActivity.findViewById(R.id.rv);
                    // Day labels are laid out in a single horizontal row that does not scroll with
                    // its parent.
                    recyclerView.setLayoutManager(new LinearLayoutManager(catchUpEpgActivity, RecyclerView.HORIZONTAL, false));
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(new StreamListAdapter(catchUpEpgActivity, catchUpEpgActivity.days, new EpgCallback2(catchUpEpgActivity)));
                    // Starts a second load, LoadTask2, for the last label in days, which is the
                    // last distinct date met while mode 1 scanned epgItems.
                    new LoadTask2(catchUpEpgActivity, (DayLabel) catchUpEpgActivity.days.get(catchUpEpgActivity.days.size() - 1)).execute();
                    // On devices that AppUtils.isTvDevice reports as TV, the day row takes focus.
                    if (AppUtils.isTvDevice(catchUpEpgActivity)) {
                        recyclerView.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                String liveResult = (String) obj;
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) this.target;
                if (!catchUpLiveActivity.isFinishing()) {
                    catchUpLiveActivity.progressDialog.dismiss();
                    if (catchUpLiveActivity.items.isEmpty()) {
                        catchUpLiveActivity.updateEmptyState();
                        return;
                    }
                    // The adapter and its click listener are kept in helper, so other code in the
                    // activity can reach the list contents.
                    catchUpLiveActivity.helper = new ContentAdapter(catchUpLiveActivity.items, new CatchUpLiveItemListener(catchUpLiveActivity));
                    catchUpLiveActivity.recyclerView.setAdapter(catchUpLiveActivity.helper);
                    EditText editText2 = (EditText) catchUpLiveActivity.findViewById(R.id.search);
                    editText2.setVisibility(View.VISIBLE);
                    // Mode 1 here, not 2, because EditorActionListener and CallbackClickListener
                    // number CatchUpLiveActivity as 1.
                    editText2.setOnEditorActionListener(new EditorActionListener(catchUpLiveActivity, 1));
                    editText2.addTextChangedListener(new CallbackClickListener(catchUpLiveActivity, 1));
                    catchUpLiveActivity.updateEmptyState();
                    return;
                }
                return;
            case 3:
                String categoriesResult = (String) obj;
                CategoriesActivity categoriesActivity = (CategoriesActivity) this.target;
                if (!categoriesActivity.isFinishing()) {
                    categoriesActivity.progressDialog.dismiss();
                    if (!categoriesActivity.items.isEmpty()) {
                        // Passes true where mode 0 passes false to the same adapter class. The
                        // adapter is stored in helper for later use.
                        categoriesActivity.helper = new ItemListAdapter(true, categoriesActivity.items, new CategoriesClickListener(categoriesActivity));
                        categoriesActivity.recyclerView.setAdapter(categoriesActivity.helper);
                        EditText editText3 = (EditText) categoriesActivity.findViewById(R.id.search);
                        editText3.setVisibility(View.VISIBLE);
                        // Mode 2 in EditorActionListener is CategoriesActivity, which also moves
                        // focus to this recyclerView after the keyboard is hidden.
                        editText3.setOnEditorActionListener(new EditorActionListener(categoriesActivity, 2));
                        editText3.addTextChangedListener(new CallbackClickListener(categoriesActivity, 2));
                        categoriesActivity.updateEmptyState();
                        return;
                    }
                    categoriesActivity.updateEmptyState();
                    return;
                }
                return;
            case 4:
                String downloadResult = (String) obj;
                DownloadActivity downloadActivity = (DownloadActivity) this.target;
                if (!downloadActivity.isFinishing()) {
                    downloadActivity.progressDialog.dismiss();
                    // Cards are built from contentList as mode 4 of getLabel left it, so each card
                    // carries the local file path set there.
                    if (!downloadActivity.contentList.isEmpty()) {
                        CardAdapter2 cardAdapter = new CardAdapter2(downloadActivity, downloadActivity.contentList, new MultiDelegate(24, downloadActivity));
                        downloadActivity.contentGrid.setAdapter(cardAdapter);
                        // On TV devices, as reported by AppUtils.isTvDevice, the grid takes focus
                        // once the adapter is set.
                        if (AppUtils.isTvDevice(downloadActivity)) {
                            downloadActivity.contentGrid.requestFocus();
                        }
                        downloadActivity.updateEmptyState();
                        return;
                    }
                    downloadActivity.updateEmptyState();
                    return;
                }
                return;
            case 5:
                String filterResult = (String) obj;
                FilterCategoriesActivity filterCategoriesActivity = (FilterCategoriesActivity) this.target;
                if (!filterCategoriesActivity.isFinishing()) {
                    filterCategoriesActivity.progressDialog.dismiss();
                    if (!filterCategoriesActivity.categories.isEmpty()) {
                        // The adapter receives both the categories and the filter ids that
                        // getLabel stored in categoryType for the same page type.
                        filterCategoriesActivity.gridView.setAdapter(new MultiTypeAdapter(filterCategoriesActivity.categories, filterCategoriesActivity.categoryType, new ActivityCallback(filterCategoriesActivity, 4)));
                        filterCategoriesActivity.showContent();
                        return;
                    }
                    // showContent runs even with no categories, so the screen leaves its loading
                    // state either way.
                    filterCategoriesActivity.showContent();
                    return;
                }
                return;
            case 6:
                String storageResult = (String) obj;
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) this.target;
                if (!localStorageActivity.isFinishing()) {
                    localStorageActivity.progressDialog.dismiss();
                    if (!localStorageActivity.files.isEmpty()) {
                        localStorageActivity.fileAdapter = new ContentAdapter(localStorageActivity.files, new LocalStoragePermissionListener(localStorageActivity));
                        localStorageActivity.fileList.setAdapter(localStorageActivity.fileAdapter);
                        EditText editText4 = (EditText) localStorageActivity.findViewById(R.id.search);
                        editText4.setVisibility(View.VISIBLE);
                        // Mode 5 matches LocalStorageActivity in EditorActionListener, which moves
                        // focus to fileList after hiding the keyboard.
                        editText4.setOnEditorActionListener(new EditorActionListener(localStorageActivity, 5));
                        editText4.addTextChangedListener(new CallbackClickListener(localStorageActivity, 5));
                        localStorageActivity.updateEmptyView();
                        return;
                    }
                    localStorageActivity.updateEmptyView();
                    return;
                }
                return;
            case 7:
                String str = (String) obj;
                SettingClearDataActivity settingClearDataActivity = (SettingClearDataActivity) this.target;
                settingClearDataActivity.progressDialog.dismiss();
                // The displayed cache size is reset to "0 MB", and the settings list is rebuilt so
                // the new value appears. A toast then shows the action_settings string followed by
                // " Success".
                settingClearDataActivity.cacheSizeText = "0 MB";
                settingClearDataActivity.populateList();
                Toasty.makeText((Context) settingClearDataActivity, (Boolean) true, settingClearDataActivity.getResources().getString(R.string.action_settings) + " Success", 1);
                return;
            case 8:
                String streamResult = (String) obj;
                SingleStreamActivity singleStreamActivity = (SingleStreamActivity) this.target;
                if (!singleStreamActivity.isFinishing()) {
                    // onInit shows no progress dialog for this mode, so none is dismissed here.
                    if (!singleStreamActivity.streams.isEmpty()) {
                        ContentAdapter contentAdapter = new ContentAdapter((Context) singleStreamActivity, singleStreamActivity.streams, new ActivityCallback(singleStreamActivity, 15));
                        singleStreamActivity.streamList.setAdapter(contentAdapter);
                        if (AppUtils.isTvDevice(singleStreamActivity)) {
                            singleStreamActivity.streamList.requestFocus();
                        }
                        // updateContent is called on both paths, so an empty result still updates
                        // the screen.
                        singleStreamActivity.updateContent();
                        return;
                    }
                    singleStreamActivity.updateContent();
                    return;
                }
                return;
            default:
                String usersResult = (String) obj;
                UsersListActivity usersListActivity = (UsersListActivity) this.target;
                if (!usersListActivity.isFinishing()) {
                    // users is checked for null as well as for emptiness before the list is built.
                    if (usersListActivity.users == null || usersListActivity.users.isEmpty()) {
                        usersListActivity.updateEmptyState();
                        return;
                    }
                    StreamListAdapter listAdapter = new StreamListAdapter(usersListActivity, usersListActivity.users, new ActivityCallback(usersListActivity, 16));
                    usersListActivity.recyclerView.setAdapter(listAdapter);
                    // The empty state is refreshed after the adapter is set, so it reflects the
                    // list that was just loaded.
                    usersListActivity.updateEmptyState();
                    return;
                }
                return;
        }
    }

    /**
     * Prepares the screen before loading. Modes 0 to 7 show the progress dialog that onResult
     * later dismisses, while mode 8 and every other value do nothing here.
     */
    @Override
    public void onInit() {
        switch (mode) {
            case 0:
                ((CatchUpActivity) this.target).progressDialog.show();
                return;
            case 1:
                ((CatchUpEpgActivity) this.target).progressDialog.show();
                return;
            case 2:
                ((CatchUpLiveActivity) this.target).progressDialog.show();
                return;
            case 3:
                ((CategoriesActivity) this.target).progressDialog.show();
                return;
            case 4:
                DownloadActivity downloadActivity = (DownloadActivity) this.target;
                // contentList is emptied before reloading so getLabel's matches replace the
                // previous ones. The container and grid stay hidden while the load runs.
                downloadActivity.contentList.clear();
                downloadActivity.contentContainer.setVisibility(View.GONE);
                downloadActivity.contentGrid.setVisibility(View.GONE);
                downloadActivity.progressDialog.show();
                return;
            case 5:
                ((FilterCategoriesActivity) this.target).progressDialog.show();
                return;
            case 6:
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) this.target;
                // The file list is hidden while MediaStore is queried, and the progress dialog is
                // shown in its place.
                localStorageActivity.fileList.setVisibility(View.GONE);
                localStorageActivity.progressDialog.show();
                return;
            case 7:
                ((SettingClearDataActivity) this.target).progressDialog.show();
                return;
        }
    }


}
