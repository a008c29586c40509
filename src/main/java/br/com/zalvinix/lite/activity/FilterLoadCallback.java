/*
 * Receives load results for the filter screen: mode 0 handles the category list and other modes
 * handle pages of streams. A successful category load fills the top list, starts the stream count
 * task, selects a starting category, starts playback and wires up the search box. Each stream page
 * is appended to the screen's list until an empty page sets loading to true, after which later
 * pages are ignored. Both paths do nothing once the activity is finishing.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import app.adapters.ChannelListAdapter;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.StreamCountTask;
import app.callbacks.CallbackListener;
import listeners.ResultListener;
import model.CategoryItem;

public final class FilterLoadCallback implements CallbackListener, ResultListener {
    public final int mode;
    public final FilterActivity activity;

    public FilterLoadCallback(FilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void onEmptyCategories() {}

    @Override
    public final void onStart() {
        // Start events leave the screen unchanged in both modes.
        switch (mode) {
            case 0:
                break;
            default:
                {
                    activity.streams.isEmpty();
                    break;
                }
        }
    }

    @Override
    public final void onEnd(String resultMessage, ArrayList list) {
        switch (mode) {
            case 0:
                {
                    FilterActivity filterActivity = this.activity;
                    if (filterActivity.isFinishing()) {
                        return;
                    }
                    // Only the result code "1" with at least one category counts as success. Any
                    // other code, or an empty list, leaves the current categories in place.
                    if (!resultMessage.equals("1") || list.isEmpty()) {
                        return;
                    }

                    // The list is cleared before refilling so a repeated load does not duplicate
                    // entries.
                    if (!filterActivity.categories.isEmpty()) {
                        filterActivity.categories.clear();
                    }

                    // Handle playlist type
                    if (filterActivity.sourceType.equals("playlist")) {
                        // Playlist sources key the selection by the first category's name and get
                        // no fixed entries. Other sources key it by id and get four fixed entries,
                        // 01 to 04, ahead of the loaded ones. For example, 5 loaded categories
                        // give a list of 9, with the loaded items at indexes 4 to 8. Every list
                        // element must be a CategoryItem.
                        filterActivity.categoryId = ((CategoryItem) list.get(0)).name;
                    } else {
                        filterActivity.categoryId = ((CategoryItem) list.get(0)).id;
                        filterActivity.categories.add(new CategoryItem("01", filterActivity.getString(R.string.label_all)));
                        filterActivity.categories.add(new CategoryItem("02", filterActivity.getString(R.string.label_group)));
                        filterActivity.categories.add(new CategoryItem("03", filterActivity.getString(R.string.label_user)));
                        filterActivity.categories.add(new CategoryItem("04", filterActivity.getString(R.string.label_tv_shows)));
                    }
                    filterActivity.categories.addAll(list);
                    filterActivity.categoryAdapter = new ChannelListAdapter(filterActivity, filterActivity.categories, new FilterSelectionCallbacks(filterActivity), "live");
                    new StreamCountTask(filterActivity, new FilterLoadCallbacks(filterActivity, 1), "get_live_streams").execute(new Void[0]);
                    filterActivity.topRecyclerView.setAdapter(filterActivity.categoryAdapter);
                    // In playlist mode, index 0 is the first loaded category. In other modes,
                    // index 3 is the fourth fixed entry, id 04. The adapter highlight,
                    // selectedIndex and selectCategory all get the same index so they agree.
                    filterActivity.categoryAdapter.setSelected(filterActivity.sourceType.equals("playlist") ? 0 : 3);
                    filterActivity.selectedIndex = filterActivity.sourceType.equals("playlist") ? 0 : 3;
                    filterActivity.selectCategory(filterActivity.sourceType.equals("playlist") ? 0 : 3);
                    filterActivity.playCurrent();
                    // The text watcher uses mode 0, so typing filters the category adapter set
                    // just above.
                    TextView inputBox = (EditText) filterActivity.findViewById(R.id.inputBox);
                    inputBox.setOnEditorActionListener(new FilterEditorActionListener(filterActivity, 0));
                    inputBox.addTextChangedListener(new FilterTextWatcher(filterActivity, 0));
                    return;
                }
            default:
                {
                    FilterActivity filterActivity = this.activity;
                    // loading must be exactly FALSE. True marks that the last page was reached,
                    // and null also blocks further pages.
                    if (filterActivity.isFinishing() || !Boolean.FALSE.equals(filterActivity.loading)) {
                        return;
                    }
                    // Result codes other than "1" skip both branches and leave the screen as it
                    // is.
                    if (resultMessage.equals("1")) {
                        if (list.isEmpty()) {
                            // An empty page ends paging: loading becomes true, so every later call
                            // returns at the check above. The screen then shows the streams
                            // already loaded, or the unavailable layout when there are none.
                            filterActivity.loading = true;
                            if (!filterActivity.streams.isEmpty()) {
                                filterActivity.streamRecyclerView.setVisibility(View.VISIBLE);
                                filterActivity.contentFrame.setVisibility(View.GONE);
                            } else {
                                filterActivity.streamRecyclerView.setVisibility(View.GONE);
                                filterActivity.contentFrame.setVisibility(View.VISIBLE);
                                filterActivity.contentFrame.removeAllViews();
                                // The old children of contentFrame are removed before the
                                // unavailable layout is inflated without a parent and added, so
                                // repeated empty results do not stack copies.
                                View inflatedView = ((LayoutInflater) filterActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_unavailable, null);
                                filterActivity.contentFrame.addView(inflatedView);
                            }
                        } else {
                            filterActivity.contentFrame.setVisibility(View.GONE);
                            filterActivity.streamRecyclerView.setVisibility(View.VISIBLE);
                            // A non-empty page is appended, playlistId is advanced by one, and the
                            // list is redrawn.
                            filterActivity.streams.addAll(list);
                            filterActivity.playlistId++;
                            filterActivity.refreshStreams();
                        }
                    }
                    filterActivity.getClass();
                    return;
                }
        }
    }
}
