/*
 * Refreshes one content type from a player_api.php server into IptvStore preferences: kind 0
 * handles live channels, 1 movies, and any other value series. onInit clears that type's stored
 * count and JSON strings, then calls listener.onStart. getLabel downloads the category list and
 * then the item list, and stores both raw JSON strings plus the item count. It returns "1" on
 * success, "3" when a response is empty, and "0" when an exception is caught, recording a message
 * text on every non-success path. onResult passes a status string with that message to the
 * listener.
 */
package br.com.zalvinix.lite.executor;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.BaseHelper;
import br.com.zalvinix.lite.utils.HttpsTrustManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import app.login.LoginStartListener;

import app.iptv.IptvStore;

import text.StringConcat;

import prefs.AppPreferences;

import org.json.JSONArray;

public final class DataSyncTask extends BaseHelper {

    public final LoginStartListener listener;
    public final IptvStore prefs;
    public final AppPreferences api;
    /**
     * Written by getLabel only on empty or failed loads and read by onResult; it stays "" after a
     * successful sync.
     */
    public String message = "";

    // 0 syncs live channels, 1 movies, anything else series
    public final int kind;

    /**
     * Shares the caller's store and preferences objects; kind picks which content type is synced.
     */
    public DataSyncTask(LoginStartListener loginstartlistener, IptvStore iptvstore, AppPreferences apppreferences, int kind) {
        super(0);
        this.kind = kind;
        this.listener = loginstartlistener;
        this.prefs = iptvstore;
        this.api = apppreferences;
    }

    /**
     * Always syncs live channels (kind 0) and builds its own IptvStore and AppPreferences from the
     * context.
     */
    public DataSyncTask(Context context, LoginStartListener loginstartlistener) {
        super(0);
        this.kind = 0;
        this.listener = loginstartlistener;
        this.prefs = new IptvStore(context, 5);
        this.api = new AppPreferences(context, 3);
    }

    @Override
    public final void onInit() {
        switch (this.kind) {
            case 0: {
                LoginStartListener listener = this.listener;
                IptvStore prefs = this.prefs;
                // The store's target is used directly as a SharedPreferences.Editor, and putString
                // with null removes a key, so the old live JSON and count are cleared. Any
                // exception is swallowed so that onStart is still called.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.target;
                try {
                    editor.putInt("live_size_all", 0);
                    editor.putString("json_live", null);
                    editor.putString("json_live_epg", null);
                    editor.putString("json_live_cat", null);
                    editor.apply();
                } catch (Exception unused) {
                }
                listener.onStart();
                return;
            }
            case 1: {
                LoginStartListener listener = this.listener;
                IptvStore prefs = this.prefs;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.target;
                try {
                    editor.putInt("movie_size_all", 0);
                    editor.putString("json_movie", null);
                    editor.putString("json_movie_cat", null);
                    editor.apply();
                } catch (Exception unused) {
                }
                listener.onStart();
                return;
            }
            default: {
                LoginStartListener listener = this.listener;
                IptvStore prefs = this.prefs;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.target;
                try {
                    editor.putInt("series_size_all", 0);
                    editor.putString("json_series", null);
                    editor.putString("json_series_cat", null);
                    editor.apply();
                } catch (Exception unused) {
                }
                listener.onStart();
                return;
            }
        }
    }

    @Override
    public final void onResult(Object res) {
        // All three branches behave the same: the status string and message go to
        // listener.onResult whatever the kind.
        switch (this.kind) {
            case 0:
                this.listener.onResult((String) res, this.message);
                return;
            case 1:
                this.listener.onResult((String) res, this.message);
                return;
            default:
                this.listener.onResult((String) res, this.message);
                return;
        }
    }

    @Override
    public final String getLabel() {
        final IptvStore iptvstore = this.prefs;
        final int kind = this.kind;
        // Stays "0" unless the live or series branch completes; those branches return it after
        // their catch, while the movie branch returns its codes directly.
        String result = "0";
        switch (kind) {
            case 0:
                try {
                    String categoriesJson = this.loadLiveJson("get_live_categories");
                    // loadLiveJson returns "" on any exception, so an unreachable server lands
                    // here as "3" with the categories message rather than in the catch below.
                    if (categoriesJson.isEmpty()) {
                        this.message = "No live categories found";
                        return "3";
                    }
                    // Categories are stored before the streams are checked, so an empty or failed
                    // streams response leaves the new json_live_cat in place without a json_live
                    // from this run.
                    iptvstore.putStringPref("json_live_cat", categoriesJson);
                    String streamsJson = this.loadLiveJson("get_live_streams");
                    // A body that is not a JSON array, such as an object, makes the JSONArray
                    // constructor throw JSONException, which the catch turns into "0" with "Error
                    // loading channel". A body of "[]" gives "3".
                    if (streamsJson.isEmpty() || new JSONArray(streamsJson).length() == 0) {
                        this.message = "No live found";
                        return "3";
                    }
                    // The array is parsed a second time for its length; a body of three channel
                    // objects stores live_size_all as 3 before the JSON itself is written.
                    int length = new JSONArray(streamsJson).length();
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) iptvstore.target;
                    editor.putInt("live_size_all", length).apply();
                    iptvstore.putStringPref("json_live", streamsJson);
                    result = "1";
                } catch (Exception unused) {
                    this.message = "Error loading channel";
                }
                return result;
            case 1:
                try {
                    String categoriesJson = this.loadVodJson("get_vod_categories");
                    if (categoriesJson.isEmpty()) {
                        this.message = "No movie categories found";
                        return "3";
                    }
                    iptvstore.putStringPref("json_movie_cat", categoriesJson);
                    String streamsJson = this.loadVodJson("get_vod_streams");
                    // Same checks as the live branch, but here an exception returns "0" directly
                    // with "Please try again".
                    if (streamsJson.isEmpty() || new JSONArray(streamsJson).length() == 0) {
                        this.message = "No movie found";
                        return "3";
                    }
                    int length = new JSONArray(streamsJson).length();
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) iptvstore.target;
                    editor.putInt("movie_size_all", length).apply();
                    iptvstore.putStringPref("json_movie", streamsJson);
                    return "1";
                } catch (Exception unused) {
                    this.message = "Please try again";
                    return "0";
                }
            default:
                try {
                    String categoriesJson = this.loadSeriesJson("get_series_categories");
                    if (categoriesJson.isEmpty()) {
                        this.message = "No series categories found";
                        return "3";
                    }
                    iptvstore.putStringPref("json_series_cat", categoriesJson);
                    String seriesJson = this.loadSeriesJson("get_series");
                    // The series item action is get_series rather than a *_streams action; an
                    // empty body or "[]" still returns "3".
                    if (seriesJson.isEmpty() || new JSONArray(seriesJson).length() == 0) {
                        this.message = "No series found";
                        return "3";
                    }
                    int length = new JSONArray(seriesJson).length();
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) iptvstore.target;
                    editor.putInt("series_size_all", length).apply();
                    iptvstore.putStringPref("json_series", seriesJson);
                    result = "1";
                } catch (Exception unused) {
                    this.message = "An error occurred. Please try again.";
                }
                return result;
        }
    }

    // Uses the GET response only when both the POST probe and the GET return data; otherwise fetches directly.
    public String loadLiveJson(String str) {
        AppPreferences apppreferences = this.api;
        try {
            // The POST reply serves only as a non-empty check: its content is either overwritten
            // by the GET below or discarded.
            String response = AppUtils.postRequest(apppreferences.getServerUrl("player_api.php"), AppUtils.buildActionParams(str, apppreferences.getUsername(), apppreferences.getPassword()));
            if (!response.isEmpty()) {
                StringBuilder url = new StringBuilder();
                url.append(apppreferences.getServerUrl("player_api.php"));
                url.append("?username=");
                // Username and password are URL-encoded, so a password "a&b" becomes "a%26b" and
                // cannot split the query. The action is appended as is, which fits the fixed
                // action names getLabel passes.
                url.append(URLEncoder.encode(apppreferences.getUsername(), "UTF-8"));
                url.append("&password=");
                url.append(URLEncoder.encode(apppreferences.getPassword(), "UTF-8"));
                url.append("&action=");
                url.append(str);
                response = AppUtils.getRequest(url.toString());
                // If this GET comes back empty, response is now "" and control falls through to
                // fetchLiveJson for one more direct attempt.
                if (!response.isEmpty()) {
                    return response;
                }
            }
            if (!response.isEmpty()) {
                return response;
            }
            return this.fetchLiveJson(str);
        } catch (Exception unused) {
            return "";
        }
    }

    public String fetchLiveJson(String str) throws IOException {
        // HttpsTrustManager.enableSsl is called before the connection opens, so whatever it
        // configures is in place for this request.
        HttpsTrustManager.enableSsl();
        AppPreferences apppreferences = this.api;
        HttpURLConnection httpurlconnection = (HttpURLConnection) new URL(StringConcat.join(new StringBuilder()
                .append(apppreferences.getServerUrl("player_api.php")).append("?username=").append(URLEncoder.encode(apppreferences.getUsername(), "UTF-8"))
                .append("&password=").append(URLEncoder.encode(apppreferences.getPassword(), "UTF-8")), "&action=", str)).openConnection();
        httpurlconnection.setRequestMethod("GET");
        httpurlconnection.connect();

        // getInputStream throws IOException for an HTTP error status such as 404, and that
        // exception propagates to loadLiveJson's catch. The reader decodes with the platform
        // default charset.
        try (InputStream inputstream = httpurlconnection.getInputStream();
             BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream))) {
            if (inputstream == null) {
                return "";
            }
            String body = "";
            StringBuilder stringBuilder = new StringBuilder();
            for (;;) {
                // readLine drops line terminators, so lines are joined without separators. JSON is
                // unaffected because newlines between tokens are only whitespace.
                String line = bufferedreader.readLine();
                if (line != null) {
                    stringBuilder.append(line);
                } else break;
            }
            // An empty stream leaves body as "".
            if (!stringBuilder.toString().isEmpty()) {
                body = stringBuilder.toString();
            }
            return body;
        }
    }

    /**
     * Follows the same order as loadLiveJson. A non-empty POST reply triggers an AppUtils GET, and
     * a non-empty body from that GET is returned. Otherwise fetchVodJson makes a direct GET, and
     * any exception yields "".
     */
    public String loadVodJson(String str) {
        AppPreferences apppreferences = this.api;
        try {
            if (!AppUtils.postRequest(apppreferences.getServerUrl("player_api.php"), AppUtils.buildActionParams(str, apppreferences.getUsername(), apppreferences.getPassword())).isEmpty()) {
                // The query string is built by plain concatenation here, with the same
                // URL-encoding of username and password.
                String response = AppUtils.getRequest(apppreferences.getServerUrl("player_api.php") + "?username=" + URLEncoder.encode(apppreferences.getUsername(), "UTF-8") + "&password=" + URLEncoder.encode(apppreferences.getPassword(), "UTF-8") + "&action=" + str);
                if (!response.isEmpty()) {
                    return response;
                }
            }
            return this.fetchVodJson(str);
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Works like fetchLiveJson: one GET with the credentials and action in the query, and the body
     * read line by line into one string. An empty body gives "", and an IOException passes to the
     * caller.
     */
    public String fetchVodJson(String str) throws IOException {
        HttpsTrustManager.enableSsl();
        AppPreferences apppreferences = this.api;
        HttpURLConnection httpurlconnection = (HttpURLConnection) new URL(StringConcat.join(new StringBuilder()
                .append(apppreferences.getServerUrl("player_api.php")).append("?username=").append(URLEncoder.encode(apppreferences.getUsername(), "UTF-8"))
                .append("&password=").append(URLEncoder.encode(apppreferences.getPassword(), "UTF-8")), "&action=", str)).openConnection();
        httpurlconnection.setRequestMethod("GET");
        httpurlconnection.connect();

        try (InputStream inputstream = httpurlconnection.getInputStream();
             BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream))) {
            if (inputstream == null) {
                return "";
            }
            String body = "";
            StringBuilder stringBuilder = new StringBuilder();
            for (;;) {
                String line = bufferedreader.readLine();
                if (line != null) {
                    stringBuilder.append(line);
                } else break;
            }
            if (!stringBuilder.toString().isEmpty()) {
                body = stringBuilder.toString();
            }
            return body;
        }
    }

    /**
     * Series counterpart of loadVodJson with the same fallback order; getLabel calls it with
     * get_series_categories and get_series.
     */
    public String loadSeriesJson(String str) {
        AppPreferences apppreferences = this.api;
        try {
            if (!AppUtils.postRequest(apppreferences.getServerUrl("player_api.php"), AppUtils.buildActionParams(str, apppreferences.getUsername(), apppreferences.getPassword())).isEmpty()) {
                String response = AppUtils.getRequest(apppreferences.getServerUrl("player_api.php") + "?username=" + URLEncoder.encode(apppreferences.getUsername(), "UTF-8") + "&password=" + URLEncoder.encode(apppreferences.getPassword(), "UTF-8") + "&action=" + str);
                if (!response.isEmpty()) {
                    return response;
                }
            }
            return this.fetchSeriesJson(str);
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Direct GET fallback for series. An error status or a network failure throws IOException to
     * loadSeriesJson, which then returns "".
     */
    public String fetchSeriesJson(String str) throws IOException {
        HttpsTrustManager.enableSsl();
        AppPreferences apppreferences = this.api;
        HttpURLConnection httpurlconnection = (HttpURLConnection) new URL(StringConcat.join(new StringBuilder()
                .append(apppreferences.getServerUrl("player_api.php")).append("?username=").append(URLEncoder.encode(apppreferences.getUsername(), "UTF-8"))
                .append("&password=").append(URLEncoder.encode(apppreferences.getPassword(), "UTF-8")), "&action=", str)).openConnection();
        httpurlconnection.setRequestMethod("GET");
        httpurlconnection.connect();

        try (InputStream inputstream = httpurlconnection.getInputStream();
             BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream))) {
            if (inputstream == null) {
                return "";
            }
            String body = "";
            StringBuilder stringBuilder = new StringBuilder();
            for (;;) {
                String line = bufferedreader.readLine();
                if (line != null) {
                    stringBuilder.append(line);
                } else break;
            }
            if (!stringBuilder.toString().isEmpty()) {
                body = stringBuilder.toString();
            }
            return body;
        }
    }
}
