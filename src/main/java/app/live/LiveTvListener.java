/*
 * One callback object serves the live screen through five interfaces: category position changes,
 * continuing after a list pick, channel clicks, category counts and the filter-screen result. A
 * tap on a channel whose stream id differs from extraValue plays it in the embedded player and
 * requests its data. A tap on the channel already started opens the full-screen player. The
 * fragment fields selectedIndex, visibleState, extraValue and the adapters are shared with
 * ActionRunnable and ClickListener, which change them too.
 */
package app.live;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.adapters.ItemClickListener2;
import app.adapters.ItemListAdapter2;
import app.adapters.PositionCallback;
import config.AppConfig;
import app.dialog.DataListener;
import model.Channel;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ExoPlayerLiveActivity;
import br.com.zalvinix.lite.executor.CountCallback;
import br.com.zalvinix.lite.executor.MediaLoadTask;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class LiveTvListener implements ActivityResultCallback<ActivityResult>, PositionCallback, CountCallback, ItemClickListener2, DataListener {
    public final LiveStreamFragment fragment;

    public LiveTvListener(LiveStreamFragment fragment) { this.fragment = fragment; }

    @Override
    public void onPosition(int i) {
        LiveStreamFragment f = fragment;
        // Choosing the category that is already selected does nothing. A new one resets
        // visibleState to 0 and stores "category_select" as i and "live_position_select" as 0
        // through the editor held in mediaLoader.mode.
        if (f.selectedIndex != i) {
            f.selectChannel(i);

            f.visibleState = 0;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) f.mediaLoader.mode;
            editor.putInt("category_select", i);
            editor.apply();
            SharedPreferences.Editor editor2 = (SharedPreferences.Editor) f.mediaLoader.mode;
            editor2.putInt("live_position_select", 0);
            editor2.apply();

            if (f.streamAdapter != null) {
                f.channelList.scrollToPosition(0);
                // The list scrolls to the top first, and code 4 is posted afterwards, so focus on
                // position 0 is set after the pending scroll has been handled.
                f.channelList.post(new ActionRunnable(f, 4));
            }
        }
    }

    @Override
    public void onContinue() {
        CookieManager cookies = LiveStreamFragment.cookies;
        fragment.loadStreams();
    }

    @Override
    public void onItemClick(Channel item, int row) {
        CookieManager cookies = LiveStreamFragment.cookies;
        LiveStreamFragment f = fragment;
        // row is the position in the shown (maybe searched) list; the channel's index in the full list drives playback
        int visibleState = f.items.indexOf(item);
        // For example, if a search shows three channels and the user taps row 1, which is index 40
        // in items, then stream 40 plays while row 1 receives focus. extraValue holds the stream
        // id last started here.
        if (!item.getStreamId().equals(f.extraValue)) {
            f.extraValue = item.getStreamId();
            Intent i = new Intent("br.com.zalvinix.lite.ACTION_CLOSE_PIP");
            f.getActivity().sendBroadcast(i);
            f.playStream(visibleState);
            f.visibleState = visibleState;

            f.streamAdapter.setFocusedPosition(row);
            // Playback has already started, so a missing connection only skips the data request
            // and shows a toast.
            if (AppUtils2.isInternetConnected(f.getActivity())) {
                new MediaLoadTask(
                        f.getActivity(),
                        new app.live.LiveCallbacks(f, 1),
                        AppUtils.buildRequest(
                                "get_simple_data_table",
                                "stream_id",
                                ((Channel) f.items.get(visibleState)).getStreamId(),
                                f.settings.getUsername(),
                                f.settings.getPassword()
                        )
                ).execute();
            } else {
                Toasty.makeText(f.getActivity(), Boolean.TRUE, f.getString(R.string.no_internet), 0);
            }
        } else {
            // On a second tap on the playing channel, the scroll positions are saved and
            // extraValue goes back to "0", so after returning, the next tap starts playback again.
            f.streamAdapter.setFocusedPosition(row);
            f.networkHelper.saveScrollState("category1", f.categoryList, f.channelAdapter.selected);
            f.networkHelper.saveScrollState("live1", f.channelList, f.streamAdapter.focusedPosition);

            f.visibleState = visibleState;
            f.extraValue = "0";

            if (!f.items.isEmpty()) {
                AppConfig.currentPosition = f.visibleState;
                ArrayList<Channel> list = AppConfig.channels;
                if (!list.isEmpty()) list.clear();
                AppConfig.channels.addAll(f.items);
                Intent intent = new Intent(f.requireActivity(), ExoPlayerLiveActivity.class);
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                        f.requireActivity(), f.playerView, "player_transition");
                if (AppUtils.isTvDevice(f.requireContext())) {
                    f.startActivity(intent, null);
                } else {
                    f.startActivity(intent, options.toBundle());
                }
            }
        }
    }

    public void refreshList(boolean useFavFlag, boolean forceFav) {
        LiveStreamFragment f = fragment;
        // The order is changed only by reversing the items, so the flags record the current order.
        // For example, with isFav false, refreshList(true, false) reverses the list and records
        // true, and calling it again with the same arguments leaves the list unchanged.
        if (f.showDefault || useFavFlag != f.isFav || forceFav != f.fromCatalog) {
            ItemListAdapter2 adapter = f.streamAdapter;
            Collections.reverse(adapter.items);
            adapter.notifyDataSetChanged();
            f. isFav = useFavFlag;
            f. fromCatalog = forceFav;
            f. showDefault = false;
        }
    }

    @Override
    public void onCountsReady(Map data) {
        // Null data leaves the category counts as they were.
        if (data != null) {
            fragment.channelAdapter.applyCounts(data);
        } else {
            CookieManager cookies = LiveStreamFragment.cookies;
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ActivityResult activityResult = result;
        CookieManager cookies = LiveStreamFragment.cookies;
        // Categories are reloaded, through code 7 on the main looper, only when the filter screen
        // returns RESULT_OK with data.
        if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ActionRunnable(fragment, 7), 0L);
        }
    }
}
