/*
 * Stateless helpers called directly by the screens. The only shared state is the single OkHttp
 * client, which each request method reuses, so all calls share its connections and timeouts.
 * getBackgroundRes and goHome read the backend's is_theme value, and getBackgroundResource reads
 * the user's theme page; both are read from stored preferences on each call. The multipart
 * builders make the bodies that postRequest sends. showLoginDialog combines the stored user id,
 * the local account table and those builders to rerun a login. The other helpers turn player
 * formats, ratings, battery readings and names into display text or icons.
 */
package br.com.zalvinix.lite.utils;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Rational;
import android.widget.ImageView;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.database.StreamDatabase;
import app.dialog.WelcomeDialog;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.LocalStorageActivity;
import br.com.zalvinix.lite.activity.PlaylistActivity;
import br.com.zalvinix.lite.activity.SingleStreamActivity;
import br.com.zalvinix.lite.activity.ui.BlackPantherActivity;
import br.com.zalvinix.lite.activity.ui.ChristmasActivity;
import br.com.zalvinix.lite.activity.ui.GlossyActivity;
import br.com.zalvinix.lite.activity.ui.HalloweenActivity;
import br.com.zalvinix.lite.activity.ui.MovieUiActivity;
import br.com.zalvinix.lite.activity.ui.OneUIActivity;
import br.com.zalvinix.lite.activity.ui.RamadanActivity;
import br.com.zalvinix.lite.activity.ui.SportsActivity;
import br.com.zalvinix.lite.activity.ui.VUIActivity;
import br.com.zalvinix.lite.executor.TaskExecutor;
import br.com.zalvinix.lite.theme.ThemeEngine;
import login.LoginCallback;
import model.UserAccount;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import prefs.AppPreferences;

/**
 * Static helpers shared by the screens: device and screen checks, the themed home router, panel
 * request bodies and plain HTTP calls, and small text and media formatting.
 */
public final class AppUtils {

    /**
     * One client for every request here; a read that stalls beyond 60 seconds fails and is
     * reported as an empty string by the request methods.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * Either signal is enough: the current UI mode is television, or the device declares the
     * leanback feature. A null UiModeManager falls through to the feature check.
     */
    public static boolean isTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** Background drawable of the theme page the user picked (0 to 3). */
    public static int getBackgroundResource(Context context) {
        // Reads the stored page on each call, so a change in the settings applies to the next
        // screen that asks. Any page outside 1 to 3, for example 0 or 7, gets the default art.
        switch (new ThemeEngine(context).getThemePage()) {
            case 1:
                return R.drawable.face;
            case 2:
                return R.drawable.starts;
            case 3:
                return R.drawable.bonds;
            default:
                return R.drawable.vip;
        }
    }

    /** Background of the screens that follow the backend's theme: is_theme 2 and 3 have their own art, as on the splash. */
    public static int getBackgroundRes(Context context) {
        // Only is_theme 2 and 3 override the art. 0, 1 and 4 and above fall back to the user's
        // chosen page.
        switch (new AppPreferences(context, 3).preferences.getInt("is_theme", 0)) {
            case 2:
                return R.drawable.unknown;
            case 3:
                return R.drawable.serv;
            default:
                return getBackgroundResource(context);
        }
    }

    /** Placeholder of the themed home posters: the background of the chosen theme page. */
    public static int getPlaceholder(Context context) {
        return getBackgroundResource(context);
    }

    /**
     * Opens the home of the signed-in source: the playlist, single-stream or local-video screen,
     * or for a panel account the themed home the backend chose with "is_theme".
     */
    public static void goHome(Activity activity) {
        AppPreferences preferences = new AppPreferences(activity, 3);
        Class<?> home;
        // Login types other than the three named ones, such as a panel account, go to the themed
        // home. A switch on a String throws NullPointerException on null, so getLoginType must
        // return a value.
        switch (preferences.getLoginType()) {
            case "playlist":
                home = PlaylistActivity.class;
                break;
            case "single_stream":
                home = SingleStreamActivity.class;
                break;
            case "videos":
                home = LocalStorageActivity.class;
                break;
            default:
                // is_theme 1 to 8 each map to one home. 0, the default when the key is missing,
                // and any value above 8 open OneUIActivity.
                switch (preferences.preferences.getInt("is_theme", 0)) {
                    case 1:
                        home = BlackPantherActivity.class;
                        break;
                    case 2:
                        home = GlossyActivity.class;
                        break;
                    case 3:
                        home = HalloweenActivity.class;
                        break;
                    case 4:
                        home = MovieUiActivity.class;
                        break;
                    case 5:
                        home = VUIActivity.class;
                        break;
                    case 6:
                        home = ChristmasActivity.class;
                        break;
                    case 7:
                        home = SportsActivity.class;
                        break;
                    case 8:
                        home = RamadanActivity.class;
                        break;
                    default:
                        home = OneUIActivity.class;
                        break;
                }
                break;
        }
        Intent intent = new Intent(activity, home);
        // NEW_TASK with CLEAR_TASK drops every screen below the home, so back from the home leaves
        // the app instead of returning to the login or splash screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // The calling activity is also finished, in case it belongs to the same task.
        activity.finish();
    }

    /**
     * Signs in again with the account saved at the last login, showing the welcome dialog while
     * the panel answers. Without a saved account nothing starts.
     */
    public static void showLoginDialog(Activity activity) {
        String userId = new AppPreferences(activity, 3).getUserId();
        StreamDatabase database = new StreamDatabase(activity);
        // Accounts are compared by userId, and the first match is used. If no stored account
        // matches, the loop ends and no login starts.
        for (Object item : database.getUsers()) {
            UserAccount account = (UserAccount) item;
            if (account.userId.equals(userId)) {
                // The login posts the saved user name and password to the account's own URL.
                // LoginCallback receives the outcome and the welcome dialog that shows meanwhile.
                new TaskExecutor(new LoginCallback(activity, new WelcomeDialog(activity, account.userName), account),
                        account.url, buildCredentials(account.userName, account.password)).execute();
                return;
            }
        }
    }

    /** The panel's EPG titles and descriptions come Base64 encoded. */
    public static String decodeText(String text) {
        // Base64.DEFAULT accepts line breaks inside the encoded text. If decoding throws, the
        // input is returned as it is, so plain titles still show.
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }

    public static CharSequence formatError(String message) {
        SpannableString text = new SpannableString(message);
        // The span covers the whole message, from 0 to its length, so all of it is drawn white.
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static RequestBody buildCredentials(String username, String password) {
        // All three builders send multipart form fields: user name and password first, then the
        // action and any id.
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("username", username)
                .addFormDataPart("password", password)
                .build();
    }

    public static RequestBody buildActionParams(String action, String username, String password) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("username", username)
                .addFormDataPart("password", password)
                .addFormDataPart("action", action)
                .build();
    }

    /**
     * idKey names the extra field, so one builder serves any action that needs a single id next to
     * the credentials.
     */
    public static RequestBody buildRequest(String action, String idKey, String id, String username, String password) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("username", username)
                .addFormDataPart("password", password)
                .addFormDataPart("action", action)
                .addFormDataPart(idKey, id)
                .build();
    }

    /**
     * POSTs body and returns the answer. An HTTP error gives "Erro HTTP " and the code; a failed
     * connection gives "".
     */
    public static String postRequest(String url, RequestBody body) {
        // try-with-resources closes the response on every path. The caller can tell the cases
        // apart: "Erro HTTP " plus the code for a server refusal, "" for a failed connection or
        // read, otherwise the full body.
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (!response.isSuccessful()) {
                return "Erro HTTP " + response.code();
            }
            // string() reads the whole body into memory, so this suits API answers, not large
            // downloads.
            return response.body().string();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getRequest(String url) {
        // Same outcomes as postRequest, for a plain GET with no body.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return "Erro HTTP " + response.code();
            }
            return response.body().string();
        } catch (Exception e) {
            return "";
        }
    }

    /** GET with the TMDB key as a bearer token. */
    public static String getWithApiKey(String url, String apiKey) {
        // Only the JSON accept header and the bearer token are added to the GET.
        try (Response response = client.newCall(new Request.Builder().url(url)
                .header("Authorization", "Bearer " + apiKey)
                .header("accept", "application/json").build()).execute()) {
            // The status code is not checked, so an error answer's body is returned as if it
            // succeeded. Only a thrown exception gives "".
            return response.body().string();
        } catch (Exception e) {
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        // widthPixels follows the current orientation, so the result changes when the device
        // rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Width of one card when the screen width is shared by columns cards. */
    public static int getColumnWidth(Context context, int columns) {
        // Integer division drops the remainder: 1080 pixels over 7 columns gives 154. A columns
        // value of 0 throws ArithmeticException.
        return getScreenWidth(context) / columns;
    }

    /** Categories that ask for the parental password before they open. */
    public static boolean isLocked(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        // Substring match, so "Adult Movies" and "Cinema 18+" are both locked, while a null name
        // never is.
        return lower.contains("adult") || lower.contains("xxx") || lower.contains("+18") || lower.contains("18+");
    }

    /** The suffix a downloaded movie file gets: its container extension. */
    public static String getFileExtension(String containerExtension) {
        // "mkv" gives ".mkv". A null extension gives ".null", through string concatenation.
        return "." + containerExtension;
    }

    public static String toFileName(String title) {
        // Every character outside letters, digits, dot, underscore and hyphen becomes an
        // underscore: "Top Gun: Maverick" gives "Top_Gun__Maverick".
        return title.replaceAll("[^a-zA-Z0-9._-]", "_");
    }

    public static Rational getAspectRatio(Format format) {
        return new Rational(format.width, format.height);
    }

    public static Rational getAspectRatio(VideoSize videoSize) {
        return new Rational(videoSize.width, videoSize.height);
    }

    /** Resolution, frame rate and codec of the playing video; withBitrate adds the bitrate. */
    public static String getVideoInfo(ExoPlayer player, boolean withBitrate) {
        Format format = player.getVideoFormat();
        if (format == null) {
            return "";
        }
        // The size is always shown. Rate, codec and bitrate are added only when known; Media3
        // marks unknown numbers with Format.NO_VALUE (-1), which the > 0 checks skip. Example:
        // 1920x1080 at 29.97 fps with "video/avc" and 4500000 bits per second, plus withBitrate,
        // gives "1920x1080 30fps avc 4500kbps".
        String info = format.width + "x" + format.height;
        if (format.frameRate > 0) {
            info += " " + Math.round(format.frameRate) + "fps";
        }
        if (format.sampleMimeType != null) {
            info += " " + format.sampleMimeType.replace("video/", "");
        }
        if (withBitrate && format.bitrate > 0) {
            info += " " + (format.bitrate / 1000) + "kbps";
        }
        return info;
    }

    public static String getAudioInfo(ExoPlayer player) {
        Format format = player.getAudioFormat();
        if (format == null) {
            return "";
        }
        // Each known part adds a leading space, and trim removes the one left when the codec is
        // missing. Example: "audio/mp4a-latm", 2 channels, 48000 Hz, "en" gives "mp4a-latm 2ch
        // 48000Hz en".
        String info = format.sampleMimeType != null ? format.sampleMimeType.replace("audio/", "") : "";
        if (format.channelCount > 0) {
            info += " " + format.channelCount + "ch";
        }
        if (format.sampleRate > 0) {
            info += " " + format.sampleRate + "Hz";
        }
        if (format.language != null) {
            info += " " + format.language;
        }
        return info.trim();
    }

    public static int getVolume(Context context, boolean max, AudioManager audioManager) {
        // Both the maximum and the current level are read from the music stream, the one media
        // playback uses.
        return max ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static String getYoutubeId(String url) {
        Uri uri = Uri.parse(url);
        // The watch?v= form gives its query value. Other forms, such as a short link ending in
        // /abc, give the last path segment "abc".
        String id = uri.getQueryParameter("v");
        if (id != null) {
            return id;
        }
        return uri.getLastPathSegment();
    }

    public static int getBatteryIcon(int status, int level, int scale) {
        // Status 2 or 5 shows the charging icon whatever the level.
        if (status == 2 || status == 5) {
            return R.drawable.core_battery_charging;
        }
        // With a scale of 200 and a level of 90, the percent is 45, which gives the half icon.
        // Above 70 gives full, 30 or less gives low, and a scale of 0 treats level as the percent.
        int percent = scale > 0 ? level * 100 / scale : level;
        if (percent > 70) {
            return R.drawable.core_battery_full;
        }
        if (percent > 30) {
            return R.drawable.core_battery_half;
        }
        return R.drawable.core_battery_low;
    }

    /** Fills five star views from a 0 to 10 rating. */
    public static void bindDetails(String rating, ImageView... stars) {
        double value;
        try {
            // Halving maps the 0 to 10 rating onto five stars. A null or non-numeric rating fails
            // to parse and gives 0, so every star is empty.
            value = Double.parseDouble(rating) / 2;
        } catch (Exception e) {
            value = 0;
        }
        for (int i = 0; i < stars.length; i++) {
            // Star i is full when the value reaches i + 1 and half when it only passes i. "7.5"
            // gives 3.75: three full, the fourth half (3.75 > 3), the fifth empty.
            if (value >= i + 1) {
                stars[i].setImageResource(R.drawable.core_star_full);
            } else if (value > i) {
                stars[i].setImageResource(R.drawable.core_star_half);
            } else {
                stars[i].setImageResource(R.drawable.core_star_empty);
            }
        }
    }

    public static String getUserLabel(Context context) {
        return context.getString(R.string.label_user);
    }

    /** Whether the app may start itself after boot (it needs the overlay permission for that). */
    public static boolean isAutoStartEnabled(Context context) {
        // Below API 23 the overlay permission is granted at install, so the check counts as
        // passed.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    /** Whether more than hours have passed since lastSync (milliseconds, as text). */
    public static Boolean isExpired(String lastSync, int hours) {
        try {
            // With a sync 10 hours old and hours = 6, 10 h > 6 h gives true. Exactly equal is not
            // expired. An unparsable or null lastSync also counts as expired, which forces a
            // refresh.
            return System.currentTimeMillis() - Long.parseLong(lastSync) > TimeUnit.HOURS.toMillis(hours);
        } catch (Exception e) {
            return Boolean.TRUE;
        }
    }

    public static Boolean isThemeEnabled(Context context) {
        // Returns the light-mode flag, false until the user picks light.
        return new ThemeEngine(context).isLight();
    }

    public static void setThemeMode(Context context, int mode) {
    }
}
