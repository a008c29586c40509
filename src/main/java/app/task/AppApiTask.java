/*
 * Runs one of six background jobs chosen by the constructor: saving a download's poster image,
 * searching series, loading app settings, loading catch-up EPG listings, checking app status, or
 * fetching TMDB images for the gallery. Each constructor sets mode and packs its inputs into the
 * four Object fields, whose meaning changes with the mode. getLabel does the blocking work, fills
 * those fields and returns "1" or "0". onResult then reads that string together with what getLabel
 * stored. onInit prepares the UI for modes 1 to 5, and mode 2 also clears the static notification
 * list so the parse can refill it.
 */
package app.task;

import app.listener.StatusListener;

import model.DnsEntry;
import model.DownloadItem;
import model.EpgItem;
import app.model.ImageItem;
import app.model.NotificationData;
import model.Series;

import app.ui.DialogStyler;

import okhttp3.RequestBody;

import callbacks.ActivationCallback;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.adapters.MultiTypeAdapter2;
import app.database.StreamDatabase;
import app.iptv.IptvStore;
import app.player.DispatchHolder;
import app.playback.DispatchRunnable;
import app.ui.helpers.MultiDelegate;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ActivityCallback;
import br.com.zalvinix.lite.activity.CatchUpEpgActivity;
import br.com.zalvinix.lite.activity.DownloadService;
import br.com.zalvinix.lite.activity.GalleryActivity;
import br.com.zalvinix.lite.activity.LauncherActivity;
import br.com.zalvinix.lite.activity.LoadTask;
import br.com.zalvinix.lite.activity.SearchActivity;
import br.com.zalvinix.lite.activity.SearchResultCallback;

import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.BaseHelper;

import app.network.ApiRequestFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;

import config.AppConfig;

/**
 * The mode switches below must cast each field to the type its constructor stored; reading a field
 * under a different mode's type fails with ClassCastException.
 */
public final class AppApiTask extends BaseHelper {

    /**
     * Takes values 0 to 5, fixed per constructor; getLabel and onResult treat every mode not
     * handled by an earlier case (only 5) as the TMDB images job.
     */
    public final int mode;
    public final Object host;
    public final Object source;
    /**
     * Not final because getLabel overwrites it in mode 4 with the server's message.
     */
    public Object param;
    /**
     * Not final because mode 0 stores the saved image path or "0" here, and mode 4 stores the
     * server's success value.
     */
    public Object result;

    /**
     * Mode 1: source starts as the empty list the search fills, result carries the query text, and
     * param is a store built from the activity and the number 5.
     */
    public AppApiTask(SearchActivity searchActivity, String query, SearchResultCallback callback) {
        super(0);
        this.mode = 1;
        ArrayList<Object> objectArrayList = new ArrayList<Object>();
        this.source = objectArrayList;
        this.host = callback;
        this.result = query;
        this.param = new IptvStore(searchActivity, 5);
    }

    /**
     * Mode 2: source gives onResult the launcher activity, param builds the request, host receives
     * the parsed settings, and result is the database whose DNS tables are rewritten.
     */
    public AppApiTask(ActivationCallback activationCallback, StreamDatabase streamDatabase,
                      ApiRequestFactory clickCallback, AppPreferences appPreferences) {
        super(0);
        this.mode = 2;
        this.source = activationCallback;
        this.param = clickCallback;
        this.host = appPreferences;
        this.result = streamDatabase;
    }

    /**
     * Mode 4: result "0" and param "" are the values handed to the listener when the request fails
     * or the response array is empty.
     */
    public AppApiTask(StatusListener statusListener, RequestBody serverConfig) {
        super(0);
        this.mode = 4;
        this.result = "0";
        this.param = "";
        this.source = statusListener;
        this.host = serverConfig;
    }

    /**
     * Mode 5: the url argument is kept in result and later used as the movie id in the TMDB images
     * request.
     */
    public AppApiTask(GalleryActivity galleryActivity, String videoUrl, MultiDelegate multiDelegate) {
        super(0);
        this.mode = 5;
        ArrayList<Object> imageItems = new ArrayList<Object>();
        this.source = imageItems;
        this.result = videoUrl;
        this.host = multiDelegate;
        this.param = new AppPreferences(galleryActivity, 3);
    }

    /**
     * Mode 3: result holds preferences that supply the server url, and param is the request body
     * posted to it.
     */
    public AppApiTask(CatchUpEpgActivity catchUpEpgActivity, ActivationCallback activationCallback, RequestBody serverConfig) {
        super(0);
        this.mode = 3;
        ArrayList<Object> epgItems = new ArrayList<Object>();
        this.source = epgItems;
        this.host = activationCallback;
        this.param = serverConfig;
        this.result = new AppPreferences(catchUpEpgActivity, 3);
    }

    /**
     * Mode 0: result stays null until getLabel stores the saved image path or "0".
     */
    public AppApiTask(DispatchHolder dispatchHolder, DownloadItem downloadItem, String tempName) {
        super(0);
        this.mode = 0;
        this.source = dispatchHolder;
        this.host = downloadItem;
        this.param = tempName;
    }

    /**
     * Posts the stored body to player_api.php on the configured server and appends to source every
     * listing whose has_archive is 1. Returns "1" when the response has no epg_listings key or no
     * archived entries, and "0" only on an exception; entries added before that exception remain
     * in the list.
     */
    private String loadEpg() {
        try {
            String resp = AppUtils.postRequest(((AppPreferences) this.result).getServerUrl("player_api.php"),
                    (RequestBody) this.param);

            JSONObject json = new JSONObject(resp);

            if (json.has("epg_listings")) {

                JSONArray listings = json.getJSONArray("epg_listings");

                for (int i = 0; i < listings.length(); i++) {

                    JSONObject obj = listings.getJSONObject(i);

                    String id = obj.getString("id");
                    // The local names differ from the keys they read; the constructor receives
                    // start, end, title, start_timestamp, stop_timestamp and has_archive, in that
                    // order.
                    String title = obj.getString("start");
                    String episodeCount = obj.getString("end");
                    String seasonCount = obj.getString("title");
                    String year = obj.getString("start_timestamp");
                    String plot = obj.getString("stop_timestamp");
                    // getInt throws JSONException when the key is missing or not numeric, which
                    // ends the whole load with "0".
                    int catchup = obj.getInt("has_archive");

                    if (obj.getInt("has_archive") == 1) {
                        EpgItem item = new EpgItem(title, episodeCount, seasonCount, year, plot, catchup);
                        ((ArrayList<EpgItem>) this.source).add(item);
                    }
                }
            }

            return "1";

        } catch (Exception e) {

            return "0";
        }
    }

    /**
     * Posts the stored body to the app API and copies success and MSG from each array entry into
     * result and param, so the last entry wins. An empty array leaves the "0" and "" set by the
     * constructor. The return value reports only whether the request and parse completed, not the
     * server's success value.
     */
    private String loadAppStatus() {
        try {
            String json = AppUtils.postRequest(
                    AppConfig.endpoint("https://api.example/api"),
                    (RequestBody) this.host
            );

            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.getJSONArray("MISTERFLIX_APP");

            for (int i = 0; i < array.length(); i++) {

                JSONObject appObj = array.getJSONObject(i);

                this.result = appObj.getString("success");
                this.param = appObj.getString("MSG");
            }

            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Appends one NotificationData per entry to the static list, passing title, message,
     * description and notification_on positionally. The list is not cleared here; onInit in mode 2
     * clears it before each settings load. A missing key throws after earlier entries have been
     * added.
     */
    public static void parseNotifications(JSONObject root) throws JSONException {

        if (root.has("notification_data")) {

            JSONArray notifications = root.getJSONArray("notification_data");

            for (int i = 0; i < notifications.length(); i++) {

                JSONObject obj = notifications.getJSONObject(i);

                String id = obj.getString("id");
                String status = obj.getString("notification_title");
                String msg = obj.getString("notification_msg");
                String description = obj.getString("notification_description");
                String image = obj.getString("notification_on");

                NotificationData notification = new NotificationData(status, msg, description, image);
                AppConfig.notifications.add(notification);
            }
        }
    }

    /**
     * Each ad entry overwrites the same four static fields, so only the last entry is kept; an
     * absent popup_ads key leaves the previous values.
     */
    public static void parsePopupAds(JSONObject root) throws JSONException {

        if (root.has("popup_ads")) {

            JSONArray adsArray = root.getJSONArray("popup_ads");

            for (int i = 0; i < adsArray.length(); i++) {

                JSONObject adObj = adsArray.getJSONObject(i);

                AppConfig.popupAdsTitle = adObj.getString("ads_title");
                AppConfig.popupAdsImage = adObj.getString("ads_image");
                AppConfig.popupAdsRedirectType = adObj.getString("ads_redirect_type");
                AppConfig.popupAdsRedirectUrl = adObj.getString("ads_redirect_url");
            }
        }
    }

    /**
     * Does the mode's blocking work and returns "1" or "0", which onResult compares against "1".
     * Any throwable escaping a case goes to the outer catch, which rethrows it unchanged through
     * sneakyThrow so checked exceptions need no declaration.
     */
    @Override
    public final String getLabel() {
        String resultFailed = "0";
        String resultOk = "1";
        try {

            String response;

            switch (mode) {
                case 0: {
                    /* ================= POSTER DOWNLOAD ================= */

                    String imageUrl = ((DownloadItem) this.host).iconUrl;
                    // The temp name becomes the base name of the saved JPEG and is later stored
                    // with the download row.
                    String container = (String) this.param;

                    DispatchHolder catItem = (DispatchHolder) this.source;

                    if (imageUrl == null || !imageUrl.isEmpty()) {
                        try (InputStream in = DispatchHolder.openUrlStream(imageUrl)) {

                            Bitmap bitmap = BitmapFactory.decodeStream(in);

                            ByteArrayOutputStream byteArrayOutputStream =
                                    new ByteArrayOutputStream();

                            // Re-encodes the decoded bitmap as JPEG at quality 80 in memory before
                            // anything is written to disk.
                            bitmap.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    80,
                                    byteArrayOutputStream
                            );

                            // Images go to a tempim folder under the download service's
                            // app-specific external files directory.
                            String folderPath =
                                    ((DownloadService) catItem.secondary)
                                            .getExternalFilesDir("")
                                            .getAbsolutePath() +
                                            File.separator + "/tempim/";

                            File folder = new File(folderPath);

                            if (!folder.exists()) {
                                // mkdirs also creates any missing parent directories.
                                folder.mkdirs();
                            }

                            // An existing file with this name is reused; FileOutputStream
                            // truncates it, so the new image replaces the old content.
                            File imageFile =
                                    new File(folder, container + ".jpg");

                            if (!imageFile.exists()) {
                                boolean isSuccess = imageFile.createNewFile();

                                if (!isSuccess) {
                                }
                            }

                            // try-with-resources closes the file stream even when the write
                            // throws.
                            try (FileOutputStream fileOutputStream =
                                         new FileOutputStream(imageFile)) {
                                fileOutputStream.write(
                                        byteArrayOutputStream.toByteArray());
                            }

                            // On success result holds the absolute path, which onResult stores as
                            // the item's icon url.
                            this.result = imageFile.getAbsolutePath();

                        } catch (IOException e) {
                            this.result = "0";
                        }
                    } else {
                        // An empty url skips the download and marks failure.
                        this.result = "0";
                    }

                    // Any stored value other than "0" counts as success; for example a path ending
                    // in tempim/abc.jpg yields "1", while a failed fetch yields "0".
                    return !this.result.equals(resultFailed) ? resultOk : resultFailed;
                }

                /* ================= SEARCH SERIES ================= */
                case 1: {

                    try {

                        String query = (String) this.result;

                        // The search result is copied into a new list, so the reverse below does
                        // not reorder the store's own list.
                        ArrayList<Series> seriesList =
                                new ArrayList<>(
                                        ((IptvStore) this.param).searchSeries(query)
                                );

                        if (!seriesList.isEmpty()) {

                            // Reversing and then taking the first 20 keeps the last 20 matches,
                            // newest first; with 25 matches r1 to r25 the list receives r25 down
                            // to r6.
                            Collections.reverse(seriesList);

                            int size = Math.min(20, seriesList.size());

                            for (int i = 0; i < size; i++) {
                                ((ArrayList<Series>) this.source).add(seriesList.get(i));
                            }

                            // Only a non-empty match list gives "1"; no matches or an exception
                            // give "0", and onEnd then receives "0" with an empty list.
                            return resultOk;
                        }

                    } catch (Exception e) {

                    }

                    return resultFailed;
                }

                /* ================= APP DETAILS ================= */
                case 2: {

                    AppPreferences appPreferences = (AppPreferences) this.host;

                    try {
                        // Requests the app_details action; the other four request arguments are
                        // empty strings.
                        String json = AppUtils.postRequest(
                                AppConfig.endpoint("https://api.example/api"),
                                ((ApiRequestFactory) this.param).createRequest(
                                        "app_details",
                                        "",
                                        "",
                                        "",
                                        ""
                                )
                        );

                        JSONObject root = new JSONObject(json);

                        // The success path reads the top-level key as an object; if that or any
                        // later step throws, the catch reads the same key as an array to reach the
                        // server's status entry.
                        try {
                            JSONObject app = root.getJSONObject("MISTERFLIX_APP");

                            if (app.has("details")) {

                                JSONArray arr = app.getJSONArray("details");

                                // Each details entry writes the same preference keys, so with
                                // several entries the last one's values remain.
                                for (int i = 0; i < arr.length(); i++) {

                                    JSONObject obj = arr.getJSONObject(i);

                                    /* ================= BASIC APP INFO ================= */
                                    String appEmail = obj.getString("app_email");
                                    // Every getString throws when its key is missing, abandoning
                                    // the rest of the parse; preference writes already applied
                                    // stay applied.
                                    String appAuthor = obj.getString("app_author");
                                    String appContact = obj.getString("app_contact");
                                    String appWebsite = obj.getString("app_website");
                                    String appDescription = obj.getString("app_description");
                                    String appDeveloper = obj.getString("app_developed_by");

                                    ((SharedPreferences.Editor) appPreferences.editor).putString("app_email", appEmail);
                                    ((SharedPreferences.Editor) appPreferences.editor).putString("app_author", appAuthor);
                                    ((SharedPreferences.Editor) appPreferences.editor).putString("app_contact", appContact);
                                    ((SharedPreferences.Editor) appPreferences.editor).putString("app_website", appWebsite);
                                    ((SharedPreferences.Editor) appPreferences.editor).putString("app_description", appDescription);
                                    ((SharedPreferences.Editor) appPreferences.editor).putString("app_developedBy", appDeveloper);
                                    ((SharedPreferences.Editor) appPreferences.editor).apply();

                                    /* ================= ENVATO ================= */
                                    if (obj.getString("envato_api_key").isEmpty()) {
                                        ((SharedPreferences.Editor) appPreferences.editor).putBoolean("is_about", false);
                                        ((SharedPreferences.Editor) appPreferences.editor).apply();
                                    }

                                    /* ================= APP FLAGS ================= */
                                    boolean isRtl = Boolean.parseBoolean(obj.getString("is_rtl"));
                                    // Boolean.parseBoolean returns true only for "true" in any
                                    // letter case, so values such as "1" or "yes" become false.
                                    boolean isMaintenance = Boolean.parseBoolean(obj.getString("is_maintenance"));
                                    boolean isScreenshot = Boolean.parseBoolean(obj.getString("is_screenshot"));
                                    boolean isApk = Boolean.parseBoolean(obj.getString("is_apk"));
                                    boolean isVpn = Boolean.parseBoolean(obj.getString("is_vpn"));

                                    boolean isXui = Boolean.parseBoolean(obj.getString("is_xui_dns"));
                                    boolean isXuiRadio = Boolean.parseBoolean(obj.getString("is_xui_radio"));
                                    boolean isStream = Boolean.parseBoolean(obj.getString("is_stream_dns"));
                                    boolean isStreamRadio = Boolean.parseBoolean(obj.getString("is_stream_radio"));
                                    boolean isLocal = Boolean.parseBoolean(obj.getString("is_local_storage"));

                                    // is_trial_xui is optional and defaults to false when the key
                                    // is absent.
                                    boolean isTrial = obj.has("is_trial_xui")
                                            ? Boolean.parseBoolean(obj.getString("is_trial_xui"))
                                            : false;

                                    // App-level flags and data-source flags are handed to the
                                    // preferences object as two separate groups.
                                    appPreferences.setAppFlags(isRtl, isMaintenance, isScreenshot, isApk, isVpn);

                                    appPreferences.setSourceFlags(isXui, isXuiRadio, isStream, isStreamRadio, isLocal, isTrial);
                                    ((SharedPreferences.Editor) appPreferences.editor).putBoolean("is_oven", Boolean.parseBoolean(obj.getString("is_oven"))).apply();

                                    // The trial note is written only when present, so an older
                                    // note survives a response without it.
                                    if (obj.has("admin_trial_note")) {
                                        ((SharedPreferences.Editor) appPreferences.editor)
                                                .putString("trial_note",
                                                        obj.getString("admin_trial_note"));
                                        ((SharedPreferences.Editor) appPreferences.editor).apply();
                                    }

                                    /* ================= SELECTION ================= */
                                    boolean selectXui = Boolean.parseBoolean(obj.getString("is_select_xui"));
                                    boolean selectStream = Boolean.parseBoolean(obj.getString("is_select_stream"));
                                    boolean playlist = Boolean.parseBoolean(obj.getString("is_select_playlist"));
                                    boolean device = Boolean.parseBoolean(obj.getString("is_select_device_id"));
                                    boolean single = Boolean.parseBoolean(obj.getString("is_select_single"));
                                    boolean activation = Boolean.parseBoolean(obj.getString("is_select_activation_code"));

                                    // Stores the six selection flags read above together.
                                    appPreferences.setSelectionFlags(selectXui, selectStream, playlist, device, single, activation);

                                    /* ================= UPDATE ================= */
                                    AppConfig.appUpdateStatus =
                                            Boolean.parseBoolean(obj.getString("app_update_status"));

                                    // Update flags and urls go into static AppConfig fields rather
                                    // than preferences, so they last only while the process runs.
                                    AppConfig.appUpdateStatusForce =
                                            Boolean.parseBoolean(obj.getString("app_update_status_force"));

                                    AppConfig.forceInAppUpdate =
                                            Boolean.parseBoolean(obj.getString("force_inappupdate"));

                                    AppConfig.forceWebviewInApp =
                                            Boolean.parseBoolean(obj.getString("force_webview_innapp"));

                                    AppConfig.urlVip = obj.getString("url_vip");

                                    // An empty version string keeps the previous appNewVersion; a
                                    // non-numeric one throws NumberFormatException and ends in the
                                    // failure branch.
                                    if (!obj.getString("app_new_version").isEmpty()) {
                                        AppConfig.appNewVersion =
                                                Integer.parseInt(obj.getString("app_new_version"));
                                    }

                                    AppConfig.appUpdateDesc = obj.getString("app_update_desc");
                                    AppConfig.appUpdateDesc = obj.getString("app_update_desc");
                                    AppConfig.appRedirectUrl = obj.getString("app_redirect_url");

                                    /* ================= THEME ================= */
                                    ((SharedPreferences.Editor) appPreferences.editor).putInt(
                                            "is_theme",
                                            Integer.parseInt(obj.getString("is_theme")));
                                    ((SharedPreferences.Editor) appPreferences.editor).apply();

                                    ((SharedPreferences.Editor) appPreferences.editor).putInt(
                                            "is_theme_epg",
                                            Integer.parseInt(obj.getString("is_epg")));
                                    ((SharedPreferences.Editor) appPreferences.editor).apply();

                                    /* ================= DOWNLOAD ================= */
                                    ((SharedPreferences.Editor) appPreferences.editor).putBoolean(
                                            "is_download",
                                            Boolean.parseBoolean(obj.getString("is_download")));
                                    ((SharedPreferences.Editor) appPreferences.editor).apply();

                                    /* ================= TMDB ================= */
                                    ((SharedPreferences.Editor) appPreferences.editor).putString(
                                            "tmdb_key",
                                            obj.getString("tmdb_key"));
                                    ((SharedPreferences.Editor) appPreferences.editor).apply();
                                }
                            }

                            /* ================= ADS ================= */
                            if (app.has("ads_details")) {

                                // Ad settings are static and overwritten per entry, so the last
                                // entry decides them.
                                JSONArray arr = app.getJSONArray("ads_details");

                                for (int i = 0; i < arr.length(); i++) {

                                    JSONObject obj = arr.getJSONObject(i);

                                    AppConfig.adStatus =
                                            Boolean.parseBoolean(obj.getString("ad_status"));

                                    AppConfig.adNetwork = obj.getString("ad_network");
                                    AppConfig.bannerAdId = obj.getString("banner_ad_id");
                                    AppConfig.interstitialAdId = obj.getString("interstital_ad_id");
                                    AppConfig.rewardAdId = obj.getString("reward_ad_id");

                                    // The presence of banner_movie gates all nine placement flags;
                                    // if it is present but one of the others is missing, getString
                                    // throws.
                                    if (obj.has("banner_movie")) {

                                        AppConfig.bannerMovie =
                                                Boolean.parseBoolean(obj.getString("banner_movie"));

                                        AppConfig.bannerSeries =
                                                Boolean.parseBoolean(obj.getString("banner_series"));

                                        AppConfig.bannerEpg =
                                                Boolean.parseBoolean(obj.getString("banner_epg"));

                                        AppConfig.interstitialAd =
                                                Boolean.parseBoolean(obj.getString("interstital_ad"));

                                        AppConfig.rewardAdOnMovie =
                                                Boolean.parseBoolean(obj.getString("reward_ad_on_movie"));

                                        AppConfig.rewardAdOnEpisodes =
                                                Boolean.parseBoolean(obj.getString("reward_ad_on_episodes"));

                                        AppConfig.rewardAdOnLive =
                                                Boolean.parseBoolean(obj.getString("reward_ad_on_live"));

                                        AppConfig.rewardAdOnSingle =
                                                Boolean.parseBoolean(obj.getString("reward_ad_on_single"));

                                        AppConfig.rewardAdOnLocal =
                                                Boolean.parseBoolean(obj.getString("reward_ad_on_local"));
                                    }

                                    // Empty click count or reward minutes leave the previous
                                    // static values in place.
                                    if (!obj.getString("interstital_ad_click").isEmpty()) {
                                        AppConfig.interstitialAdClick =
                                                Integer.parseInt(obj.getString("interstital_ad_click"));
                                    }

                                    if (!obj.getString("reward_minutes").isEmpty()) {
                                        AppConfig.rewardMinutes =
                                                Integer.parseInt(obj.getString("reward_minutes"));
                                    }
                                }
                            }

                            /* ================= XUI DNS ================= */
                            if (app.has("xui_dns")) {

                                // In mode 2 result holds the database. All rows are deleted first
                                // so the table holds only this response's servers; a failed delete
                                // is ignored and the inserts still run.
                                StreamDatabase xuiDnsDatabase = (StreamDatabase) this.result;
                                try {
                                    xuiDnsDatabase.database.delete("tbl_dns_xui", null, null);
                                } catch (Exception e) {
                                }

                                JSONArray arr = app.getJSONArray("xui_dns");

                                // An empty array leaves the table empty after the delete.
                                if (arr.length() > 0) {
                                    for (int i = 0; i < arr.length(); i++) {

                                        JSONObject obj = arr.getJSONObject(i);

                                        String title = obj.getString("dns_title");
                                        String base = obj.getString("dns_base");

                                        DnsEntry dnsEntry =
                                                new DnsEntry(title, base);

                                        xuiDnsDatabase.insertDns(
                                                "tbl_dns_xui", dnsEntry);
                                    }
                                }
                            }

                            /* ================= STREAM DNS ================= */
                            if (app.has("stream_dns")) {

                                // Same delete-then-insert handling as the xui table, applied to
                                // the stream table.
                                StreamDatabase streamDnsDatabase = (StreamDatabase) this.result;
                                try {
                                    streamDnsDatabase.database.delete("tbl_dns_stream", null, null);
                                } catch (Exception e) {
                                }

                                JSONArray arr = app.getJSONArray("stream_dns");

                                if (arr.length() > 0) {
                                    for (int i = 0; i < arr.length(); i++) {

                                        JSONObject obj = arr.getJSONObject(i);

                                        String title = obj.getString("dns_title");
                                        String base = obj.getString("dns_base");

                                        DnsEntry dnsEntry =
                                                new DnsEntry(title, base);

                                        streamDnsDatabase.insertDns(
                                                "tbl_dns_stream", dnsEntry);
                                    }
                                }
                            }

                            /* ================= DNS BLOCK ================= */
                            if (app.has("xui_dns_block")) {

                                // Blocked bases are appended to the static list with an empty
                                // title, since only the base is kept.
                                JSONArray arr = app.getJSONArray("xui_dns_block");

                                if (arr.length() > 0) {
                                    for (int i = 0; i < arr.length(); i++) {

                                        JSONObject obj = arr.getJSONObject(i);

                                        String block = obj.getString("dns_base");

                                        DnsEntry dnsBlock =
                                                new DnsEntry("", block);

                                        AppConfig.dnsBlockList.add(dnsBlock);
                                    }
                                }
                            }

                            /* ================= POPUP ADS ================= */
                            parsePopupAds(app);

                            /* ================= NOTIFICATIONS ================= */
                            parseNotifications(app);

                            // "1" is returned only after details, ads, DNS, popup ads and
                            // notifications have all been parsed.
                            return resultOk;

                        } catch (Exception e) {

                            // Any parse failure falls back to the server's status entry and reports failure
                            JSONArray arr = root.getJSONArray("MISTERFLIX_APP");

                            // If the status array or its first entry is missing, this throws to
                            // the outer catch, which also returns "0".
                            JSONObject obj = arr.getJSONObject(0);

                            String success = obj.getString("success");
                            String message = obj.getString("MSG");

                            return resultFailed;
                        }

                    } catch (Exception e) {

                        // Reached on network failure or when the body is not a JSON object.
                        return resultFailed;
                    }
                }

                /* ================= LOAD EPG ================= */
                case 3:
                    return loadEpg();

                /* ================= APP CONFIG ================= */
                case 4:
                    return loadAppStatus();

                /* ================= TMDB IMAGES ================= */
                default: {

                    try {
                        // In mode 5 result carries the id given to the constructor as the url.
                        String tmdbId = (String) this.result;
                        // The key is the one saved under tmdb_key by the mode 2 settings load,
                        // with "" as the default when it was never saved.
                        String tmdbKey = ((SharedPreferences)((AppPreferences) this.param).preferences)
                                .getString("tmdb_key", "");

                        if (tmdbId != null && tmdbKey != null) {
                            // The movie id is placed in the path before "/images", and the key is
                            // passed separately to the helper.
                            response = AppUtils.getWithApiKey(
                                    AppConfig.endpoint("https://api.themoviedb.org/3/movie/") + tmdbId + "/images",
                                    tmdbKey
                            );
                        } else {
                            // new JSONObject("") throws, so this branch ends with "0".
                            response = "";
                        }

                        JSONObject root = new JSONObject(response);
                        // Backdrops are added before posters in one list; if posters is missing,
                        // the backdrops already added remain while the result is "0". ImageItem
                        // receives height before width.
                        JSONArray backdrops = root.getJSONArray("backdrops");

                        for (int i = 0; i < backdrops.length(); i++) {
                            JSONObject obj = backdrops.getJSONObject(i);

                            String path = obj.getString("file_path");
                            int width = obj.getInt("width");
                            int height = obj.getInt("height");

                            ((ArrayList<ImageItem>) this.source)
                                    .add(new ImageItem(path, height, width));
                        }

                        JSONArray posters = root.getJSONArray("posters");

                        for (int i = 0; i < posters.length(); i++) {
                            JSONObject obj = posters.getJSONObject(i);

                            String path = obj.getString("file_path");
                            int width = obj.getInt("width");
                            int height = obj.getInt("height");

                            ((ArrayList<ImageItem>) this.source)
                                    .add(new ImageItem(path, height, width));
                        }

                        // "1" means parsing completed, even when both arrays were empty; onResult
                        // then checks for an empty list.
                        return resultOk;

                    } catch (Exception e) {

                        return resultFailed;
                    }
                }
            }

        } catch (Throwable throwable) {
            // Declared to return RuntimeException so the statement compiles as a throw;
            // sneakyThrow itself never returns.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Consumes the "1"/"0" string from getLabel and the data getLabel left in the fields, updating
     * the UI or database for the current mode.
     */
    @Override
    public final void onResult(Object result) {
        Object container;
        switch (this.mode) {
            case 0: {
                // On failure the icon url becomes the text "null"; the download row is saved
                // either way.
                String getContainer = (String) result;

                if (!getContainer.equals("1")) {
                    this.result = "null";
                }

                container = this.result;
                DownloadItem item = (DownloadItem) this.host;
                item.iconUrl = (String) container;
                item.tempName = (String) this.param;

                // The holder's primary object is the database that stores the download row.
                StreamDatabase streamDb = (StreamDatabase) ((DispatchHolder) this.source).primary;

                try {

                    // Apostrophes in the name are stored as %27.
                    String safeName =
                            item.name.replace("'", "%27");

                    // Both urls pass through the database's codec before storage, so readers of
                    // this table must decode them with it.
                    String iconUrl =
                            streamDb.codec.encryptString(item.iconUrl);

                    String videoUrl =
                            streamDb.codec.encryptString(item.videoUrl);

                    ContentValues values = new ContentValues();

                    // The row is tied to the current session's user id.
                    values.put("user_id", streamDb.session.getUserId());
                    values.put("stream_id", item.streamId);
                    values.put("name", safeName);
                    values.put("stream_icon", iconUrl);
                    values.put("video_url", videoUrl);
                    values.put("container", item.container);
                    values.put("temp_name", item.tempName);

                    // Insert errors are swallowed, so a failed save leaves no row and no error.
                    streamDb.database.insert("download_movie", null, values);

                } catch (Exception e) {
                }
                break;
            }
            // Forwards the "1"/"0" status and the up-to-20 series list to the search callback.
            case 1:
                ((SearchResultCallback) this.host).onEnd((String) result, (ArrayList<Series>) this.source);
                break;
            case 2:
                String appService = (String) result;
                LauncherActivity launcherActivity = (LauncherActivity) ((ActivationCallback) this.source).activity;
                // Nothing is done once the launcher is finishing, which avoids touching a closing
                // activity.
                if (!launcherActivity.isFinishing()) {
                    // Startup continues on success, or on failure when prefEquals matches is_about
                    // against false, the value mode 2 writes when the API key field is empty.
                    if (appService.equals("1")) {
                        int getIsTheme = LauncherActivity.DEFAULT_FLAGS;

                        launcherActivity.checkStartupState();
                    } else if (DialogStyler.prefEquals((SharedPreferences) launcherActivity.settingsStore.preferences, "is_about", false, Boolean.TRUE)) {
                        launcherActivity.checkStartupState();
                    } else {
                        final String warningTitle = launcherActivity.getString(R.string.warning);
                        final String string = launcherActivity.getString(R.string.data_failed_to_load);

                        if (!launcherActivity.isFinishing()) {
                            // The warning is posted with runOnUiThread, using the title, message
                            // and the code 8 passed to DispatchRunnable.
                            launcherActivity.runOnUiThread(new DispatchRunnable(launcherActivity, warningTitle, string, 8));
                        }
                    }
                }
                break;
            // The list's emptiness decides the outcome; the returned status is not consulted.
            case 3:
                String appStatus = (String) result;
                container = ((CatchUpEpgActivity) ((ActivationCallback) this.host).activity);
                // The progress dialog shown in onInit is dismissed only while the activity is
                // still alive.
                if (!((CatchUpEpgActivity) container).isFinishing()) {
                    ((CatchUpEpgActivity) container).progressDialog.dismiss();

                    if (!((ArrayList<?>) this.source).isEmpty()) {
                        // The activity's list is replaced rather than extended, and LoadTask runs
                        // on the new contents.
                        if (!((CatchUpEpgActivity) container).epgItems.isEmpty()) {
                            ((CatchUpEpgActivity) container).epgItems.clear();
                        }

                        ((CatchUpEpgActivity) container).epgItems.addAll((ArrayList<EpgItem>) this.source);
                        new LoadTask((CatchUpEpgActivity) container,1).execute();
                    } else {
                        ((CatchUpEpgActivity) container).updateEmptyState(false);
                    }
                }
                break;
            // Passes the job status, then the server's success value and message saved by
            // loadAppStatus.
            case 4:
                ((StatusListener) this.source).onStatusUpdate((String) result, (String) this.result, (String) this.param
                );
                break;
            // Only mode 5 reaches this branch, since modes 0 to 4 have their own cases.
            default:
                final String execute = (String) result;
                container = (MultiDelegate) ((MultiDelegate) this.host);
                if (execute.equals("1")) {
                    // Results are appended to the gallery's existing items, and a new adapter is
                    // attached over the whole list.
                    if (!((ArrayList) this.source).isEmpty()) {

                        ((GalleryActivity) ((MultiDelegate) container).target).items.addAll((ArrayList) this.source);
                        final MultiTypeAdapter2 adapter = new MultiTypeAdapter2(((GalleryActivity) ((MultiDelegate) container).target).items, new ActivityCallback((GalleryActivity) ((MultiDelegate) container).target, 5), 4);
                        ((GalleryActivity) ((MultiDelegate) container).target).recycler.setAdapter(adapter);
                        ((GalleryActivity) ((MultiDelegate) container).target).recycler.scheduleLayoutAnimation();
                        ((GalleryActivity) ((MultiDelegate) container).target).refreshView();
                    } else {
                        (((GalleryActivity) ((MultiDelegate) container).target).emptyMessage) = (((GalleryActivity) ((MultiDelegate) container).target).getString(R.string.no_data_available));
                        ((GalleryActivity) ((MultiDelegate) container).target).refreshView();
                    }
                } else {
                    (((GalleryActivity) ((MultiDelegate) container).target).emptyMessage) = (((GalleryActivity) ((MultiDelegate) container).target).getString(R.string.data_failed_to_load));
                    ((GalleryActivity) ((MultiDelegate) container).target).refreshView();
                }
                break;
        }

    }

    /**
     * Runs before getLabel to prepare the UI; mode 0 has no UI and returns immediately.
     */
    @Override
    public void onInit() {
        switch (this.mode) {
            case 1:
                ((SearchResultCallback) this.host).onStart();
                break;
            case 2:
                ((LauncherActivity) ((ActivationCallback) this.source).activity).loadingBar.setVisibility( 0);
                // The list is cleared here because parseNotifications only appends, so repeated
                // settings loads would otherwise repeat entries.
                if (!AppConfig.notifications.isEmpty()) {
                    AppConfig.notifications.clear();
                }
                break;
            case 3:
                ((CatchUpEpgActivity) ((ActivationCallback) this.host).activity).progressDialog.show();
                break;
            case 4:
                ((StatusListener) this.source).onStart();
                break;
            case 5:
                // On a first load with no items, the progress bar is set to 8 (View.GONE) and the
                // content container to View.VISIBLE.
                if (((GalleryActivity) ((MultiDelegate) ((MultiDelegate) this.host)).target).items.isEmpty()) {
                    ((GalleryActivity) ((MultiDelegate) ((MultiDelegate) this.host)).target).progressBar.setVisibility(8);
                    ((GalleryActivity) ((MultiDelegate) ((MultiDelegate) this.host)).target).container.setVisibility( 0);
                }
                break;
            default:
                return;
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown with no check or
        // wrapping.
        throw (T) thrown;
    }
}
