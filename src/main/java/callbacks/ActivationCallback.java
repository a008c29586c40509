/*
 * Routes results from loaders, dialogs and OkHttp to the screen given at construction. Every
 * method switches on kind or assumes one, then casts activity to that screen's class. onStart
 * shows a loading state. onEnd and onSeriesInfo write the results into the screen's own lists and
 * views, and onLoadFinished turns an activation code into a login. select and cancel handle the
 * screen-count menu, and onFailure and onResponse hand an HTTP call's result to DownloadService.
 * The callback holds no state of its own; everything it changes lives on the host screen.
 */
package callbacks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.dialog.WelcomeDialog;
import app.adapters.StreamListAdapter;
import app.models.DeviceData;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.DeferredTask;
import br.com.zalvinix.lite.activity.DetailsSeriesActivity;
import br.com.zalvinix.lite.activity.EpisodeSelectListener;
import br.com.zalvinix.lite.activity.FilterPlaylistActivity;
import br.com.zalvinix.lite.activity.ImageBlurCallback;
import br.com.zalvinix.lite.activity.SeriesActivity;
import br.com.zalvinix.lite.activity.SeriesCallbacks;
import br.com.zalvinix.lite.activity.DownloadService;
import br.com.zalvinix.lite.activity.MultipleScreenActivity;
import br.com.zalvinix.lite.activity.SettingMultiScreenActivity;
import br.com.zalvinix.lite.activity.SignInCodeActivity;
import br.com.zalvinix.lite.executor.ApiTask;
import br.com.zalvinix.lite.executor.TaskExecutor;
import br.com.zalvinix.lite.utils.AppUtils;
import listeners.ResultListener;
import login.LoginCallback;
import model.UserAccount;
import paging.PagingSourceFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * One callback object for several screens; kind names the screen and activity holds it. 21 is the
 * catch-up EPG load of CatchUpEpgActivity (AppApiTask reads activity), 22 the series info of
 * DetailsSeriesActivity, 24 the channel pages of FilterPlaylistActivity, 27 the series list of
 * SeriesActivity, 23 is the
 * download request of DownloadService, 25 the launcher's app-details load (AppApiTask reads
 * activity), 26 and 28 the screen-count menu of MultipleScreen and SettingMultiScreen, 29 the
 * activation-code look-up of SignInCode.
 */
public final class ActivationCallback implements ResultListener, ServerListCallbacks, Callback {
    /**
     * Fixed at construction; every method relies on it to decide which cast and branch apply.
     */
    public final int kind;
    /**
     * Typed as Object so one class fits every screen. A kind paired with a screen of another class
     * fails with ClassCastException at the first cast.
     */
    public final Object activity;

    public ActivationCallback(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        // Kinds not listed here get no loading state when a request starts.
        switch (kind) {
            case 22:
                ((DetailsSeriesActivity) activity).findViewById(R.id.lav_loading).setVisibility(View.VISIBLE);
                return;
            case 24:
                FilterPlaylistActivity playlistActivity = (FilterPlaylistActivity) activity;
                // The spinner shows only before the first page, while the list is empty, so later
                // pages load without hiding channels already on screen.
                if (playlistActivity.channels.isEmpty()) {
                    playlistActivity.progressBar.setVisibility(View.VISIBLE);
                    playlistActivity.emptyContainer.setVisibility(View.GONE);
                }
                return;
            case 27:
                SeriesActivity seriesActivity = (SeriesActivity) activity;
                if (seriesActivity.items.isEmpty()) {
                    seriesActivity.progressBar.setVisibility(View.VISIBLE);
                    seriesActivity.emptyContainer.setVisibility(View.GONE);
                }
                return;
            case 29:
                ((SignInCodeActivity) activity).progressDialog.show();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 24: a page of channels for FilterPlaylistActivity's grid. Kind 27: a list of series for
     * SeriesActivity's grid, paged through its view model.
     */
    @Override
    public final void onEnd(String status, ArrayList items) {
        switch (kind) {
            case 24:
                FilterPlaylistActivity playlistActivity = (FilterPlaylistActivity) activity;
                // The request can outlive the screen; a finishing activity has its views left
                // untouched.
                if (playlistActivity.isFinishing()) {
                    return;
                }
                playlistActivity.progressBar.setVisibility(View.GONE);
                // Pages of a category that is no longer selected are dropped.
                if (!Boolean.FALSE.equals(playlistActivity.isLoading)) {
                    return;
                }
                // Status "1" with at least one item means a usable page. Anything else, an error
                // included, ends the category the same way an empty page does.
                if (status.equals("1") && !items.isEmpty()) {
                    playlistActivity.channels.addAll(items);
                    // The page is advanced before loadChannels, so the follow-up request asks for
                    // the next page. applySearch refilters the grown list with the current query.
                    playlistActivity.page++;
                    playlistActivity.applySearch(playlistActivity.searchQuery);
                    // The next page follows at once, until an empty page ends the category.
                    playlistActivity.loadChannels();
                } else {
                    playlistActivity.isOver = Boolean.TRUE;
                    playlistActivity.refreshViews();
                }
                return;
            case 27:
                SeriesActivity seriesActivity = (SeriesActivity) activity;
                if (seriesActivity.isFinishing()) {
                    return;
                }
                seriesActivity.progressBar.setVisibility(View.GONE);
                // Only a lastPageReached that is exactly FALSE lets the result in; null or TRUE
                // drops it.
                if (!Boolean.FALSE.equals(seriesActivity.lastPageReached)) {
                    return;
                }
                if (status.equals("1") && !items.isEmpty()) {
                    seriesActivity.emptyContainer.setVisibility(View.GONE);
                    seriesActivity.contentRecycler.setVisibility(View.VISIBLE);
                    seriesActivity.currentPage++;
                    seriesActivity.items.addAll(items);
                    int listFilter = seriesActivity.listFilter;
                    if (listFilter == 1 || listFilter == 2 || listFilter == 3 || (listFilter == 4 && Boolean.TRUE.equals(seriesActivity.iptvStore.getBooleanPref("series_order")))) {
                        // The whole accumulated list is reversed, not just the new items. This
                        // happens for filters 1 to 3, and for 4 when the series_order preference
                        // is on.
                        Collections.reverse(seriesActivity.items);
                    }
                    seriesActivity.viewModel.items = seriesActivity.items;
                    // A new pager is built over the full list each time, with a page size of 4. It
                    // is observed by a new SeriesCallbacks, which receives the paged data for the
                    // grid.
                    seriesActivity.viewModel.pagedData = PagingLiveData.getLiveData(new Pager(new PagingConfig(4), new PagingSourceFactory(seriesActivity.viewModel, 1)));
                    seriesActivity.viewModel.pagedData.observe(seriesActivity, new SeriesCallbacks(seriesActivity));
                } else {
                    // An error status or an empty result goes to the screen's own failure
                    // handling.
                    SeriesActivity.onLoadFailed(seriesActivity);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Kind 22: the series info of DetailsSeriesActivity; the seasons fill the season strip and the
     * episodes of the first season are listed.
     */
    public final void onSeriesInfo(String status, ApiTask task) {
        DetailsSeriesActivity seriesActivity = (DetailsSeriesActivity) activity;
        if (seriesActivity.isFinishing()) {
            return;
        }
        // Both loading indicators are cleared before the status check, so a failed load does not
        // leave a spinner behind.
        seriesActivity.findViewById(R.id.lav_loading).setVisibility(View.GONE);
        seriesActivity.hideLoading();
        if (!status.equals("1")) {
            Toast.makeText(seriesActivity, seriesActivity.getString(R.string.text_server_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty name from the server falls back to the name the screen was opened with.
        seriesActivity.titleText.setText(task.name.isEmpty() ? seriesActivity.seriesName : task.name);
        seriesActivity.genreText.setText(task.genre);
        seriesActivity.castText.setText(task.cast);
        seriesActivity.yearText.setText(task.releaseDate);
        seriesActivity.plotText.setText(task.plot);
        seriesActivity.extraInfo = task.trailer;
        seriesActivity.storedSeason = task.plot;
        // The trailer row appears only when the answer has a trailer.
        seriesActivity.findViewById(R.id.layoutVlc).setVisibility(task.trailer.isEmpty() ? View.GONE : View.VISIBLE);
        seriesActivity.posterImage.setImageResource(Boolean.TRUE.equals(seriesActivity.database.hasSeriesStream("fav_series", seriesActivity.seriesId)) ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        // The first backdrop wins, then the cover, then the cover the screen was opened with. With
        // no backdrops and an empty cover, seriesCover is used.
        String backdrop = task.backdrops.isEmpty() ? task.cover : (String) task.backdrops.get(0);
        if (backdrop.isEmpty()) {
            backdrop = seriesActivity.seriesCover;
        }
        ImageBlurCallback blurCallback = new ImageBlurCallback(seriesActivity, seriesActivity.backdropImage, 1);
        // Picasso holds targets weakly, so the tag keeps the blur target alive until the image
        // arrives.
        seriesActivity.backdropImage.setTag(blurCallback);
        // A null or empty path becomes the text "null", because Picasso rejects an empty path. The
        // load then fails and the placeholder stays.
        Picasso.get().load(backdrop == null || backdrop.isEmpty() ? "null" : backdrop).placeholder(seriesActivity.placeholderRes).into(blurCallback);
        android.widget.ImageView[] previews = {seriesActivity.previewImage1, seriesActivity.previewImage2, seriesActivity.previewImage3, seriesActivity.previewImage4, seriesActivity.previewImage5};
        // Five preview slots. With three backdrops the first three are filled and the last two are
        // hidden.
        for (int i = 0; i < previews.length; i++) {
            if (i < task.backdrops.size()) {
                previews[i].setVisibility(View.VISIBLE);
                Picasso.get().load((String) task.backdrops.get(i)).placeholder(seriesActivity.placeholderRes).into(previews[i]);
            } else {
                previews[i].setVisibility(View.GONE);
            }
        }
        // The lists are cleared, not replaced, because the adapters keep the same list objects.
        // This stops a second load from adding duplicates.
        if (!seriesActivity.episodes.isEmpty()) {
            seriesActivity.episodes.clear();
        }
        seriesActivity.episodes.addAll(task.seasons);
        RecyclerView seasonList = seriesActivity.findViewById(R.id.layoutSeasons);
        seasonList.setLayoutManager(new LinearLayoutManager(seriesActivity, RecyclerView.HORIZONTAL, false));
        seasonList.setAdapter(new StreamListAdapter(seriesActivity, seriesActivity.episodes, new EpisodeSelectListener(seriesActivity)));
        if (!seriesActivity.allEpisodes.isEmpty()) {
            seriesActivity.allEpisodes.clear();
        }
        seriesActivity.allEpisodes.addAll(task.episodes);
        // With no seasons, "0" is used. applyFilter reads seasonId to choose which of allEpisodes
        // to list.
        seriesActivity.seasonId = task.seasons.isEmpty() ? "0" : ((models.DayLabel) task.seasons.get(0)).value;
        seriesActivity.applyFilter();
    }

    /**
     * Kind 29: the first account the backend returns for the code is signed in to like a saved
     * account; no account, or a refused look-up, shows the failure toast.
     */
    @Override
    public final void onLoadFinished(String status, ArrayList list) {
        SignInCodeActivity codeActivity = (SignInCodeActivity) activity;
        if (codeActivity.isFinishing()) {
            return;
        }
        // Dismissed before the result is checked, so both outcomes leave the dialog closed.
        codeActivity.progressDialog.dismiss();
        if (status.equals("1") && !list.isEmpty()) {
            DeviceData device = (DeviceData) list.get(0);
            UserAccount account = new UserAccount("", device.userName, device.password, device.url, device.userName, device.type);
            // Uses the same login path as a saved account: the device's credentials are posted to
            // its URL while the welcome dialog shows.
            new TaskExecutor(new LoginCallback(codeActivity, new WelcomeDialog(codeActivity, device.userName), account),
                    device.url, AppUtils.buildCredentials(device.userName, device.password)).execute();
        } else {
            Toast.makeText(codeActivity, codeActivity.getString(2131951782), 0).show();
        }
    }

    /**
     * Kinds 26 and 28: the screen count picked in the menu (1 to 5).
     */
    public final void select(int screens) {
        // Kind 26 relays out the player at once; every other kind is handled as the settings
        // screen and stores the choice.
        switch (kind) {
            case 26:
                ((MultipleScreenActivity) activity).setScreenLayout(screens);
                return;
            default:
                SettingMultiScreenActivity settingActivity = (SettingMultiScreenActivity) activity;
                // Same preferences file and key that cancel reads, so the next multi-screen
                // session starts with this count.
                SharedPreferences.Editor editor = settingActivity.getSharedPreferences("androidx.multidex_sp_helper", 0).edit();
                editor.putInt("screen_data", screens);
                editor.apply();
                settingActivity.findViewById(2131428539).setVisibility(8);
                settingActivity.findViewById(2131428192).setVisibility(0);
                // The follow-up step runs half a second later on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(17, this), 500L);
                return;
        }
    }

    /**
     * Back in the menu: the multi-screen player keeps the stored screen count.
     */
    public final void cancel() {
        // For kind 28, backing out leaves the stored count untouched. The player falls back to 5
        // screens if no count was ever stored.
        if (kind == 26) {
            MultipleScreenActivity screenActivity = (MultipleScreenActivity) activity;
            screenActivity.setScreenLayout(screenActivity.getSharedPreferences("androidx.multidex_sp_helper", 0).getInt("screen_data", 5));
        }
    }

    /**
     * OkHttp calls both methods on its own worker thread, not the main thread.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        ((DownloadService) activity).onDownloadFailed();
    }

    /**
     * The Response is passed on as received; saveDownload reads it from there.
     */
    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ((DownloadService) activity).saveDownload(response);
    }
}
