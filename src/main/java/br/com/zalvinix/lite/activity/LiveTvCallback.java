/*
 * Receives the start and end events of LiveTvActivity's loads. Mode 0 handles the category list
 * and any other mode handles one page of channels. onStart shows a progress indicator. onEnd gets
 * a status string and the loaded items and fills the activity's lists. onEnd drops the result if
 * the activity is already finishing.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;
import android.widget.EditText;

import app.adapters.ChannelListAdapter;
import br.com.zalvinix.lite.R;
import app.callbacks.CallbackListener;
import listeners.ResultListener;
import model.CategoryItem;

import java.util.ArrayList;

public final class LiveTvCallback implements CallbackListener, ResultListener {

    public final int mode;
    public final LiveTvActivity activity;

    public LiveTvCallback(LiveTvActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                this.activity.progressDialog.show();
                break;
            default:
                // The channel spinner appears only while channels is still empty, so loading later
                // pages leaves the visible grid and empty view as they are.
                if (this.activity.channels.isEmpty()) {
                    this.activity.progressBar.setVisibility(View.VISIBLE);
                    this.activity.emptyContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final void onEnd(String result, ArrayList items) {
        switch (this.mode) {
            case 0:
                LiveTvActivity categoryActivity = this.activity;
                if (!categoryActivity.isFinishing()) {
                    categoryActivity.progressDialog.dismiss();
                    // A status of "1" means success; any other status, or success with no items,
                    // shows the empty view instead.
                    if (!result.equals("1") || items.isEmpty()) {
                        categoryActivity.updateEmptyView();
                    } else {
                        // Clearing first keeps a repeated load from duplicating the categories and
                        // fixed entries.
                        if (!categoryActivity.items.isEmpty()) {
                            categoryActivity.items.clear();
                        }
                        // Playlist pages use the first loaded category's name as categoryId and
                        // add no fixed entries. Other pages use its id and first add three fixed
                        // entries, "01", "02" and "03", with localized labels.
                        if (categoryActivity.pageType.equals("playlist")) {
                            categoryActivity.categoryId = ((CategoryItem) items.get(0)).name;
                        } else {
                            categoryActivity.categoryId = ((CategoryItem) items.get(0)).id;
                            categoryActivity.items.add(new CategoryItem("01", categoryActivity.getString(2131951875)));
                            categoryActivity.items.add(new CategoryItem("02", categoryActivity.getString(2131952123)));
                            categoryActivity.items.add(new CategoryItem("03", categoryActivity.getString(2131952124)));
                        }
                        categoryActivity.items.addAll(items);
                        categoryActivity.categoryAdapter = new ChannelListAdapter(categoryActivity, categoryActivity.items, new LiveTvCallbacks(categoryActivity, 5), "live");
                        categoryActivity.categoryList.setAdapter(categoryActivity.categoryAdapter);
                        // The starting selection skips the fixed entries: with 5 loaded categories
                        // a non-playlist list holds 8 rows and selects 3, the first loaded one. A
                        // playlist list holds 5 and selects 0.
                        int i = 3;
                        categoryActivity.categoryAdapter.setSelected(categoryActivity.pageType.equals("playlist") ? 0 : 3);
                        if (categoryActivity.pageType.equals("playlist")) {
                            i = 0;
                        }
                        categoryActivity.selectedPosition = i;
                        categoryActivity.checkAndPlay();
                        // Search listeners are attached only after a successful category load, so
                        // the search box does nothing before then.
                        EditText searchInput = (EditText) categoryActivity.findViewById(R.id.searchbox);
                        searchInput.setOnEditorActionListener(new EditorActionListener(categoryActivity, 4));
                        searchInput.addTextChangedListener(new CallbackClickListener(categoryActivity, 4));
                    }
                }
                break;
            default:
                LiveTvActivity channelActivity = this.activity;
                if (!channelActivity.isFinishing()) {
                    channelActivity.progressBar.setVisibility(View.GONE);
                    // loading set to TRUE marks the end of the data. A successful empty page sets
                    // it, and every later page result is then ignored. page grows only when items
                    // were appended.
                    if (Boolean.FALSE.equals(channelActivity.loading)) {
                        if (result.equals("1")) {
                            if (items.isEmpty()) {
                                channelActivity.loading = Boolean.TRUE;
                                channelActivity.updateEmptyView();
                            } else {
                                channelActivity.channels.addAll(items);
                                channelActivity.page++;
                                channelActivity.updateAdapter();
                            }
                        } else {
                            // A failed page shows the empty view but leaves loading unset, so a
                            // later page load can still append.
                            channelActivity.updateEmptyView();
                        }
                    }
                    break;
                }
                break;
        }
    }
}
