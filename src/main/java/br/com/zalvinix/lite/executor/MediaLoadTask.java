/*
 * Runs one of four loading jobs, chosen by which constructor built the task: a live-channel
 * search, a movie search, an EPG fetch for a stream, or a movie-details fetch. getLabel does the
 * work and returns "1" or "0". It appends what it finds to the shared results list, and for
 * details also puts the parsed Movie into holder. onResult receives that status string and either
 * hands results to the matching callback or fills the DetailsMovieActivity views from them, so
 * getLabel must have finished before onResult runs. The EPG and details jobs POST a multipart body
 * to player_api.php. When the reply contains "Erro HTTP", they retry as a GET built from fields
 * that parseSearchParams or parseVodParams pull back out of that body.
 */
package br.com.zalvinix.lite.executor;

import model.Channel;
import model.EpgEntry;
import model.Movie;
import model.MovieInfo;

import okhttp3.RequestBody;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.CallbackDispatcher;
import br.com.zalvinix.lite.activity.DetailsMovieActivity;
import br.com.zalvinix.lite.activity.DetailsMovieClickListener;
import br.com.zalvinix.lite.activity.ImageBlurCallback;
import br.com.zalvinix.lite.activity.LoadDataTask;
import br.com.zalvinix.lite.activity.SearchActivity;
import br.com.zalvinix.lite.activity.SearchResultCallback;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.BaseHelper;
import br.com.zalvinix.lite.utils.Toasty;

import comparator.EpgTimeComparator;

import prefs.AppPreferences;

import app.iptv.IptvStore;

import app.ui.helpers.MultiDelegate;

import android.content.Context;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

import listener.EpgListener;

import org.json.JSONArray;
import org.json.JSONObject;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * The four Object fields change meaning with mode. Each constructor fixes mode, so the casts in
 * getLabel, onInit and onResult must match the types that the same constructor stored.
 */
public final class MediaLoadTask extends BaseHelper {

    /**
     * 0 is live search, 1 movie search, 2 EPG, 3 movie details. getLabel handles 3 in its default
     * branch, while onInit and onResult send 2 to their default branch.
     */
    public final int mode;
    /**
     * Holds a SearchResultCallback (mode 0), a CallbackDispatcher (1), an AppPreferences giving
     * the server URL (2), or a MultiDelegate whose target is the DetailsMovieActivity (3).
     */
    public final Object target;
    /**
     * Holds the Boolean search flag (modes 0 and 1), the EpgListener (2), or the list that
     * receives the Movie parsed from movie_data (3).
     */
    public final Object holder;
    /**
     * Holds the search text (modes 0 and 1) or the multipart RequestBody posted to the server (2
     * and 3).
     */
    public final Object input;
    /**
     * Output written by getLabel and read by onResult: Channel, Movie, EpgEntry or MovieInfo items
     * depending on mode. Only the EPG branch ever clears it.
     */
    public final ArrayList results = new ArrayList();
    /**
     * Holds an IptvStore for local data and prefs (modes 0, 1, 2) or an AppPreferences for the
     * server URL (3).
     */
    public final Object helper;

    /**
     * Live-channel search. A true flag filters the stored playlist locally; false or null uses
     * searchLiveChannels instead.
     */
    public MediaLoadTask(SearchActivity activity, Boolean exact, String query, SearchResultCallback callback) {
        super(0);
        this.mode = 0;
        this.target = callback;
        this.holder = exact;
        this.input = query;
        this.helper = new IptvStore(activity, 5);
    }
    /**
     * Movie search. A true flag starts from getOtherPlaylists, otherwise from searchMovies; both
     * are then filtered by the query.
     */
    public MediaLoadTask(SearchActivity activity, Boolean exact, String query,  CallbackDispatcher callback) {
        super(0);
        this.mode = 1;
        this.target = callback;
        this.holder = exact;
        this.input = query;
        this.helper = new IptvStore(activity, 5);
    }
    /**
     * Movie details. holder starts as an empty list so getLabel can add the Movie from movie_data
     * and onResult can test it for emptiness.
     */
    public MediaLoadTask(MultiDelegate delegate, RequestBody requestBody, AppPreferences preferences) {
        super(0);
        this.mode = 3;
        this.holder = new ArrayList();
        this.target = delegate;
        this.input = requestBody;
        this.helper = preferences;
    }
    /**
     * EPG fetch. The listener goes in holder, and a new AppPreferences in target supplies the
     * server URL.
     */
    public MediaLoadTask(Context activity, EpgListener callback, RequestBody requestBody) {
        super(0);
        this.mode = 2;
        this.holder = callback;
        this.input = requestBody;
        this.target = new AppPreferences(activity, 3);
        this.helper = new IptvStore(activity, 5);
    }

    /**
     * Does the blocking work for the current mode and returns "1" or "0"; any exception is caught
     * and becomes "0". Found items land in results as a side effect.
     */
    @Override
    public final String getLabel() {
        Object perfOutput =  this.holder;
        ArrayList movies = this.results;
        Object storedPlaylist = this.helper;
        Object notRecommendation =  this.input;

        switch (this.mode) {
            case 0:
                try {
                    ArrayList<Channel> results = new ArrayList<>();
                    // Boolean.TRUE.equals treats a null flag as false instead of throwing on
                    // unboxing.
                    boolean first = Boolean.TRUE.equals((Boolean) perfOutput);
                    String searchQuery = (String) notRecommendation;
                    IptvStore mediaListHelper = (IptvStore) storedPlaylist;

                    if (first) {
                        // Copies the playlist before iterating. An empty playlist ends the search
                        // at once with "0".
                        ArrayList<Channel> stream = new ArrayList<>(mediaListHelper.getPlaylistChannels());
                        if (stream.isEmpty()) return "0";

                        for (Channel item : stream) {
                            // Case-insensitive substring match. A null channel name or a null
                            // query throws, and the catch turns that into "0".
                            if (item.getName().toLowerCase().contains(searchQuery.toLowerCase())) {
                                results.add(item);
                            }
                        }
                    } else {
                        // The store's own search results are taken as they are, with no extra name
                        // filter here, unlike mode 1.
                        results.addAll(mediaListHelper.searchLiveChannels(searchQuery));
                    }

                    if (results.isEmpty()) return "0";

                    // Limit results to 20
                    int limit = Math.min(20, results.size());
                    // Keeps the matches in source order; for example, 35 matches give the first
                    // 20.
                    for (int i = 0; i < limit; i++) {
                        Channel item = results.get(i);
                        movies.add(item);
                    }

                    return "1";
                } catch (Exception e) {
                    return "0";
                }


            case 1:
                try {
                    ArrayList<Movie> results = new ArrayList<>();
                    boolean first = Boolean.TRUE.equals((Boolean) perfOutput); // Evita NPE
                    String searchQuery = (String) notRecommendation;
                    IptvStore mediaListHelper = (IptvStore) storedPlaylist;

                    if (first) {
                        // Unlike mode 0, an empty source does not return early here; it reaches
                        // the empty check below.
                        results.addAll(mediaListHelper.getOtherPlaylists());
                    } else {
                        results.addAll(mediaListHelper.searchMovies(searchQuery));
                    }

                    if (results.isEmpty()) return "0";

                    // Filter the results by the search query, keeping at most 20 matches
                    int added = 0;
                    // Both sources pass through the same name filter, and the loop stops after 20
                    // hits: 50 candidates with 30 matching yield the first 20. Zero matches still
                    // return "1" with nothing added.
                    for (int i = 0; i < results.size() && added < 20; i++) {
                        Movie item = results.get(i);
                        if (item.name.toLowerCase().contains(searchQuery.toLowerCase())){
                            movies.add(item);
                            added++;
                        }
                    }

                    return "1";
                } catch (Exception e) {
                    return "0";
                }



            case 2:
                try {
                    RequestBody requestBody = (RequestBody) notRecommendation;
                    AppPreferences mediaLister = (AppPreferences) this.target;
                    String response = AppUtils.postRequest(mediaLister.getServerUrl("player_api.php"), requestBody);
                    Log.e("LogEpgUrl", mediaLister.getServerUrl("player_api.php"));
                    // The GET fallback runs only when the POST reply text contains "Erro HTTP". A
                    // null reply throws on this check, and the job returns "0".
                    if (response.contains("Erro HTTP")) {
                        // Rebuilds the request as a query string from the posted fields. User and
                        // password are URL-encoded, while action and stream id go in as read.
                        String[] tokens = parseSearchParams(requestBody);
                        String user = tokens[0];
                        String pass = tokens[1];
                        String action = tokens[2];
                        String streamId = tokens[3];
                        response = AppUtils.getRequest(mediaLister.getServerUrl("player_api.php")+"?username=" + URLEncoder.encode(user, "UTF-8") + "&password=" + URLEncoder.encode(pass, "UTF-8") + "&action=" + action + "&stream_id=" + streamId);
                    }


                    IptvStore stdServer = (IptvStore) storedPlaylist;
                    if (response != null) {
                        // The raw reply is cached before parsing, so even a reply that then fails
                        // JSON parsing is stored under json_live_epg.
                        stdServer.putStringPref("json_live_epg", response);
                    }

                    Log.d("LogTestJson", response);
                    // A non-JSON reply throws here and gives "0". A JSON object without
                    // epg_listings returns "1" with results left as they were.
                    JSONObject root = new JSONObject(response);
                    if (root.has("epg_listings")) {
                        JSONArray liveArray = root.getJSONArray("epg_listings");
                        for (int i = 0; i < liveArray.length(); i++) {
                            JSONObject liveObj = liveArray.getJSONObject(i);

                            // Campos obrigatórios: getString lança exceção se faltarem
                            liveObj.getString("start");
                            liveObj.getString("end");
                            String title = liveObj.getString("title");
                            String startTimestamp = liveObj.getString("start_timestamp");
                            String stopTimestamp = liveObj.getString("stop_timestamp");
                            String description = liveObj.getString("description");

                            // One missing field in any listing aborts the whole job, leaving the
                            // earlier listings already in results.
                            movies.add(new EpgEntry(title, startTimestamp, stopTimestamp, description));
                        }

                        // Listing timestamps are compared against the current time in epoch
                        // seconds. A non-numeric timestamp makes Long.parseLong throw, so the job
                        // returns "0".
                        long currentTimestamp = System.currentTimeMillis() / 1000L;
                        EpgEntry matchingLiveEpg = null;
                        for (Object o : movies) {
                            EpgEntry liveEpg = (EpgEntry) o;
                            long startTimestamp = Long.parseLong(liveEpg.startTimestamp);
                            long endTimestamp = Long.parseLong(liveEpg.stopTimestamp);
                            // Both bounds are inclusive, and the first match in server order wins.
                            if (currentTimestamp >= startTimestamp && currentTimestamp <= endTimestamp) {
                                matchingLiveEpg = liveEpg;
                                break;
                            }
                        }

                        ArrayList<EpgEntry> finalList = new ArrayList<>();

                        // Without a current programme, results keep every parsed entry in server
                        // order, unsorted and unfiltered.
                        if (matchingLiveEpg != null) {
                            finalList.add(matchingLiveEpg);
                            movies.remove(matchingLiveEpg);

                            // The current entry is taken out before sorting, so the walk below
                            // only considers what follows it.
                            Collections.sort(movies, new EpgTimeComparator(6));

                            long lastEndTimestamp = Long.parseLong(matchingLiveEpg.stopTimestamp);

                            // Greedy chain: an entry is kept only if it starts at or after the end
                            // of the last kept one. With current 100–200 and, in the comparator's
                            // order, 50–100, 150–250, 200–300, 300–400, the first two are dropped
                            // and 200–300 and 300–400 are kept.
                            for (Object o : movies) {
                                EpgEntry entry = (EpgEntry) o;
                                long startTimestamp = Long.parseLong(entry.startTimestamp);
                                if (startTimestamp >= lastEndTimestamp) {
                                    finalList.add(entry);
                                    lastEndTimestamp = Long.parseLong(entry.stopTimestamp);
                                }
                            }

                            // Replaces results with the chain, current programme first.
                            movies.clear();
                            movies.addAll(finalList);
                        }
                    }

                    return "1";
                } catch (Exception e) {
                    return "0";
                }



            // Mode 3, the movie-details fetch, lands here.
            default:
                String status;

                try {
                    RequestBody requestBody = (RequestBody) notRecommendation;
                    AppPreferences playerList = (AppPreferences) storedPlaylist;
                    String response = AppUtils.postRequest(playerList.getServerUrl("player_api.php"), requestBody);

                    // Same fallback as the EPG branch, but the fourth field is vod_id.
                    if (response.contains("Erro HTTP")) {
                        String[] tokens = parseVodParams(requestBody);
                        String username = tokens[0];
                        String password = tokens[1];
                        String action = tokens[2];
                        String vodId = tokens[3];

                        response = AppUtils.getRequest(playerList.getServerUrl("player_api.php")+"?username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8") + "&action=" + action + "&vod_id=" + vodId);
                    }

                    JSONObject root = new JSONObject(response);

                    if (root.has("info")) {
                        JSONObject infoObj = root.getJSONObject("info");

                        // Missing info fields become empty strings. movie_image instead defaults
                        // to the text "null", and its spaces are turned into %20 so it can be used
                        // as a URL.
                        String tmdbId = infoObj.optString("tmdb_id", "");
                        String name = infoObj.optString("name", "");
                        String movieImage = infoObj.optString("movie_image","null").replace(" ", "%20");
                        String releaseDate = infoObj.optString("release_date", "");
                        String runTime = infoObj.optString("episode_run_time", "");
                        String youtubeTrailer = infoObj.optString("youtube_trailer", "");
                        String director = infoObj.optString("director", "");
                        String cast = infoObj.optString("cast", "");
                        String plot = infoObj.optString("plot", "");
                        String genre = infoObj.optString("genre", "");
                        String rating = infoObj.optString("rating", "");

                        MovieInfo info = new MovieInfo(
                                tmdbId, name, movieImage, releaseDate,
                                runTime, youtubeTrailer, director, cast,
                                plot, genre, rating
                        );

                        movies.add(info);
                    }

                    // movie_data is optional, but when it is present its three fields are
                    // required. A missing one throws and returns "0" even though the MovieInfo was
                    // already added to results.
                    if (root.has("movie_data")) {
                        JSONObject movieDataObj = root.getJSONObject("movie_data");
                        Movie movie = new Movie(movieDataObj.getString("stream_id"), movieDataObj.getString("name"), movieDataObj.getString("container_extension"));
                        ((ArrayList) perfOutput).add(movie);
                    }

                    status = "1";
                    return status;

                } catch (Exception e) {
                    Log.d("LogError", "Error");
                    status = "0";
                    return status;
                }
        }
    }

    /**
     * Recovers username, password, action and stream_id by writing the multipart body into an okio
     * Buffer and reading it as UTF-8 text. The text is split on "--". For each chunk naming a
     * field, the value is whatever follows its first blank line (CRLF CRLF), trimmed: a chunk
     * ending name="action"\r\n\r\nabc\r\n gives "abc". A field that is not found comes back as "".
     * A later chunk naming the same field overwrites an earlier one.
     */
    public static String[] parseSearchParams(RequestBody body) {
        String content = "";

        try  {
            okio.Buffer buffer = new okio.Buffer();
            // A null body leaves content empty, so every field comes back as "".
            if (body != null) {
                body.writeTo(buffer);
                content = buffer.readUtf8();
            }
        } catch (IOException e) {
            // A read failure replaces the content with an error text, which is then parsed like
            // any body.
            content = "Erro ao ler RequestBody: " + e.getMessage();
        }

        String username = null;
        String password = null;
        String action = null;
        String streamId = null;

        // Splitting on "--" also cuts any value that itself contains "--".
        String[] parts = content.split("--");

        for (String part : parts) {
            // The checks are separate ifs, so a chunk whose text matches several field names sets
            // each of them.
            if (part.contains("name=\"username\"")) {
                int start = part.indexOf("\r\n\r\n");
                if (start != -1) {
                    username = part.substring(start + 4).trim();
                }
            }
            if (part.contains("name=\"password\"")) {
                int start = part.indexOf("\r\n\r\n");
                if (start != -1) {
                    password = part.substring(start + 4).trim();
                }
            }
            if (part.contains("name=\"action\"")) {
                int start = part.indexOf("\r\n\r\n");
                if (start != -1) {
                    action = part.substring(start + 4).trim();
                }
            }
            if (part.contains("name=\"stream_id\"")) {
                int start = part.indexOf("\r\n\r\n");
                if (start != -1) {
                    streamId = part.substring(start + 4).trim();
                }
            }
        }
        // Always four entries in fixed order (username, password, action, stream_id), which the
        // callers index 0 to 3.
        return new String[]{
                username != null ? username : "",
                password != null ? password : "",
                action != null ? action : "",
                streamId != null ? streamId : ""
        };
    }
    /**
     * Same parsing as parseSearchParams, but collects vod_id as the fourth value for the details
     * fallback GET.
     */
    public static String[] parseVodParams(RequestBody body) {
        String content = "";

        try  {
            okio.Buffer buffer = new okio.Buffer();
            if (body != null) {
                body.writeTo(buffer);
                content = buffer.readUtf8();
            }
        } catch (IOException e) {
            content = "Erro ao ler RequestBody: " + e.getMessage();
        }

        String username = null;
        String password = null;
        String action = null;
        String vodId = null;

        String[] parts = content.split("--");

        for (String part : parts) {
            if (part.contains("name=\"username\"")) {
                int start = part.indexOf("\r\n\r\n");
                if (start != -1) {
                    username = part.substring(start + 4).trim();
                }
            }
            if (part.contains("name=\"password\"")) {
                int start = part.indexOf("\r\n\r\n");
                if (start != -1) {
                    password = part.substring(start + 4).trim();
                }
            }
            if (part.contains("name=\"action\"")) {
                int start = part.indexOf("\r\n\r\n");
                if (start != -1) {
                    action = part.substring(start + 4).trim();
                }
            }
            if (part.contains("name=\"vod_id\"")) {
                int start = part.indexOf("\r\n\r\n");
                if (start != -1) {
                    vodId = part.substring(start + 4).trim();
                }
            }
        }
        return new String[]{
                username != null ? username : "",
                password != null ? password : "",
                action != null ? action : "",
                vodId != null ? vodId : ""
        };
    }

    /**
     * Signals the start of a job. Modes 0, 1 and 2 call their listener's onStart; mode 3 puts up
     * loading UI in the details activity.
     */
    @Override
    public final void onInit() {
        switch (this.mode) {
            case 0:
                ((SearchResultCallback) this.target).onStart();
                return;
            case 1:
                ((CallbackDispatcher) this.target).onStart();
                return;
            case 3:
                Boolean expected = Boolean.TRUE;
                DetailsMovieActivity activity = (DetailsMovieActivity) ((MultiDelegate) this.target).target;
                 // Shimmer mode hides the content and shows a skeleton. removeAllViews runs first
                 // so repeated loads, such as the retries from onResult, don't stack skeletons.
                 if (expected.equals(activity.sessionManager.isShimmerEnabled())) {
                    activity.contentView.setVisibility(View.GONE);
                    activity.shimmerContainer.setVisibility(View.VISIBLE);
                    activity.shimmerContainer.removeAllViews();
                    // Inflating with a null parent means the skeleton gets the container's default
                    // layout params when it is added.
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
                    View shimmerLayout = inflater.inflate(R.layout.shimmer_details_movie_tablet, null);
                    activity.shimmerContainer.addView(shimmerLayout);
                } else {
                    // Without shimmer, the content stays visible under a progress dialog, shown
                    // only if it isn't already up.
                    activity.contentView.setVisibility(View.VISIBLE);
                    if (!activity.progressDialog.isShowing()) {
                        activity.progressDialog.show();
                    }
                }
                return;
            default:
                ((EpgListener) this.holder).onStart();
                return;
        }
    }

    /**
     * Receives the status string from getLabel. Modes 0 and 1 pass it with results to their
     * callback, mode 2 passes only results, and mode 3 fills the details screen or retries.
     */
    @Override
    public final void onResult(final Object result) {
        Object perfOutput = this.holder;
        Object next = this.target;
        ArrayList results = this.results;
        switch (this.mode) {
            case 0:
                final String searchStatus = (String) result;
                ((SearchResultCallback) next).onEnd(searchStatus, results);
                return;

            case 1:
                final String vodStatus = (String) result;
                ((CallbackDispatcher) next).onLoadFinished(vodStatus, results);
                return;

            case 3:
                String status = (String) result;
                ArrayList movieData = (ArrayList) perfOutput;
                DetailsMovieActivity activity = (DetailsMovieActivity) ((MultiDelegate) next).target;
                // A finishing activity is left untouched, so no UI update or retry happens after
                // the screen closes.
                if (!activity.isFinishing()) {
                    if(status.equals("1")) {
                        if (!results.isEmpty()) {
                            // results holds at most one MovieInfo here, from the info object.
                            // Without it, a fallback is built from the name, poster and rating the
                            // activity already has, with "N/A" texts and runtime "0".
                            activity.movieInfo = (MovieInfo) results.get(0);
                        } else {
                            activity.movieInfo = new MovieInfo("", activity.movieName, activity.moviePoster, "N/A", "0", "", "N/A", "N/A", "N/A", "N/A", activity.movieRating);
                        }
                        // With no movie_data, activity.movie keeps its previous value, which may
                        // be null.
                        if (!movieData.isEmpty()) {
                            activity.movie = (Movie) movieData.get(0);
                        }

                        // Esconde loading e mostra conteúdo na UI
                        activity.contentView.setVisibility(View.VISIBLE);
                        activity.hideLoading();

                        // Foca no botão para navegação por DPAD
                        if (AppUtils.isTvDevice(activity)) {
                            View focusView = activity.findViewById(R.id.bt_menu);
                            focusView.requestFocus();
                        }

                        // Only an explicit FALSE from isDownloaded gives ic_download_e; TRUE or
                        // null gives ic_download_d. With no stream, the download button is hidden.
                        if (activity.movie != null) {

                            if (Boolean.FALSE.equals(activity.database.isDownloaded(activity.movieId, AppUtils.getFileExtension(activity.movie.containerExtension)))) {
                                activity.downloadButton.setImageResource(R.drawable.ic_download_e);
                            } else {
                                activity.downloadButton.setImageResource(R.drawable.ic_download_d);
                            }
                        } else {
                            activity.findViewById(R.id.bt_download).setVisibility(View.GONE);
                        }

                        // These checks can only hide the button. It is hidden when downloads are
                        // disabled in the session or the ui_download preference, which defaults to
                        // true, is false.
                        if (!activity.sessionManager.isDownloadEnabled()) {
                            activity.findViewById(R.id.bt_download).setVisibility(View.GONE);
                        } else {
                            SharedPreferences prefs = (SharedPreferences) activity.sessionManager.preferences;
                            if (!prefs.getBoolean("ui_download", true)) {
                                activity.findViewById(R.id.bt_download).setVisibility(View.GONE);
                            }
                        }
                        activity.setupButtons();

                        // An empty image URL is swapped for the text "null", and default_poster
                        // serves as both placeholder and error image.
                        String posterUrl = !activity.movieInfo.movieImage.isEmpty() ? activity.movieInfo.movieImage : "null";
                        Picasso imageLoader = Picasso.get();
                        RequestCreator posterRequest = imageLoader.load(posterUrl);
                        posterRequest.placeholder(R.drawable.default_poster);
                        posterRequest.error(R.drawable.default_poster);
                        posterRequest.into(activity.posterView, null);
                        // Avaliação
                        AppUtils.bindDetails(activity.movieInfo.rating, activity.ratingView1, activity.ratingView2, activity.ratingView3, activity.ratingView4, activity.ratingView5);

                        // Atualiza favorito
                        activity.favoriteButton.setImageResource(Boolean.TRUE.equals(activity.database.hasMovieStream("fav_movie", activity.movieId)) ? R.drawable.botao_fav_ativo : R.drawable.botao_fav);

                        // Atualiza TextViews
                        activity.nameView.setText(activity.movieInfo.name);
                        // Director falls back to "N/A" when empty or the literal text "null";
                        // release date, genre and cast are shown as given.
                        activity.directorView.setText(!activity.movieInfo.director.isEmpty() && !activity.movieInfo.director.equals("null") ? activity.movieInfo.director : "N/A");
                        activity.releaseDateView.setText(activity.movieInfo.releaseDate);
                        activity.genreView.setText(activity.movieInfo.genre);
                        activity.castView.setText(activity.movieInfo.cast);

                        // Converte runtime para hh:mm
                        int runtimeMinutes = 0;
                        String runtime = activity.movieInfo.runTime;
                        String runtimeText = "0";
                        if (runtime != null && !runtime.isEmpty()) {
                            try {
                                // The value is split into hours and remaining minutes, so "135"
                                // gives 2 and 15. A non-numeric value leaves the text "0".
                                runtimeMinutes = Integer.parseInt(runtime);
                                int hours = runtimeMinutes / 60;
                                int mins = runtimeMinutes % 60;
                                runtimeText =  AppUtils2.formatHoursMinutes(hours, mins);
                            } catch (NumberFormatException ignored) {}
                        }
                        activity.runtimeView.setText(runtimeText);

                        // Sinopse
                        activity.plotView.setText(activity.movieInfo.plot);

                        // Mostra o trailer se não estiver nulo, vazio ou "null"
                        View trailerButton = activity.findViewById(R.id.bt_trailer);
                        String trailer = activity.movieInfo.youtubeTrailer;
                        trailerButton.setVisibility(
                                trailer != null && !trailer.isEmpty() && !activity.movieInfo.youtubeTrailer.equalsIgnoreCase("null") ? View.VISIBLE : View.GONE
                        );

                        // Botão de download
                        View downloadView = activity.findViewById(R.id.bt_download);
                        // The click handler is attached whether or not the button was hidden
                        // above.
                        downloadView.setOnClickListener(new DetailsMovieClickListener(activity, 1));

                        // Preenche a capa
                        ImageView coverView = activity.findViewById(R.id.iv_cover);

                        // The cover loads the same image through ImageBlurCallback. An empty URL,
                        // or any exception while starting the load, shows placeholderRes instead.
                        if (activity.movieInfo.movieImage != null && !activity.movieInfo.movieImage.isEmpty()) {
                            try {
                                ImageBlurCallback movieImg = new ImageBlurCallback(activity, coverView, 0);
                                // Storing the callback in the view's tag keeps a strong reference
                                // to it for as long as the view lives.
                                coverView.setTag(movieImg);
                                String coverUrl = !activity.movieInfo.movieImage.isEmpty() ? activity.movieInfo.movieImage : "null";
                                RequestCreator coverRequest = Picasso.get().load(coverUrl);
                                coverRequest.placeholder(activity.placeholderRes);
                                coverRequest.into(movieImg);

                            } catch (Exception e) {
                                coverView.setImageResource(activity.placeholderRes);
                            }
                        } else {
                            coverView.setImageResource(activity.placeholderRes);
                        }

                        SharedPreferences cSet = (SharedPreferences) activity.sessionManager.preferences;
                        // The cast section needs the ui_cast preference (default true) and a
                        // non-empty tmdbId before LoadDataTask is started. Otherwise the cast
                        // header, arrow and list are hidden.
                        if (cSet.getBoolean("ui_cast", true)) {
                            if (activity.movieInfo.tmdbId.isEmpty()) {
                                activity.findViewById(R.id.rl_cast).setVisibility(View.GONE);
                                activity.findViewById(R.id.iv_arrow_down).setVisibility(View.GONE);
                                activity.findViewById(R.id.rv_cast).setVisibility(View.GONE);
                            } else {
                                String tmdbId = activity.movieInfo.tmdbId;
                                new LoadDataTask(activity, tmdbId).execute();
                            }
                        } else {
                            activity.findViewById(R.id.rl_cast).setVisibility(View.GONE);
                            activity.findViewById(R.id.iv_arrow_down).setVisibility(View.GONE);
                            activity.findViewById(R.id.rv_cast).setVisibility(View.GONE);
                        }
                    } else {
                        // On failure, the screen reloads up to three times via loadDetails,
                        // toasting the attempt each time. Starting from 0, failures show 1/3, 2/3
                        // and 3/3. The next failure resets the count to 1, shows the server error
                        // and hides loading, so a later run of failures gets only 2/3 and 3/3
                        // before stopping.
                        if (activity.retryCount < 3) {
                            activity.retryCount++; // incrementa o número de tentativas
                            Toast.makeText(activity, "Server Error - " + activity.retryCount + "/3", Toast.LENGTH_SHORT).show();
                            activity.loadDetails();
                        } else {
                            activity.retryCount = 1; // reseta o contador após 3 tentativas
                            Toasty.makeText(activity, Boolean.TRUE, activity.getString(R.string.text_server_error), Toast.LENGTH_SHORT);
                            activity.hideLoading();
                        }
                    }
                }
                return;

            // Mode 2 ignores the status and always hands over results, which are empty or partial
            // when getLabel failed.
            default:
                ((EpgListener) perfOutput).onEpgLoaded(results);
        }
    }
}
