/*
 * Posts the prepared request body to the panel's player_api.php and fills the public fields from
 * the answer for the callback to read. onInit signals onStart. getLabel does the request and
 * parsing and returns "1" on success or "0" on any exception. onResult passes that code together
 * with this task to onSeriesInfo. The fields are complete only with "1"; after a failure some may
 * already be set.
 */
package br.com.zalvinix.lite.executor;

import app.models.EpisodeData;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.BaseHelper;
import callbacks.ActivationCallback;
import models.DayLabel;
import okhttp3.RequestBody;
import prefs.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Series info from the panel (get_series_info): the header fields of "info", one DayLabel per
 * entry of "seasons" and one EpisodeData per episode of every season in "episodes".
 */
public final class ApiTask extends BaseHelper {

    public final ActivationCallback callback;
    public final RequestBody body;
    public final AppPreferences preferences;

    /**
     * Header fields start as empty strings, so keys missing from "info" leave "" rather than null.
     */
    public String name = "", cover = "", plot = "", cast = "", genre = "", releaseDate = "", trailer = "";
    public final ArrayList backdrops = new ArrayList();
    public final ArrayList seasons = new ArrayList();
    public final ArrayList episodes = new ArrayList();

    public ApiTask(ActivationCallback callback, RequestBody body, AppPreferences preferences) {
        super(0);
        this.callback = callback;
        this.body = body;
        this.preferences = preferences;
    }

    @Override
    public final void onInit() {
        callback.onStart();
    }

    @Override
    public final String getLabel() {
        try {
            JSONObject root = new JSONObject(AppUtils.postRequest(preferences.getServerUrl("player_api.php"), body));
            if (root.has("info")) {
                JSONObject info = root.getJSONObject("info");
                name = info.optString("name", "");
                cover = info.optString("cover", "");
                plot = info.optString("plot", "");
                cast = info.optString("cast", "");
                genre = info.optString("genre", "");
                releaseDate = info.optString("releaseDate", "");
                trailer = info.optString("youtube_trailer", "");
                JSONArray backdropArray = info.optJSONArray("backdrop_path");
                if (backdropArray != null) {
                    for (int i = 0; i < backdropArray.length(); i++) {
                        // Spaces become %20 so the image paths can be used as URLs.
                        backdrops.add(backdropArray.getString(i).replace(" ", "%20"));
                    }
                }
            }
            JSONArray seasonArray = root.optJSONArray("seasons");
            if (seasonArray != null) {
                for (int i = 0; i < seasonArray.length(); i++) {
                    JSONObject season = seasonArray.getJSONObject(i);
                    String number = season.optString("season_number", "");
                    // A season without a name is labelled by its number: {"season_number":"2"}
                    // gives DayLabel("2", "2").
                    seasons.add(new DayLabel(season.optString("name", number), number));
                }
            }
            JSONObject episodeMap = root.optJSONObject("episodes");
            if (episodeMap != null) {
                Iterator keys = episodeMap.keys();
                while (keys.hasNext()) {
                    // Keys are season numbers, and an episode without its own "season" field takes
                    // its key. The order follows the JSON object's key iteration.
                    String seasonKey = (String) keys.next();
                    JSONArray seasonEpisodes = episodeMap.getJSONArray(seasonKey);
                    for (int i = 0; i < seasonEpisodes.length(); i++) {
                        JSONObject episode = seasonEpisodes.getJSONObject(i);
                        JSONObject episodeInfo = episode.optJSONObject("info");
                        // A missing "info" object becomes an empty one, so image, rating, duration
                        // and plot fall back to "".
                        if (episodeInfo == null) {
                            episodeInfo = new JSONObject();
                        }
                        // getString("id") throws when an episode has no id, which fails the whole
                        // parse with "0".
                        episodes.add(new EpisodeData(
                                episode.getString("id"),
                                episode.optString("title", ""),
                                episode.optString("container_extension", ""),
                                episode.optString("season", seasonKey),
                                episodeInfo.optString("movie_image", "").replace(" ", "%20"),
                                episodeInfo.optString("rating", ""),
                                episodeInfo.optString("duration", ""),
                                episodeInfo.optString("plot", "")));
                    }
                }
            }
            // Seasons the panel lists only inside "episodes" still get a label.
            if (seasons.isEmpty()) {
                // Labels are built from the episodes' seasons without duplicates: episodes in
                // seasons "1", "1", "2" give labels "1" and "2".
                for (Object item : episodes) {
                    String season = ((EpisodeData) item).season;
                    boolean known = false;
                    for (Object label : seasons) {
                        if (((DayLabel) label).value.equals(season)) {
                            known = true;
                            break;
                        }
                    }
                    if (!known) {
                        seasons.add(new DayLabel(season, season));
                    }
                }
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onResult(Object result) {
        callback.onSeriesInfo((String) result, this);
    }
}
