/*
 * Routes the results of category and EPG loading back into a LiveStreamFragment, changing its
 * public fields and views directly. A successful login result calls loadCategories, whose
 * completion arrives in onEnd. onEnd rebuilds the category list, installs the channel adapter and,
 * when autoplay was requested, selects a category. The mode given at construction only changes
 * which view onStart reveals.
 */
package app.live;

import java.net.CookieManager;
import java.util.ArrayList;

import app.adapters.ChannelListAdapter;
import app.callbacks.CallbackListener;
import app.login.LoginStartListener;
import listener.EpgListener;
import listeners.ResultListener;
import model.CategoryItem;
import br.com.zalvinix.lite.executor.StreamCountTask;

public final class LiveCallbacks implements LoginStartListener, ResultListener, CallbackListener, EpgListener {
    public final int mode;
    public final LiveStreamFragment fragment;

    public LiveCallbacks(LiveStreamFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                this.fragment.rootView.findViewById(2131428231).setVisibility(0);
                return;
            case 1:
                this.fragment.loadingBar.setVisibility(0);
                return;
            default:
                this.fragment.rootView.findViewById(2131428231).setVisibility(0);
                return;
        }
    }

    @Override
    public void onResult(String status, String message) {
        // Any status other than "1" reveals the same view that onStart modes 0 and 2 show, and
        // categories are not loaded.
        if (status.equals("1")) {
            CookieManager cookieManager = LiveStreamFragment.cookies;
            this.fragment.loadCategories();
        } else {
            this.fragment.rootView.findViewById(2131428231).setVisibility(0);
        }
    }

    @Override
    public void onEnd(String status, ArrayList data) {
        if (this.fragment.getActivity() == null || !this.fragment.getActivity().isFinishing()) {
            // A failed status or an empty result leaves the previous categories and adapter
            // untouched.
            if (!status.equals("1") || data.isEmpty()) {
                return;
            }
            this.fragment.rootView.findViewById(2131428231).setVisibility(8);
            if (!this.fragment.categories.isEmpty()) {
                this.fragment.categories.clear();
            }
            // In playlist mode categories are keyed by name and the list holds only the returned
            // items. Otherwise they are keyed by id, and four fixed entries with ids "01" to "04"
            // come first; selectChannel maps these to categoryType 1 to 4.
            if (this.fragment.contentMode.equals("playlist")) {
                this.fragment.selectedCategoryId = ((CategoryItem) data.get(0)).name;
            } else {
                this.fragment.selectedCategoryId = ((CategoryItem) data.get(0)).id;
                this.fragment.categories.add(new CategoryItem("01", this.fragment.getString(2131951875)));
                this.fragment.categories.add(new CategoryItem("02", this.fragment.getString(2131952123)));
                this.fragment.categories.add(new CategoryItem("03", this.fragment.getString(2131952124)));
                this.fragment.categories.add(new CategoryItem("04", this.fragment.getString(2131951656)));
            }
            this.fragment.categories.addAll(data);
            this.fragment.channelAdapter = new ChannelListAdapter(this.fragment.getActivity(), this.fragment.categories, new LiveTvListener(this.fragment), "live");
            new StreamCountTask(this.fragment.getActivity(), new LiveTvListener(this.fragment), "get_live_streams").execute();
            this.fragment.categoryList.setAdapter(this.fragment.channelAdapter);
            // The mode-1 observer is registered before the notify below, so that first change
            // triggers its one-time action posted to categoryList.
            this.fragment.channelAdapter.registerAdapterDataObserver(new DeferredAction(this.fragment, 1));
            this.fragment.channelAdapter.notifyDataSetChanged();
            if (this.fragment.autoPlayValue != null && this.fragment.autoPlayValue.equals("TRUE")) {
                // Index 1 is the second row: in online mode that is the fixed "02" entry, and in
                // playlist mode the second returned category.
                this.fragment.selectChannel(1);
                this.fragment.channelList.post(new ActionRunnable(this.fragment, 2));
            }
            this.fragment.searchInput.setOnEditorActionListener(new EditorActionListener(this.fragment, 1));
            this.fragment.searchInput.addTextChangedListener(new FilterWatcher(this.fragment, 0));
        }
    }

    @Override
    public void onEpgLoaded(ArrayList data) {
        if (this.fragment.getActivity() != null && this.fragment.getActivity().isFinishing()) {
            return;
        }
        this.fragment.loadingBar.setVisibility(8);
        // An empty EPG list is passed as null so showChannels builds its placeholder row.
        if (data.isEmpty()) {
            LiveStreamFragment.showChannels(this.fragment, null);
        } else {
            LiveStreamFragment.showChannels(this.fragment, data);
        }
    }
}
