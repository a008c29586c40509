/*
 * Runs deferred work on a LiveStreamFragment, with an integer code choosing what to do, so that
 * callbacks can post it to the main looper through a Handler. Some codes chain into others: 2
 * clears autoPlay and schedules 3 after 1.5 s, and 3 plays the first item and then schedules 5,
 * which hands the fragment's items to ExoPlayerLiveActivity. Any code outside 0–7 resets paging
 * and then either asks for a list pick or loads streams. Every branch reads and writes the
 * fragment's public fields directly.
 */
package app.live;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import config.AppConfig;
import app.dialog.DialogHelper;
import model.CategoryItem;
import model.Channel;

import br.com.zalvinix.lite.activity.ExoPlayerLiveActivity;
import br.com.zalvinix.lite.utils.AppUtils;

import java.net.CookieManager;
import java.util.ArrayList;

public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run(): values 0 to 7 each have their own case, and every other value
     * falls into default.
     */
    public final int action;
    public final LiveStreamFragment fragment;

    public ActionRunnable(LiveStreamFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LiveStreamFragment f = fragment;
        switch (action) {
            case 0: {
                CookieManager cookies = LiveStreamFragment.cookies;
                f.loadStreams();
                break;
            }
            case 1: {
                CookieManager cookies = LiveStreamFragment.cookies;
                // The toast shows retryAttempts out of five. The stream at visibleState is then
                // replayed, so the current channel is retried rather than a new one.
                Toast.makeText(f.requireActivity(), "Erro! Tentando reconectar. " + f.retryAttempts + "/5 ", Toast.LENGTH_SHORT).show();
                f.playStream(f.visibleState);
                break;
            }
            case 2:
                // autoPlay is cleared before posting, so a second code 2 does not schedule code 3
                // again.
                if (f.autoPlay) {
                    f.autoPlay = false;
                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(f, 3), 1500L);
                }
                break;
            case 3:
                f.channelAdapter.setSelected(1);
                f.selectedIndex = 0;
                // The close-PIP broadcast goes out before playback of index 0 starts. Code 5 then
                // runs 1.5 s later, using visibleState, which has just been set to 0.
                Intent i = new Intent("br.com.zalvinix.lite.ACTION_CLOSE_PIP");
                f.getActivity().sendBroadcast(i);
                f.playStream(f.selectedIndex);
                f.visibleState = f.selectedIndex;
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(f, 5), 1500L);
                break;
            case 4:
                f.streamAdapter.setFocusedPosition(0);
                break;
            case 5:
                // The fragment's items are copied into the static AppConfig.channels and
                // currentPosition is set, so the launched activity finds the list and the start
                // index there. The empty check keeps get(currentPosition) from running on an empty
                // list.
                if (!f.items.isEmpty()) {
                    AppConfig.currentPosition = f.visibleState;
                    ArrayList<Channel> items = AppConfig.channels;
                    if (!items.isEmpty()) items.clear();
                    AppConfig.channels.addAll(f.items);
                    Log.e("logNumero", AppConfig.channels.get(AppConfig.currentPosition).getNumber() + " - ");
                    Intent intent = new Intent(f.getActivity(), ExoPlayerLiveActivity.class);
                    f.startActivity(intent, null);
                }
                break;
            case 6:
                PlayerView pv = f.playerView;
                if (pv != null) pv.setPlayer(null);
                break;
            case 7: {
                CookieManager cookies = LiveStreamFragment.cookies;
                f.loadCategories();
                break;
            }
            default:
                // For example, code 8 resets switchingChannel and sets playlistPage to 1. If the
                // category at selectedIndex is locked, a list picker is shown and its
                // LiveTvListener.onContinue loads the streams. Otherwise code 0 is posted with no
                // delay.
                f.switchingChannel = false;
                f. playlistPage = 1;
                if (AppUtils.isLocked(((CategoryItem) f.categories.get(f.selectedIndex)).name)) {
                    DialogHelper.showListPicker(f.getActivity(), f.selectedIndex, new LiveTvListener(f));
                } else {
                    Handler h = new Handler(Looper.getMainLooper());
                    h.postDelayed(new ActionRunnable(f, 0), 0L);
                }
                break;
        }
    }
}
