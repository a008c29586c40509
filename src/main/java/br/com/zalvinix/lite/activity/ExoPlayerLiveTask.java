/*
 * Runs one of several deferred actions for the live player activity, chosen by the action code
 * given at construction, so one Runnable type can be posted to handlers, views or runOnUiThread.
 * Every branch reads and writes fields of the shared activity. Typed channel-number entry rebuilds
 * the global channel list and then chains action 4 to refresh the channel view. The
 * locked-category check chains action 5 to load channels. Other codes restore the saved category,
 * enter picture-in-picture, leave the screen, reload categories or the EPG, or size the clock.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.executor.CategoryLoadTask;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import config.AppConfig;
import app.dialog.DialogHelper;
import model.CategoryItem;
import model.Channel;
import app.scroll.ScrollRestorer;

import com.google.gson.Gson;

import java.net.CookieManager;
import java.util.ArrayList;

/* Deferred actions of the live player screen, selected by action. */
public final class ExoPlayerLiveTask implements Runnable {
    /**
     * Activity whose views and state every action reads and changes; the task keeps a reference to
     * it until it has run.
     */
    public final ExoPlayerLiveActivity activity;
    /**
     * Selects the branch in run(); codes 0 to 10 have their own cases and any other value falls to
     * the clock-sizing default.
     */
    public final int action;

    public ExoPlayerLiveTask(ExoPlayerLiveActivity exoPlayerLiveActivity, int index) {
        this.action = index;
        this.activity = exoPlayerLiveActivity;
    }

    @Override
    public final void run() {
        ExoPlayerLiveActivity exoPlayerLiveActivity = this.activity;
        // Used two ways: as the action code of the refresh task chained from case 0, and in case 9
        // as the mode passed to CategoryLoadTask, which stays 4 for the "playlist" list mode and
        // becomes 1 otherwise.
        int i = 4;
        switch (this.action) {
            case 0:
                // Case 0 finishes typed channel-number entry; the on-screen digits are hidden
                // first (8 is View.GONE), whether or not the lookup succeeds.
                exoPlayerLiveActivity.channelNumberText.setVisibility(8);
                int number = exoPlayerLiveActivity.channelNumber;
                String str = exoPlayerLiveActivity.appSettings.getStringPref("json_live", null);
                ArrayList arrayList = new ArrayList();
                try {
                    // A missing preference or malformed JSON leaves the list empty, since the
                    // exception is only logged, and Gson returns null for null input, hence the
                    // null check below.
                    arrayList = (ArrayList) new Gson().fromJson(str, new ChannelListToken().getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (arrayList != null && !arrayList.isEmpty()) {
                    // Numbers are compared as strings, so typed 12 matches a channel whose number
                    // is exactly "12" but not "012".
                    String valueOf = String.valueOf(number);
                    Channel channel = null;
                    for (Channel item : (ArrayList<Channel>) arrayList) {
                        if (item.getNumber().equals(valueOf)) {
                            channel = item;
                            break;
                        }
                    }
                    if (channel != null) {
                        String streamId = channel.getStreamId();
                        int index = 0;
                        // Finds the first entry with the matched channel's stream id; if an
                        // earlier entry shares that id, its index is used rather than the matched
                        // channel's own position.
                        while (true) {
                            if (index >= arrayList.size()) {
                                index = -1;
                                break;
                            }
                            if (streamId.equals(((Channel) arrayList.get(index)).getStreamId())) {
                                break;
                            }
                            index++;
                        }
                        if (index != -1) {
                            // Example: if the channel numbered 12 sits at index 5, currentPosition
                            // becomes 5 and the global channel list is replaced by the parsed list
                            // before the refresh runs.
                            AppUtils2.flagOne = Boolean.TRUE;
                            AppConfig.currentPosition = index;
                            ArrayList arrayList2 = AppConfig.channels;
                            if (!arrayList2.isEmpty()) {
                                arrayList2.clear();
                            }
                            AppConfig.setChannels(arrayList);
                            // Action 4 refreshes the channel view on the UI thread, after the
                            // global position and list above are already set.
                            exoPlayerLiveActivity.runOnUiThread(new ExoPlayerLiveTask(exoPlayerLiveActivity, i));
                        }
                    }
                }
                // The typed digits are always reset, so the next key press starts a new number,
                // including after a failed lookup.
                exoPlayerLiveActivity.channelDigits.setLength(0);
                return;
            case 1:
                // Case 1 restores the saved category selection, using position 0 when none was
                // stored.
                int position = ((SharedPreferences) exoPlayerLiveActivity.dataSourceLoader.preferences).getInt("category_select", 0);
                RecyclerView recyclerView = exoPlayerLiveActivity.categoryRecycler;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // Posting the scroll lets it run after the RecyclerView lays out; the restore
                    // is skipped for layout managers that are not linear.
                    recyclerView.post(new ScrollRestorer((LinearLayoutManager) layoutManager, position, recyclerView, 2));
                }
                exoPlayerLiveActivity.categoryAdapter.setSelected(position);
                exoPlayerLiveActivity.selectCategory(position);
                exoPlayerLiveActivity.playbackFlag = false;
                return;
            case 2:
                // Case 2 resets the reload state and playlist id, then either shows a list picker
                // for a locked category or loads channels directly.
                exoPlayerLiveActivity.needsReload = Boolean.FALSE;
                exoPlayerLiveActivity.playlistId = 1;
                if (AppUtils.isLocked(((CategoryItem) exoPlayerLiveActivity.categories.get(exoPlayerLiveActivity.selectedIndex)).name)) {
                    DialogHelper.showListPicker(exoPlayerLiveActivity, exoPlayerLiveActivity.selectedIndex, new ExoPlayerLiveListener(exoPlayerLiveActivity));
                    return;
                } else {
                    // A zero delay still defers loadChannels (action 5) until the current
                    // main-thread message has finished.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExoPlayerLiveTask(exoPlayerLiveActivity, 5), 0L);
                    return;
                }
            case 3:
                CookieManager cookieManager = ExoPlayerLiveActivity.cookieManager;
                // Case 3 skips the refresh once the activity is finishing; case 4 refreshes
                // unconditionally.
                if (!exoPlayerLiveActivity.isFinishing()) {
                    exoPlayerLiveActivity.refreshChannelView();
                }
                return;
            case 4:
                CookieManager cookieManager2 = ExoPlayerLiveActivity.cookieManager;
                exoPlayerLiveActivity.refreshChannelView();
                return;
            case 5:
                CookieManager cookieManager3 = ExoPlayerLiveActivity.cookieManager;
                exoPlayerLiveActivity.loadChannels();
                return;
            case 6:
                exoPlayerLiveActivity.channelAdapter.setFocusedPosition(0);
                return;
            case 7:
                // Case 7 needs a player, a player view and device support; without any of them
                // only a toast is shown.
                if (exoPlayerLiveActivity.player == null || exoPlayerLiveActivity.playerView == null || !exoPlayerLiveActivity.supportsPip()) {
                    Toasty.makeText(exoPlayerLiveActivity, Boolean.TRUE, "PiP mode is not supported or player is not ready.", 0);
                    return;
                }
                // Nothing happens below API 26 or when already in picture-in-picture; the
                // controller is hidden first so it is not drawn in the small window.
                if (Build.VERSION.SDK_INT >= 26 && !exoPlayerLiveActivity.isInPictureInPictureMode()) {
                    exoPlayerLiveActivity.playerView.setUseController(false);
                    ExoPlayer player = exoPlayerLiveActivity.player;
                    Format videoFormat = player.getVideoFormat();
                    if (videoFormat != null) {
                        View videoSurfaceView = exoPlayerLiveActivity.playerView.getVideoSurfaceView();
                        if (videoSurfaceView instanceof SurfaceView) {
                            SurfaceView surfaceView = (SurfaceView) videoSurfaceView;
                            int width = videoFormat.width;
                            if (width > 0) {
                                int height = videoFormat.height;
                                if (height > 0) {
                                    // Pins the surface buffer to the video's pixel size only when
                                    // both dimensions are known, so zero or unknown sizes leave
                                    // the surface as it was.
                                    surfaceView.getHolder().setFixedSize(width, height);
                                }
                            }
                        }
                    }
                    // The bounds 239:100 and 100:239 match the widest and tallest aspect ratios
                    // Android accepts for picture-in-picture parameters.
                    Rational rational = new Rational(239, 100);
                    Rational rational2 = new Rational(100, 239);
                    Rational computeAspectRatio = AppUtils.getAspectRatio(videoFormat);
                    // Clamp the aspect ratio between 100:239 and 239:100.
                    if (!(computeAspectRatio.floatValue() > rational.floatValue())) {
                        if (computeAspectRatio.floatValue() < rational2.floatValue()) {
                            rational = rational2;
                        } else {
                            // Ratios inside the range, such as 16:9 (1.78), are used unchanged;
                            // 3:1 (3.0) is replaced by 239:100 and 1:3 (0.33) by 100:239.
                            rational = computeAspectRatio;
                        }
                    }
                    ApiCompat.enterPipMode(exoPlayerLiveActivity, ApiCompat.newPipParamsBuilder().setAspectRatio(rational).build());
                    return;
                }
                return;
            case 8:
                // Case 8 leaves the screen: with autoLoad set it opens the EPG screen and then
                // finishes, on TV it just finishes, and elsewhere it hides the controller and
                // finishes with the exit transition.
                if (exoPlayerLiveActivity.autoLoad) {
                    exoPlayerLiveActivity.startActivity(new Intent(exoPlayerLiveActivity, EPGTwoActivity.class));
                    exoPlayerLiveActivity.finish();
                    return;
                } else if (AppUtils.isTvDevice(exoPlayerLiveActivity)) {
                    exoPlayerLiveActivity.finish();
                    return;
                } else {
                    exoPlayerLiveActivity.playerView.setUseController(false);
                    ActivityCompat.finishAfterTransition(exoPlayerLiveActivity);
                    return;
                }
            case 9:
                if (!exoPlayerLiveActivity.listMode.equals("playlist")) {
                    i = 1;
                }
                // Case 9 reloads the categories, with LiveStreamCallbacks variant 1 receiving the
                // result.
                new CategoryLoadTask(exoPlayerLiveActivity, i, new LiveStreamCallbacks(exoPlayerLiveActivity, 1)).execute();
                return;
            case 10:
                CookieManager cookieManager4 = ExoPlayerLiveActivity.cookieManager;
                exoPlayerLiveActivity.loadEpg();
                return;
            default:
                // Any other action gives the clock a minimum width measured from a template of its
                // full date and time, so the view does not shrink as the digits change; horizontal
                // scrolling keeps the text on one line.
                float measureText = exoPlayerLiveActivity.clockText.getPaint().measureText("00-00-0000  00:00:00");
                exoPlayerLiveActivity.clockText.setMinWidth((int) Math.ceil(measureText));
                exoPlayerLiveActivity.clockText.setHorizontallyScrolling(true);
                return;
        }
    }
}
