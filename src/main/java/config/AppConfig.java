/*
 * Process-wide static state with no instances. Remote settings are written into these fields and
 * read by any screen afterwards, and list fields pair with index fields as a list plus a selected
 * position. Every field starts false, zero, empty or as an empty list and keeps its value until
 * reassigned or the process ends. setChannels replaces the live channel list in place, and
 * endpoint rewrites a URL when a system property names another server.
 */
package config;

import java.util.ArrayList;

import model.Channel;

/**
 * Values shared across screens for one run: the remote app details (update, popup, ads), the
 * channel list the live player walks through, and flags the settings screens raise for the home
 * screens to pick up on resume.
 */
public final class AppConfig {

    public static boolean appUpdateStatus = false;
    public static boolean appUpdateStatusForce = false;
    public static boolean forceInAppUpdate = false;
    public static boolean forceWebviewInApp = false;
    public static int updateMode = 0;
    public static int appNewVersion = 0;
    public static String appUpdateDesc = "";
    public static String appRedirectUrl = "";
    public static String urlVip = "";
    public static boolean isPaid = false;
    public static boolean exitOnBack = false;

    /**
     * Popup ad fields stay empty strings, not null, until set, so they can be tested with
     * isEmpty() without a null check.
     */
    public static String popupAdsTitle = "";
    public static String popupAdsImage = "";
    public static String popupAdsRedirectType = "";
    public static String popupAdsRedirectUrl = "";

    /**
     * Ad ids and switches all start off or empty, so no ad unit id is available before the remote
     * details fill them in.
     */
    public static boolean adStatus = false;
    public static String adNetwork = "";
    public static String bannerAdId = "";
    public static String interstitialAdId = "";
    public static String rewardAdId = "";
    public static boolean bannerMovie = false;
    public static boolean bannerSeries = false;
    public static boolean bannerEpg = false;
    public static boolean interstitialAd = false;
    public static int interstitialAdClick = 0;
    public static boolean rewardAdOnMovie = false;
    public static boolean rewardAdOnEpisodes = false;
    public static boolean rewardAdOnLive = false;
    public static boolean rewardAdOnSingle = false;
    public static boolean rewardAdOnLocal = false;
    public static int rewardMinutes = 0;
    public static String adUnitId = "";
    public static String adUnitIdNpa = "";
    public static String npaAdUnitId = "";
    public static String interstitialUnitId = "";
    public static String secondaryUnitId = "";
    public static String liveAdId = "";
    public static String movieAdId = "";
    public static String seriesAdId = "";
    public static boolean nonPersonalizedAds = false;
    public static boolean npaAdsEnabled = false;
    public static boolean secondaryAdsEnabled = false;
    public static boolean showAds = false;
    public static boolean showBanner = false;
    public static boolean showInterstitial = false;
    public static boolean showRewarded = false;
    public static boolean showNative = false;
    public static boolean showAdOnHome = false;
    public static boolean showAdOnLive = false;
    public static boolean showAdOnMovies = false;
    public static boolean showAdOnSeries = false;
    public static boolean showAdOnPlayer = false;
    public static boolean interstitialOnStart = false;
    public static boolean interstitialOnLive = false;
    public static boolean interstitialOnMovies = false;
    public static boolean interstitialOnSeries = false;
    public static boolean interstitialOnRadio = false;
    public static boolean interstitialLive = false;
    public static boolean interstitialMovies = false;
    public static boolean interstitialSeries = false;
    public static boolean interstitialDetails = false;
    public static boolean interstitialPlayer = false;

    public static ArrayList notifications = new ArrayList();
    /**
     * Index into notifications; nothing here resets it when the list changes, so readers should
     * check it against size().
     */
    public static int selectedNotificationIndex = 0;
    public static ArrayList dnsBlockList = new ArrayList();

    /** The live player's channel list and the playing position in it. */
    public static ArrayList<Channel> channels = new ArrayList<>();
    /**
     * Index into channels; setChannels leaves it untouched, so after the list shrinks it may lie
     * past the end and callers must bound it.
     */
    public static int currentPosition = 0;
    public static boolean autoHideEnabled = false;
    public static int sleepMinutes = 0;
    public static int timeoutMinutes = 0;

    public static ArrayList episodes = new ArrayList();
    public static int currentEpisode = 0;

    public static ArrayList rotationItems = new ArrayList();
    public static int rotationIndex = 0;

    public static ArrayList radioList = new ArrayList();
    public static int selectedIndex = 0;
    public static boolean radioPlaying = false;

    public static boolean showLoading = false;

    /** Raised by the settings screens; a home screen recreates itself on resume and clears it. */
    public static boolean needsRecreate = false;
    public static boolean refreshDates = false;
    public static boolean refreshShimmer = false;

    /**
     * Copies first so that passing channels itself works: clearing before addAll would otherwise
     * empty the very list being added. The list object stays the same, so any holder of the
     * channels reference sees the new content.
     */
    public static void setChannels(ArrayList list) {
        ArrayList copy = new ArrayList(list);
        channels.clear();
        channels.addAll(copy);
    }

    /**
     * Points a backend, TMDB or speed-test URL at the local stand-in server when the system
     * property "app.server" is set: https://api.example/api becomes {app.server}/api.example/api.
     */
    public static String endpoint(String url) {
        // An unset or empty property leaves the URL unchanged. Otherwise everything after the
        // first "://" is kept, query included, and a URL without a scheme is appended whole, so
        // a.b/c becomes {server}/a.b/c.
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int scheme = url.indexOf("://");
        return server + "/" + (scheme >= 0 ? url.substring(scheme + 3) : url);
    }
}
