/*
 * Handles clicks for many screens through one onClick that switches on caseId. Each case casts
 * owner and payload to the exact types it expects, so a listener built with a mismatched pair
 * throws ClassCastException on the first click. Adapter cases read the view holder's adapter
 * position and use it to index a list kept on the host activity, which they reach through the
 * adapter's listener, payload, extra or context field. Settings cases write a preference, swap the
 * save button for a progress layout and post a DeferredTask. Some cases share static state:
 * DialogHelper.currentDialog and the AppConfig radio fields.
 */
package br.com.zalvinix.lite.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ActionViewHolder;
import app.adapters.CardAdapter;
import app.adapters.CardViewHolder;
import app.adapters.CategoryHolder;
import app.adapters.ChannelListAdapter;
import app.adapters.CardAdapter2;
import app.adapters.EpisodeAdapter;
import app.adapters.EpisodeHolder;
import app.adapters.MultiTypeAdapter2;
import app.adapters.GridViewHolder;
import app.adapters.IconViewHolder;
import app.adapters.ImageViewHolder;
import app.adapters.LabelViewHolder;
import app.adapters.MultiTypeAdapter;
import app.adapters.PlayerRowHolder;
import app.adapters.PlaylistViewHolder;
import app.adapters.PosterViewHolder;
import app.adapters.PriceRowHolder;
import app.adapters.RadioListAdapter;
import app.adapters.RadioViewHolder;
import app.adapters.StreamListAdapter;
import app.adapters.TitleRowHolder;
import app.adapters.TitleViewHolder;
import callback.ItemClickCallback;
import app.ui.helpers.MultiDelegate;
import app.dialog.DialogHelper;
import app.dialog.IndexSelectListener;
import app.dialog.SettingsClickListener;
import app.ui.components.MixedListAdapter;
import loaders.AsyncCallback;
import app.delegate.CompositeDelegate;
import app.ui.DialogStyler;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.theme.ImageHelperView;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.Toasty;

import java.net.CookieManager;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Shared click handler: {@code caseId} selects the action, {@code owner} and
 * {@code payload} carry the objects that action works on.
 */
public final class DispatchClickListener
        implements View.OnClickListener {

    /**
     * Values 0 to 21 each have their own case; any other value takes the default branch, which
     * dismisses a Dialog and may end the app.
     */
    public final int caseId;

    public final Object owner;
    public final Object payload;

    public DispatchClickListener(
            int caseId,
            Object owner,
            Object payload
    ) {

        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {

        switch (caseId) {

            case 0: {

                int NO_FLAG = DetailsSeriesActivity.NO_FLAG;

                DetailsSeriesActivity activity =
                        (DetailsSeriesActivity) owner;

                activity.getClass();

                model.Series epi =
                        (model.Series) payload;

                // Case 0 expects a DetailsSeriesActivity owner and a Series payload, and shows a
                // ClickCallback titled with the series name after the literal prefix.
                new app.session.ClickCallback(
                        activity
                ).show(
                        "Series - " + epi.name
                );

                break;
            }

            case 1: {

                SettingFormatActivity activity =
                        (SettingFormatActivity) owner;

                int s =
                        activity.liveFormat;

                prefs.AppPreferences settings =
                        (prefs.AppPreferences) payload;

                // The format comes from the activity's liveFormat as it is at click time, so the
                // user's last selection is what gets stored.
                settings.saveFormat(s);

                // Once the save button is gone it can't be tapped again during the wait, and the
                // progress layout fills its place until the deferred task runs.
                activity.findViewById(R.id.btn_save_layout).setVisibility(View.GONE);
                activity.findViewById(R.id.linear_progress_layout).setVisibility(View.VISIBLE);
                // The no-argument Handler posts to the looper of the calling thread, the UI thread
                // for a click, so DeferredTask 14 runs there about 500 ms later with this
                // activity.
                new Handler().postDelayed(new DeferredTask(14, activity), 500);

                break;
            }

            case 2: {

                SettingMultiScreenActivity activity =
                        (SettingMultiScreenActivity) owner;

                prefs.AppPreferences settings =
                        activity.settings;

                // In case 2 the payload is the CheckBox itself, and its checked state at click
                // time is written under "is_screen".
                boolean newScreen =
                        ((CheckBox) payload).isChecked();

                settings.getClass();

                // The preferences object's editor field is cast to a SharedPreferences.Editor;
                // apply() updates the in-memory values at once and writes to disk in the
                // background.
                SharedPreferences.Editor editor =
                        ((android.content.SharedPreferences.Editor) (settings.editor));

                editor.putBoolean(
                        "is_screen",
                        newScreen
                );
                editor.apply();

                activity.findViewById(R.id.btn_save_layout).setVisibility(View.GONE);
                activity.findViewById(R.id.linear_progress_layout).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new DeferredTask(16, activity), 500);

                break;
            }

            case 3: {

                SettingPlayerActivity activity =
                        (SettingPlayerActivity) owner;

                // The activity's useInternalPlayer flag is stored under the "hardware_decoding"
                // key; the key and the field keep their names as they stand.
                boolean hw =
                        activity.useInternalPlayer;

                prefs.AppPreferences settings =
                        (prefs.AppPreferences) payload;

                settings.getClass();

                SharedPreferences.Editor editor =
                        ((android.content.SharedPreferences.Editor) (settings.editor));

                editor.putBoolean(
                        "hardware_decoding",
                        hw
                );
                editor.apply();

                activity.findViewById(R.id.btn_save_layout).setVisibility(View.GONE);
                activity.findViewById(R.id.linear_progress_layout).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new DeferredTask(18, activity), 500);

                break;
            }

            case 4: {

                SettingTimeFormatActivity activity =
                        (SettingTimeFormatActivity) owner;

                // The activity's 24-hour flag is saved under "time_format" before the delayed task
                // 19 runs.
                boolean newFormat =
                        activity.use24HourFormat;

                prefs.AppPreferences
                        settingsManager =
                        (prefs.AppPreferences) payload;

                SharedPreferences.Editor editor =
                        ((android.content.SharedPreferences.Editor) (settingsManager.editor));
                editor.putBoolean(
                        "time_format",
                        newFormat
                );
                editor.apply();

                activity.findViewById(R.id.btn_save_layout).setVisibility(View.GONE);
                activity.findViewById(R.id.linear_progress_layout).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new DeferredTask(19, activity), 500);

                break;
            }

            case 5: {

                SignInActivity activity =
                        (SignInActivity) owner;

                // Each click flips the flag, so starting from false, the first click makes the
                // text visible and the second masks it again.
                activity.visibilityToggled =
                        !activity.visibilityToggled;

                int iconRes;
                // The icon is picked from the new state, so it always matches the transformation
                // set below.
                if (Boolean.TRUE.equals(activity.visibilityToggled)) {
                    iconRes = 2131231198;
                } else {
                    iconRes = 2131231199;
                }
                android.widget.ImageView iconView =
                        (android.widget.ImageView) (payload);

                iconView.setImageResource(iconRes);

                // HideReturnsTransformationMethod shows the characters as typed;
                // PasswordTransformationMethod masks them with dots.
                if (Boolean.TRUE.equals(activity.visibilityToggled)) {

                    activity.thirdInput.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance()
                    );
                } else {

                    activity.thirdInput.setTransformationMethod(
                            PasswordTransformationMethod.getInstance()
                    );
                }

                break;
            }

            case 6: {

                MultiTypeAdapter adapter =
                        (MultiTypeAdapter) owner;

                adapter.getClass();

                // The payload must be a PriceRowHolder; its position indexes adapter.items, which
                // is activity.filtered.
                int position =
                        ((PriceRowHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                model.EpgItem item =
                        (model.EpgItem) adapter.items.get(position);

                int position2 =
                        ((PriceRowHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                // The host CatchUpEpgActivity is reached through the adapter's context, cast to
                // EpgCallback2, and position2 indexes that activity's filtered list.
                CatchUpEpgActivity activity =
                        ((EpgCallback2) adapter.context).activity;
                // Only programmes with an archive can be replayed through the timeshift URL.
                if (((model.EpgItem) activity.filtered.get(position2)).hasArchive == 1) {
                    SimpleDateFormat originalFormat;
                    SimpleDateFormat targetFormat;
                    SimpleDateFormat timeFormat;
                    model.EpgItem epg = (model.EpgItem) activity.filtered.get(position2);
                    Date startDateTime;
                    Date endDateTime;
                    try {
                        // All three formats are pinned to Locale.US, so parsing and output digits
                        // don't change with the device locale.
                        originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        // The target pattern puts a colon between date and time instead of a
                        // space, giving the start parameter as date:hours:minutes:seconds.
                        targetFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.US);
                        timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
                        startDateTime = originalFormat.parse(epg.start);
                        endDateTime = originalFormat.parse(epg.end);
                        if (startDateTime != null && endDateTime != null) {
                            String startTimeOnly = timeFormat.format(startDateTime);
                            String endTimeOnly = timeFormat.format(endDateTime);
                            String startTime = targetFormat.format(startDateTime);
                            // 20:00:00 to 21:30:00 gives 5400000 ms, which is 90 minutes.
                            Date startTimeParsed = timeFormat.parse(startTimeOnly);
                            Date endTimeParsed = timeFormat.parse(endTimeOnly);
                            // The time-only values serve only as a null check; the duration is
                            // taken from the full date-times, so a programme from 23:30 to 00:30
                            // the next day gives 60 minutes, not a negative value.
                            if (startTimeParsed != null && endTimeParsed != null) {
                                long diffMillis = endDateTime.getTime() - startDateTime.getTime();
                                // Integer division drops leftover seconds: 5459000 ms gives 90,
                                // not 91.
                                long durationMinutes = diffMillis / 60000L;
                                String duration = String.valueOf(durationMinutes);
                                // The path is appended with no separator, so any slash must
                                // already end the returned base URL.
                                String baseUrl = activity.account.getServerUrl("");
                                String username = URLEncoder.encode(activity.account.getUsername(), "UTF-8");
                                String password = URLEncoder.encode(activity.account.getPassword(), "UTF-8");
                                String streamId = activity.streamId;
                                // The URL is built by plain concatenation; the username and
                                // password are URL-encoded before they are added.
                                String streamUrl = baseUrl + "streaming/timeshift.php?username=" + username + "&password=" + password + "&stream=" + streamId + "&start=" + startTime + "&duration=" + duration;
                                // The player gets type "single", the title run through
                                // AppUtils.decodeText, and the built timeshift URL.
                                Intent intent = new Intent(activity, ExoPlayerActivity.class);
                                intent.putExtra("player_type", "single");
                                intent.putExtra("video_name", AppUtils.decodeText(epg.title));
                                intent.putExtra("video_url", streamUrl);
                                activity.startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from parsing, encoding or starting the player ends here
                        // with a toast; a null start or end date instead skips playback with no
                        // message.
                        Toasty.makeText(activity, Boolean.TRUE, "Unexpected error", 0);
                    }
                }
                break;
            }

            case 7: {

                ChannelListAdapter adapter =
                        (ChannelListAdapter) owner;

                adapter.getClass();

                int adapterPosition =
                        ((CategoryHolder) (payload)).getAdapterPosition();

                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder is no
                // longer bound, and such clicks are ignored.
                if (adapterPosition != -1) {
                    // The highlight uses the position in the shown list, and notifyDataSetChanged
                    // rebinds every row so the old highlight clears.
                    adapter.selected = adapterPosition;
                    adapter.notifyDataSetChanged();

                    String categoryName =
                            ((model.CategoryItem) adapter.shown.get(adapterPosition)).name;

                    // Position of the same category in the full list, or -1.
                    int mappedPosition = -1;

                    // The shown list may be a subset, so the clicked name is matched by equality
                    // against the full list; with shown [B] and all [A, B], shown position 0 maps
                    // to 1, and the first equal name wins on duplicates.
                    for (int i = 0; i < adapter.all.size(); i++) {
                        model.CategoryItem item =
                                (model.CategoryItem) adapter.all.get(i);

                        if (Objects.equals(categoryName, item.name)) {
                            mappedPosition = i;
                            break;
                        }
                    }

                    // The listener receives the index in the full list, or -1 when no name
                    // matched.
                    adapter.listener.onPosition(mappedPosition);

                    break;
                }

                break;
            }

            case 8: {

                MultiTypeAdapter2 adapter =
                        (MultiTypeAdapter2) owner;

                adapter.getClass();

                int position =
                        ((TitleViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                // In case 8 the host SettingClearDataActivity comes from the adapter's payload
                // cast to ActivityCallback, and the holder position indexes that activity's items
                // list.
                ActivityCallback
                        callback = (ActivityCallback) adapter.payload;

                SettingClearDataActivity activity =
                        ((SettingClearDataActivity) callback.host);

                String itemName =
                        ((app.models.SettingItem) activity.items.get(position)).title;

                // A row whose title is null does nothing.
                if (itemName != null) {

                    // Titles are matched against string resources, so matching follows the strings
                    // of the current locale.
                    if (itemName.equals(activity.getResources().getString(R.string.hint_clear_recent_live))) {

                        // Boolean.TRUE.equals treats a null flag as false; once a flag is true,
                        // later taps on that row only show the empty-cache message.
                        if (Boolean.TRUE.equals(activity.liveCleared)) {

                            Toasty.makeText(
                                    activity,
                                    Boolean.TRUE,
                                    activity.getResources().getString(R.string.msg_cache_0mb),
                                    2
                            );
                        } else {
                            // The flag is set before the delayed clear starts, so a second tap
                            // during the delay also gets the message instead of clearing again.
                            activity.liveCleared = Boolean.TRUE;

                            // Each of the five rows passes its own key to clearAfterDelay:
                            // "recent_live", "recent_movie", "recent_series", "movie_seek" or
                            // "epi_seek", together with its caption.
                            activity.clearAfterDelay(
                                    "recent_live",
                                    activity.getResources().getString(R.string.hint_clear_recent_live)
                            );
                        }

                    } else if (itemName.equals(activity.getResources().getString(R.string.hint_clear_recent_movie))) {

                        if (Boolean.TRUE.equals(activity.movieCleared)) {

                            Toasty.makeText(
                                    activity,
                                    Boolean.TRUE,
                                    activity.getResources().getString(R.string.msg_cache_0mb),
                                    2
                            );
                        } else {
                            activity.movieCleared = Boolean.TRUE;

                            activity.clearAfterDelay(
                                    "recent_movie",
                                    activity.getResources().getString(R.string.hint_clear_recent_movie)
                            );
                        }

                    } else if (itemName.equals(activity.getResources().getString(R.string.hint_clear_recent_series))) {

                        if (Boolean.TRUE.equals(activity.seriesCleared)) {

                            Toasty.makeText(
                                    activity,
                                    Boolean.TRUE,
                                    activity.getResources().getString(R.string.msg_cache_0mb),
                                    2
                            );
                        } else {
                            activity.seriesCleared = Boolean.TRUE;

                            activity.clearAfterDelay(
                                    "recent_series",
                                    activity.getResources().getString(R.string.hint_clear_recent_series)
                            );
                        }

                    } else if (itemName.equals(activity.getResources().getString(R.string.hint_clear_movie_seek))) {

                        if (Boolean.TRUE.equals(activity.movieSeekCleared)) {

                            Toasty.makeText(
                                    activity,
                                    Boolean.TRUE,
                                    activity.getResources().getString(R.string.msg_cache_0mb),
                                    2
                            );
                        } else {
                            activity.movieSeekCleared = Boolean.TRUE;

                            activity.clearAfterDelay(
                                    "movie_seek",
                                    activity.getResources().getString(R.string.hint_clear_movie_seek)
                            );
                        }

                    } else if (itemName.equals(activity.getResources().getString(R.string.hint_clear_episode_seek))) {

                        if (Boolean.TRUE.equals(activity.episodeSeekCleared)) {

                            Toasty.makeText(
                                    activity,
                                    Boolean.TRUE,
                                    activity.getResources().getString(R.string.msg_cache_0mb),
                                    2
                            );
                        } else {
                            activity.episodeSeekCleared = Boolean.TRUE;

                            activity.clearAfterDelay(
                                    "epi_seek",
                                    activity.getResources().getString(R.string.hint_clear_episode_seek)
                            );
                        }

                    } else if (activity.cacheSizeText.equals("0 MB")) {

                        Toasty.makeText(
                                activity,
                                Boolean.TRUE,
                                activity.getResources().getString(R.string.msg_cache_0mb),
                                2
                        );
                    } else {
                        // LoadTask is created with id 7 for this activity and executed.
                        new LoadTask(
                                activity,
                                7
                        ).execute();
                    }
                }

                break;
            }

            case 9: {

                CardAdapter2 adapter =
                        (CardAdapter2) owner;

                adapter.getClass();

                int position =
                        ((PosterViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                model.DownloadItem item =
                        (model.DownloadItem) adapter.items.get(position);

                int position2 =
                        ((PosterViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                MultiDelegate listener = adapter.listener;

                listener.getClass();

                // The host DownloadActivity is the target of the adapter's MultiDelegate listener,
                // and the holder position indexes its contentList.
                DownloadActivity activity =
                        (DownloadActivity) listener.target;
                Intent intent = new Intent(activity, ExoPlayerActivity.class);
                // Player type "download" is used here, with the item's name and its videoUrl.
                intent.putExtra("player_type", "download");
                intent.putExtra("video_name", ((model.DownloadItem) activity.contentList.get(position2)).name);
                intent.putExtra("video_url", ((model.DownloadItem) activity.contentList.get(position2)).videoUrl);
                activity.startActivity(intent);
                break;
            }

            case 10: {

                EpisodeAdapter adapter =
                        (EpisodeAdapter) owner;

                adapter.getClass();

                int position =
                        ((EpisodeHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                app.models.EpisodeData episode =
                        (app.models.EpisodeData) adapter.items.get(position);

                int position2 =
                        ((EpisodeHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                // Only the row position is forwarded; the adapter's listener decides what a tap on
                // an episode does.
                adapter.listener.onItemClick(position2);

                break;
            }

            case 11: {

                CardAdapter adapter =
                        (CardAdapter) owner;

                adapter.getClass();

                int position =
                        ((CardViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                model.Movie movie =
                        (model.Movie) adapter.items.get(position);

                int position2 =
                        ((CardViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                // The adapter's listener must be a SearchResultClickListener; its results list is
                // indexed by the holder position and holds Movie objects in this case.
                SearchResultClickListener k = (SearchResultClickListener) adapter.listener;


                k.getClass();
                int DEFAULT_FLAG = SearchActivity.DEFAULT_FLAG;

                Context activity = k.activity;

                activity.getClass();
                CompositeDelegate delegate =
                        new CompositeDelegate(activity);

                // login_type is read from the app's shared preferences file with mode 0; an unset
                // value reads as "none".
                SharedPreferences pref =
                        activity.getSharedPreferences(
                                "androidx.multidex_sp_helper",
                                0
                        );

                SharedPreferences.Editor editor =
                        pref.edit();

                String type =
                        pref.getString(
                                "login_type",
                                "none"
                        );

                // Any login type other than "playlist", including the default "none" and the
                // "videos" value written by case 16, opens the details screen with id, name, icon
                // and rating.
                if (!type.equals("playlist")) {
                    Intent intent = new Intent(activity, DetailsMovieActivity.class);
                    intent.putExtra("stream_id", ((model.Movie) k.results.get(position2)).streamId);
                    intent.putExtra("stream_name", ((model.Movie) k.results.get(position2)).name);
                    intent.putExtra("stream_icon", ((model.Movie) k.results.get(position2)).streamIcon);
                    intent.putExtra("stream_rating", ((model.Movie) k.results.get(position2)).rating);
                    activity.startActivity(intent);

                } else {
                    // For playlist logins the item's streamId is passed directly as the video URL
                    // to the single player.
                    Intent intent = new Intent(activity, ExoPlayerActivity.class);
                    intent.putExtra("player_type", "single");
                    intent.putExtra("video_name", ((model.Movie) k.results.get(position2)).name);
                    intent.putExtra("video_url", ((model.Movie) k.results.get(position2)).streamId);
                    activity.startActivity(intent);
                    break;
                }

                break;
            }

            case 12: {

                MultiTypeAdapter2 adapter =
                        (MultiTypeAdapter2) owner;

                adapter.getClass();

                int position =
                        ((IconViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                models.CastMember item =
                        (models.CastMember) adapter.items.get(position);

                int position2 =
                        ((IconViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                // The adapter's payload is an ItemClickCallback whose host is a
                // DetailsMovieActivity and whose items list holds CastMember objects.
                ItemClickCallback callback = (ItemClickCallback) adapter.payload;


                callback.getClass();
                int DEFAULT_FLAG = DetailsMovieActivity.NO_FLAG;
                DetailsMovieActivity activity =
                        (DetailsMovieActivity) callback.host;

                activity.getClass();

                models.CastMember member =
                        (models.CastMember) ((ArrayList) callback.items).get(position2);

                String name =
                        member.name;

                // The only effect of tapping a cast member is a short toast with that member's
                // name.
                Toast.makeText(
                        activity,
                        name,
                        Toast.LENGTH_SHORT
                ).show();

                break;
            }

            case 13: {

                MixedListAdapter adapter =
                        (MixedListAdapter) owner;

                adapter.getClass();

                int position =
                        ((ImageViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                model.Channel item =
                        (model.Channel) ((ArrayList) adapter.data).get(position);

                int position2 =
                        ((ImageViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                // The host RadioActivity comes from the adapter's extra field cast to
                // ActivityCallback.
                ActivityCallback
                        callback = (ActivityCallback) adapter.extra;

                callback.getClass();
                CookieManager cookieManager = RadioActivity.cookieManager;
                RadioActivity activity =
                        (RadioActivity) callback.host;

                // The clicked position is stored in the static AppConfig.selectedIndex before the
                // shared list is rebuilt.
                config.AppConfig.selectedIndex = position2;

                ArrayList saved =
                        config.AppConfig.radioList;

                // The static radioList is cleared and refilled from activity.items, so the stored
                // index refers to the same order as the activity's list; the isEmpty check only
                // skips clearing a list that is already empty.
                if (!saved.isEmpty()) {
                    saved.clear();
                }

                saved.addAll(activity.items);

                // playChannel is called only after both static fields are set.
                activity.playChannel();

                break;
            }

            case 14: {

                RadioListAdapter adapter =
                        (RadioListAdapter) owner;

                int position =
                        ((RadioViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                model.ListOption option =
                        (model.ListOption) adapter.items.get(position);

                // The adapter keeps the option's id, not its row position; case 21 later reads
                // this value as the selected index.
                adapter.selected =
                        option.id;

                adapter.notifyDataSetChanged();

                break;
            }

            case 15: {
                StreamListAdapter adapter =
                        (StreamListAdapter) owner;
                adapter.getClass();
                // A label whose value is "0" ignores the click: no filter change and no highlight
                // change.
                if (!((models.DayLabel) adapter.items.get(((LabelViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition())).value.equals("0")) {
                    models.DayLabel dayLabel =
                            (models.DayLabel) adapter.items.get(((LabelViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition());


                    int position2 =
                            ((LabelViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                    // The host DetailsSeriesActivity is reached through the adapter's listener
                    // cast to EpisodeSelectListener.
                    DetailsSeriesActivity activity =
                            ((EpisodeSelectListener) adapter.listener).activity;


                    // seasonId is taken from the activity's episodes list at the same position,
                    // and applyFilter runs only after it is set.
                    activity.seasonId = ((models.DayLabel) activity.episodes.get(position2)).value;

                    activity.applyFilter();

                    // The highlight moves to the clicked row and all rows rebind.
                    adapter.selectedIndex = ((LabelViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();
                    adapter.notifyDataSetChanged();
                    break;
                } else {
                    break;
                }
            }

            case 16: {
                MultiTypeAdapter2 adapter =
                        (MultiTypeAdapter2) owner;

                adapter.getClass();

                int position =
                        ((ActionViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                model.PlayerMenuItem item =
                        (model.PlayerMenuItem) adapter.items.get(position);

                int position2 =
                        ((ActionViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                ItemClickCallback callback = (ItemClickCallback) adapter.payload;


                callback.getClass();
                int DEFAULT_FLAG = SelectPlayerActivity.DEFAULT_FLAG;

                SelectPlayerActivity activity =
                        (SelectPlayerActivity) callback.host;


                // The label is read from the callback's items list at the clicked position and
                // compared with string resources in order; a label matching none of them does
                // nothing.
                String title =
                        ((model.PlayerMenuItem) ((ArrayList) callback.items).get(position2)).label;

                if (title.equals(activity.getString(R.string.caption_sign_in_xtream_codes))) {

                    Intent intent =
                            new Intent(
                                    activity,
                                    SignInActivity.class
                            );

                    // Each sign-in style option starts its screen with CLEAR_TOP and then finishes
                    // the selector, so back does not return to it.
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    );

                    // The "from" extra is "xtream" for this caption, "stream" for the portal
                    // caption, and empty for the other targets.
                    intent.putExtra(
                            "from",
                            "xtream"
                    );

                    activity.startActivity(intent);

                    activity.finish();

                } else if (title.equals(activity.getString(R.string.caption_sign_in_stalker_portal))) {

                    Intent intent =
                            new Intent(
                                    activity,
                                    SignInActivity.class
                            );

                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    );

                    intent.putExtra(
                            "from",
                            "stream"
                    );

                    activity.startActivity(intent);

                    activity.finish();

                } else if (title.equals(activity.getString(R.string.caption_load_m3u_playlists))) {
                    Intent intent = new Intent(activity, AddPlaylistActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "");
                    activity.startActivity(intent);
                    activity.finish();
                } else if (title.equals(activity.getString(R.string.caption_sign_in_device_code))) {

                    Intent intent =
                            new Intent(
                                    activity,
                                    SignInDeviceActivity.class
                            );

                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    );

                    intent.putExtra(
                            "from",
                            ""
                    );

                    activity.startActivity(intent);

                    activity.finish();

                } else if (title.equals(activity.getString(R.string.caption_open_single_url))) {

                    Intent intent =
                            new Intent(
                                    activity,
                                    AddSingleURLActivity.class
                            );

                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    );

                    intent.putExtra(
                            "from",
                            ""
                    );

                    activity.startActivity(intent);

                    activity.finish();

                } else if (title.equals(activity.getString(R.string.caption_switch_accounts))) {

                    Intent intent =
                            new Intent(
                                    activity,
                                    UsersListActivity.class
                            );

                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    );

                    intent.putExtra(
                            "from",
                            ""
                    );

                    activity.startActivity(intent);

                    activity.finish();

                } else if (title.equals(activity.getString(R.string.caption_download))) {
                    // The download option starts DownloadActivity with no flags and does not
                    // finish the selector, so back returns to it.
                    activity.startActivity(new Intent(activity, DownloadActivity.class));

                } else if (title.equals(activity.getString(R.string.caption_local_storage))) {
                    Context context2 = activity;
                    context2.getClass();
                    new CompositeDelegate(context2);

                    android.content.SharedPreferences pref2 =
                            context2.getSharedPreferences(
                                    "androidx.multidex_sp_helper",
                                    0
                            );

                    android.content.SharedPreferences.Editor editor2 =
                            pref2.edit();

                    // login_type becomes "videos" before LocalStorageActivity starts; apply()
                    // updates the in-memory value at once, so later reads in the process see it.
                    editor2.putString(
                            "login_type",
                            "videos"
                    );

                    editor2.apply();

                    Intent intent =
                            new Intent(
                                    activity,
                                    LocalStorageActivity.class
                            );

                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    );

                    intent.putExtra(
                            "from",
                            ""
                    );

                    activity.startActivity(intent);

                    activity.finish();

                } else if (title.equals(activity.getString(R.string.caption_sign_in_2fa))) {

                    Intent intent =
                            new Intent(
                                    activity,
                                    SignInCodeActivity.class
                            );

                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    );

                    intent.putExtra(
                            "from",
                            ""
                    );

                    activity.startActivity(intent);

                    activity.finish();
                }
                break;
            }

            case 17: {
                CardAdapter adapter =
                        (CardAdapter) owner;
                adapter.getClass();
                int position =
                        ((GridViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                model.Series movie =
                        (model.Series) adapter.items.get(position);

                int position2 =
                        ((GridViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                // Case 17 uses a CardAdapter whose listener is a SearchResultClickListener; here
                // its results list holds Series objects.
                SearchResultClickListener k = (SearchResultClickListener) adapter.listener;


                k.getClass();
                int DEFAULT_FLAG = SearchActivity.DEFAULT_FLAG;

                Context activity = k.activity;

                activity.getClass();
                // The series details screen receives id, name, rating and cover from the result at
                // the clicked position.
                Intent intent = new Intent(activity, DetailsSeriesActivity.class);
                intent.putExtra("series_id", ((model.Series) k.results.get(position2)).seriesId);
                intent.putExtra("series_name", ((model.Series) k.results.get(position2)).name);
                intent.putExtra("series_rating", ((model.Series) k.results.get(position2)).rating);
                intent.putExtra("series_cover", ((model.Series) k.results.get(position2)).cover);
                activity.startActivity(intent);
                break;
            }

            case 18: {
                StreamListAdapter adapter =
                        (StreamListAdapter) owner;

                adapter.getClass();

                int position =
                        ((PlaylistViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                model.DnsEntry item =
                        (model.DnsEntry) adapter.items.get(position);

                int position2 =
                        ((PlaylistViewHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                // Case 18 reaches its SignInActivity through the adapter's listener cast to
                // ActivityCallback.
                ActivityCallback
                        callback = (ActivityCallback) adapter.listener;

                SignInActivity activity =
                        (SignInActivity) callback.host;


                // The fourth input is cleared only when row 0 is tapped while the empty-state
                // layout is already hidden; the first tap that hides it leaves the text as it is.
                if ((activity.emptyStateLayout.getVisibility() == android.view.View.GONE) && position2 == 0) {
                    activity.fourthInput.setText("");
                }


                activity.emptyStateLayout.setVisibility(android.view.View.GONE);

                StreamListAdapter dnsAdapter =
                        activity.dnsAdapter;

                // The flag and selection are set on the activity's dnsAdapter field, not on the
                // adapter that received the click, and that adapter is then rebound.
                dnsAdapter.flag = Boolean.TRUE;
                dnsAdapter.selectedIndex = position2;

                dnsAdapter.notifyDataSetChanged();

                break;
            }

            case 19: {

                StreamListAdapter adapter =
                        (StreamListAdapter) owner;

                adapter.getClass();

                int position =
                        ((TitleRowHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                models.DayLabel day =
                        (models.DayLabel) adapter.items.get(position);

                // Rows whose value is "0" ignore clicks, as in case 15.
                if (!day.value.equals("0")) {
                    models.DayLabel item = (models.DayLabel) adapter.items.get(((TitleRowHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition());

                    int position2 =
                            ((TitleRowHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                    CatchUpEpgActivity activity =
                            ((EpgCallback2) adapter.listener).activity;


                    // The day is read from the activity's days list at the clicked position, and
                    // LoadTask2 for that day starts before the highlight moves.
                    models.DayLabel selectedDay = (models.DayLabel) activity.days.get(position2);

                    new LoadTask2(activity, selectedDay).execute();
                    int newSelectedPosition = ((TitleRowHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();
                    adapter.selectedIndex = newSelectedPosition;
                    adapter.notifyDataSetChanged();
                }
                break;
            }

            case 20: {
                MultiTypeAdapter2 adapter =
                        (MultiTypeAdapter2) owner;

                adapter.getClass();

                int position =
                        ((PlayerRowHolder) ((RecyclerView.ViewHolder) (payload))).getAdapterPosition();

                ActivityCallback
                        callback = (ActivityCallback) adapter.payload;

                // The host GalleryActivity comes from the adapter's payload, and the holder
                // position indexes its items for the image path.
                GalleryActivity activity =
                        (GalleryActivity) callback.host;

                String image =
                        ((app.model.ImageItem) activity.items.get(position)).path;
                // Nothing opens when the activity is finishing or the path is empty.
                if (activity.isFinishing()) {
                    return;
                }
                if (image.isEmpty()) {
                    return;
                }
                if (DialogHelper.currentDialog != null) {
                    DialogHelper.currentDialog = null;
                }
                // The new Dialog is stored in the static DialogHelper.currentDialog, which
                // DialogHelper.dismissCurrent also works on.
                DialogHelper.currentDialog = new Dialog(activity);
                DialogHelper.currentDialog.requestWindowFeature(1);
                DialogHelper.currentDialog.setContentView(R.layout.image_view);
                ImageHelperView posterImage = DialogHelper.currentDialog.findViewById(R.id.poster_image);
                ProgressBar circularProgress = DialogHelper.currentDialog.findViewById(R.id.circularProgress);
                // The full image URL is the AppConfig.endpoint result followed directly by the
                // path; Picasso loads it into the poster view, and AsyncCallback receives the
                // progress bar along with the result.
                com.squareup.picasso.Picasso.get().load(config.AppConfig.endpoint("https://image.tmdb.org/t/p/original") + image).into(posterImage, new AsyncCallback(1, circularProgress));
                // The close and share buttons get SettingsClickListener instances with ids 20 and
                // 21.
                DialogHelper.currentDialog.findViewById(R.id.screenshot_close).setOnClickListener(new SettingsClickListener(20));
                DialogHelper.currentDialog.findViewById(R.id.screenshot_share).setOnClickListener(new SettingsClickListener(21));
                DialogStyler.applyBackground(DialogHelper.currentDialog, 17170445);
                DialogHelper.currentDialog.getWindow().getAttributes().windowAnimations = R.style.Animation_Dialog;
                DialogHelper.currentDialog.show();
                Window window = DialogHelper.currentDialog.getWindow();
                // getWindow can return null, so the bars are hidden and the layout is set only
                // when a window exists.
                if (window != null) {
                    br.com.zalvinix.lite.utils.AppUtils2.hideBars(window);
                    window.setLayout(-1, -1);
                }
                break;
            }

            case 21: {

                // In case 21 the payload is a RadioListAdapter whose selected value, an option id
                // set by case 14, goes to the owner's onIndexSelected before the shared dialog is
                // dismissed.
                int index =
                        ((RadioListAdapter) payload).selected;

                ((IndexSelectListener) owner).onIndexSelected(index);
                DialogHelper.dismissCurrent();

                break;
            }

            default: {

                ((Dialog) owner).dismiss();

                // In the default branch the owner must be a Dialog and the payload a Context; the
                // dialog is dismissed before the context is checked.
                Context context =
                        (Context) payload;

                if (context instanceof Activity) {

                    Activity activity =
                            (Activity) context;

                    // finishAffinity closes this activity and the ones below it with the same
                    // affinity in the task, then System.exit(0) ends the process.
                    activity.finishAffinity();

                    System.exit(
                            0
                    );

                } else {

                    // A context that is not an Activity only gets an error log; the dialog is
                    // already gone and the app keeps running.
                    Log.e(
                            "DialogUtil",
                            "Context n\u00e3o \u00e9 uma Activity. N\u00e3o foi poss\u00edvel fechar o app."
                    );
                }

                break;
            }
        }
    }
}
