/*
 * Static helpers of three kinds: formatting text for dates, clock times, counts, byte sizes,
 * durations and Portuguese relative ages; lookups for files, URIs and the network, such as
 * recursive file deletion, resolving a URI to a filesystem path through the _data column, reading
 * Content-Length with an HTTP HEAD request and checking the active network; and window setup for
 * an Activity, which hides action and system bars, applies right-to-left layout or the secure flag
 * from stored preferences and keeps the screen on. Apart from three public static Boolean fields
 * the methods keep no state, and getPathFromUri uses getDataColumn for its provider queries.
 */
package br.com.zalvinix.lite.utils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.delegate.CompositeDelegate;


import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import br.com.zalvinix.lite.player.CustomPlayerView;

import com.google.gson.Gson;

import base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Declared abstract so it is not instantiated; every member is static.
 */
public abstract class AppUtils2 {

    public static Boolean flagOne = false;
    public static Boolean flagTwo = false;
    public static Boolean flagThree = false;

    /**
     * Reads the JSON stored under my_array in the private my_prefs file and parses it with Gson,
     * using the type from ItemListTypeReference. When nothing is stored it returns a new empty
     * list instead of null.
     */
    public static ArrayList loadArrayFromPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String json = prefs.getString("my_array", null);
        if (json != null) {
            Type type = new ItemListTypeReference().getType();
            return (ArrayList) new Gson().fromJson(json, type);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Reads the text as seconds since the epoch, and every result starts with a space. Null or
     * empty text gives " none", the literal "null" gives " Unlimited" and non-numeric text gives "
     * none". Example: "86400" becomes 86,400,000 ms, which prints as the full month name, a
     * two-digit day and the year in the default locale and time zone, so January 02, 1970 in UTC.
     */
    public static String formatDate(String timestamp) {
        if (timestamp == null || timestamp.isEmpty()) {
            return " none";
        } else if (timestamp.equals("null")) {
            return " Unlimited";
        }

        try {
            long timeInSeconds = Long.parseLong(timestamp);
            Date date = new Date(timeInSeconds * 1000);
            SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
            return " " + outputFormat.format(date);
        } catch (NumberFormatException e) {
            return " none";
        }
    }

    /**
     * Deletes every file below the given directory, descending into subdirectories and logging
     * each result; directories, including the argument, remain but are emptied of files. listFiles
     * returns null for a plain file or an unreadable path, and then nothing happens.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        File[] listFiles = fileOrDirectory.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                if (child.isFile()) {
                    boolean deleted = child.delete();
                    if (deleted) {
                        Log.d("Delete", "Arquivo " + child.getName() + " excluído.");
                    } else {
                        Log.d("Delete", "Falha ao excluir o arquivo " + child.getName());
                    }
                } else if (child.isDirectory()) {
                    deleteRecursive(child);
                }
            }
        }
    }

    /**
     * The exponent is floor(log10(|n|)) and the suffix index is that exponent divided by three.
     * Example: 1,234 has exponent 3 and index 1, giving "1.2k", and 2,500,000 has index 2, giving
     * "2.5M". Values below 1,000 print whole with grouping, such as "999". Zero returns early
     * because log10(0) is negative infinity.
     */
    public static String formatCompactNumber(Integer n) {
        char[] c = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        double value = n;
        if (value == 0) {
            return "0";
        }
        int decimalPlaces = (int) Math.floor(Math.log10(Math.abs(value)));
        int unitIndex = decimalPlaces / 3;
        if (decimalPlaces >= 3 && unitIndex < c.length) {
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            return decimalFormat.format(value / Math.pow(10, unitIndex * 3)) + c[unitIndex];
        } else {
            return new DecimalFormat("#,##0").format(value);
        }
    }
    /**
     * Parses the text as whole seconds since the epoch, multiplied by 1000, and shows hour and
     * minute in the default time zone: twelve-hour with an AM/PM marker, or 24-hour when use24Hour
     * is true. Null or non-numeric text returns an empty string.
     */
    public static String formatTime(String milliseconds, boolean use24Hour) {
        try {
            long timeMillis = Long.parseLong(milliseconds);
            Date date = new Date(timeMillis * 1000);
            SimpleDateFormat sdf;
            if (!use24Hour) {
                sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            } else {
                sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            }
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * The unit index is how many whole powers of 1024 fit, floor(log10(bytes)/log10(1024)).
     * Example: 1536 gives index 1 and 1536/1024 = 1.5, so "1.5 kB", while 1023 gives "1,023
     * Bytes". Zero and negative sizes return before log10 is reached.
     */
    public static String formatFileSize(long bytes) {
        if (bytes <= 0) return "0 Bytes";
        String[] units = {"Bytes", "kB", "MB", "GB", "TB"};
        int index = (int) (Math.log10(bytes) / Math.log10(1024));
        DecimalFormat df = new DecimalFormat("#,##0.#");
        return df.format(bytes / Math.pow(1024, index)) + " " + units[index];
    }
    /**
     * Expects "H:M:S". Example: "01:05:09" gives "1h 5m 9s", but "00:00:30" gives "0 30s" because
     * formatHoursMinutes returns "0" when hours and minutes are both zero. Blank text, fewer than
     * three parts or any non-numeric part returns "0".
     */
    public static String formatDuration(String duration) {
        if (duration == null || duration.trim().isEmpty()) {
            return "0";
        }
        try {
            String[] parts = duration.split(":");
            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);
            int seconds = Integer.parseInt(parts[2]);
            String formattedTime = formatHoursMinutes(hours, minutes);
            return formattedTime + " " + seconds + "s";
        } catch (Exception e) {
            return "0";
        }
    }
    /**
     * Any positive hour forces minutes to show, so (2, 0) gives "2h 0m". Otherwise only positive
     * minutes are shown, and "0" is returned when neither value is positive.
     */
    public static String formatHoursMinutes(int hours, int minutes) {
        if (hours > 0) {
            return hours + "h " + minutes + "m";
        } else if (minutes > 0) {
            return minutes + "m";
        } else {
            return "0";
        }
    }
    /**
     * Thresholds are tested from smallest to largest, so the first range that fits picks the unit,
     * and integer division truncates the count. Example: 7,200 is under 86,400, so 7200/3600 = 2
     * gives "2 horas atrás", and 90 gives "1 min atrás". Zero, one and negative input all give "
     * agora mesmo".
     */
    public static String formatTimeAgo(long seconds) {
        if (seconds <= 1) {
            return " agora mesmo";
        }
        if (seconds < 60) { // menos de um minuto
            return seconds + " seg atrás";
        }
        if (seconds < 3600) { // menos de uma hora
            int minutes = (int) (seconds / 60);
            return minutes + " min atrás";
        }
        if (seconds < 86400) { // menos de um dia
            int hours = (int) (seconds / 3600);
            return hours + (hours == 1 ? " hora atrás" : " horas atrás");
        }
        if (seconds < 604800) { // menos de uma semana
            int days = (int) (seconds / 86400);
            return days + (days == 1 ? " dia atrás" : " dias atrás");
        }
        if (seconds < 2629743) { // menos de um mês
            int weeks = (int) (seconds / 604800);
            return weeks + (weeks == 1 ? " semana atrás" : " semanas atrás");
        }
        if (seconds < 31556926) { // menos de um ano
            int months = (int) (seconds / 2629743);
            return months + (months == 1 ? " mês atrás" : " meses antes");
        }
        int years = (int) (seconds / 31556926);
        return years + (years == 1 ? " ano atrás" : " anos atrás");
    }


    /**
     * Queries only the _data column and returns the first row's value, or null when there is no
     * cursor or no row. The finally block closes the cursor on every path, including the early
     * return and an exception from getColumnIndexOrThrow when the provider lacks the column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Blocks the calling thread on a HEAD request, so Android forbids calling it on the main
     * thread. A status outside 2xx throws IOException with the code, a missing Content-Length
     * gives 0 and a non-numeric header throws NumberFormatException. The response is closed on all
     * paths.
     */
    public static long getContentLength(String url) throws IOException {
        OkHttpClient httpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.method("HEAD", null);
        Request request = builder.build();
        Call call = httpClient.newCall(request);

        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Erro na requisição. Código de resposta: " + response.code());
            }
            return response.header("Content-Length") != null ? Long.parseLong(response.header("Content-Length")) : 0;
        }
    }


    /**
     * Document URIs are handled by authority. Storage IDs such as "primary:Music/a.mp3" become the
     * external storage root plus the part after the colon. Download IDs must be numeric and are
     * appended to the public downloads URI. Media IDs such as "image:42" are looked up by _id in
     * the matching MediaStore table. Plain content URIs are queried directly and file URIs return
     * their path; anything else, including non-primary volumes, gives null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                Uri contentUri;
                // Only image, video and audio documents get a MediaStore table URI.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = null;
                }
                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Hides the action bar first, the support one for BaseActivity and the framework one
     * otherwise, ignoring errors there so the system bars are still hidden. On API 30 and later
     * the window draws behind the bars, which reappear briefly on a swipe; older versions use the
     * fullscreen flag and immersive sticky flags. A FullscreenListener then reacts to later
     * visibility changes. Other exceptions are swallowed.
     */
    public static void hideSystemUi(Activity activity) {

        if(activity == null) {
            return;
        }

        try {
            Window window = activity.getWindow();

            try {
                if (activity instanceof BaseActivity) {
                    androidx.appcompat.app.ActionBar appCompatDelegate = ((BaseActivity) activity).getSupportActionBar();
                    if (appCompatDelegate != null) {
                        if (appCompatDelegate.isShowing()) {
                            appCompatDelegate.hide();
                        }
                    }
                }else {
                    ActionBar actionBar = activity.getActionBar();
                    if (actionBar != null) {
                        actionBar.hide();
                    }
                }
            } catch (Exception ignored) {
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
                WindowInsetsController windowInsetsController = window.getInsetsController();
                if (windowInsetsController != null) {
                    windowInsetsController.hide(android.view.WindowInsets.Type.systemBars());
                    windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }

            window.getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenListener(activity));

        } catch (Exception ignored) {
        }
    }


    /**
     * Below API 30 only the fullscreen flag is set, which hides the status bar but not navigation;
     * from API 30 both bars are hidden and reappear briefly on a swipe.
     */
    public static void hideBars(Window window){

        if (window == null) {
            Log.e("IfSupported", "Window is null");
            return;
        }

        try {
            if (Build.VERSION.SDK_INT < 30) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                WindowInsetsController windowInsetsController = window.getInsetsController();
                if (windowInsetsController != null) {
                    windowInsetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * True when the active network advertises the internet capability. It does not test that
     * traffic actually reaches the internet. No connectivity service, no active network or no
     * capabilities all give false.
     */
    public static boolean isInternetConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if (capabilities != null) {
                    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            }
        }
        return false;
    }

    /**
     * Same active-network lookup as isInternetConnected, but it tests the transport type instead
     * of the capability.
     */
    public static boolean isEthernetConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
            }
        }
        return false;
    }

    public static boolean isCellularConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            }
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        }
        return false;
    }

    /**
     * Acts only when is_rtl in the androidx.multidex_sp_helper preferences is true, with false as
     * the default. It then sets the decor view to right-to-left and, on API 30 and later, also
     * hides the system bars with swipe-to-reveal. Any exception, including one from the
     * CompositeDelegate constructor, is swallowed.
     */
    public static void applyRtlLayout(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            new CompositeDelegate(activity);
            Boolean isRtl = true;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("androidx.multidex_sp_helper", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            if(isRtl.equals(sharedPreferences.getBoolean("is_rtl",false))) {
                Window window = activity.getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsController windowInsetsController = window.getInsetsController();
                    if (windowInsetsController != null) {
                        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                        windowInsetsController.hide(android.view.WindowInsets.Type.systemBars());
                    }
                }
                window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * When is_screenshot is true, FLAG_SECURE blocks screenshots and hides the window in the
     * recent-apps view. Nothing here clears the flag when the preference is false.
     */
    public static void blockScreenshots(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            new CompositeDelegate(activity);
            Boolean isScreenshot = true;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("androidx.multidex_sp_helper", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            if(isScreenshot.equals(sharedPreferences.getBoolean("is_screenshot",false))) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        } catch (Exception ignored) {
        }
    }

    public static void keepScreenOn(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ignored) {
        }
    }

    /**
     * From API 30 it uses the window's insets controller and ignores playerView. Before that it
     * sets legacy flags on playerView, so playerView must not be null there. Showing keeps the
     * layout extended under the bars so content does not move, and hiding adds low-profile,
     * fullscreen, hidden navigation and immersive sticky.
     */
    public static void setSystemBarsVisible(Activity activity, CustomPlayerView playerView, boolean visible) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    if (visible) {
                        insetsController.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    } else {
                        insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    }
                }
            }
        } else {
            if (visible) {
                playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

}
