/*
 * Wraps one SharedPreferences file and a single shared editor. Each setter puts its values and
 * then calls apply, so writes are asynchronous but grouped per method, while getters read with
 * fixed defaults. saveCredentials builds server_url, which getServerUrl prefixes to request and
 * stream paths. The date keys record when each list was fetched, and resetData blanks them. Radio
 * availability depends on login_type, so setLoginType has to run before isStokedEnabled can answer
 * for the right source.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.delegate.CompositeDelegate;
import app.model.Account;
import app.model.Credentials;
import config.AppConfig;

/**
 * The app's settings and the signed-in account, kept in the "androidx.multidex_sp_helper" file.
 * The parental password is kept encrypted through cipher.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final CompositeDelegate cipher;

    public AppPreferences(Context context, int mode) {
        // The file is always opened with mode 0 (MODE_PRIVATE), whatever mode the caller passes.
        this.preferences = context.getSharedPreferences("androidx.multidex_sp_helper", 0);
        // One editor is kept for the object's lifetime and shared by every setter. Its pending
        // puts are written by whichever method calls apply next.
        this.editor = this.preferences.edit();
        this.cipher = new CompositeDelegate(context);
    }

    public String getLoginType() {
        // Returns "none" when no sign-in type has been stored.
        return preferences.getString("login_type", "none");
    }

    public void setLoginType(String type) {
        editor.putString("login_type", type);
        editor.apply();
    }

    /**
     * Keeps the panel's user_info and server_info. The server URL is rebuilt from server_info as
     * protocol://url:port/, so stream paths can be appended to it.
     */
    public void saveCredentials(Credentials credentials, Account account) {
        // saveUsername writes the same username key, so whichever call runs later wins.
        editor.putString("username", credentials.username);
        editor.putString("password", credentials.password);
        editor.putString("status", credentials.status);
        editor.putString("message", credentials.message);
        editor.putString("exp_date", credentials.expDate);
        editor.putString("active_cons", credentials.activeCons);
        editor.putString("max_connections", credentials.maxConnections);
        editor.putString("server_url", account.serverProtocol + "://" + account.url + ":" + account.port + "/");
        editor.apply();
    }

    public void saveAccountData(String userId) {
        editor.putString("user_id", userId);
        editor.apply();
    }

    public String getUserId() {
        // Returns "0" when no account id has been saved.
        return preferences.getString("user_id", "0");
    }

    public void saveUsername(String username) {
        editor.putString("username", username);
        editor.apply();
    }

    public String getUsername() {
        return preferences.getString("username", "");
    }

    public String getPassword() {
        return preferences.getString("password", "");
    }

    public String getServerUrl(String path) {
        // With no server_url stored, only the path comes back.
        return preferences.getString("server_url", "") + path;
    }

    public void setPlaylistUrl(String url) {
        editor.putString("playlist_url", url);
        editor.apply();
    }

    public void saveFormat(int format) {
        editor.putInt("live_format", format);
        editor.apply();
    }

    public String getLiveExtension() {
        // Only format 2 selects .m3u8. A stored 0, a stored 1, any other value, or no value at all
        // gives .ts.
        return preferences.getInt("live_format", 0) == 2 ? ".m3u8" : ".ts";
    }

    public String getUserAgent() {
        return preferences.getString("agent_name", "");
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("islogged", false);
    }

    public void logout() {
        // Clears both flags, so the next start neither counts as signed in nor signs in on its
        // own. The stored credentials and server_url remain.
        editor.putBoolean("islogged", false);
        editor.putBoolean("autologin", false);
        editor.apply();
    }

    /** Forgets when each list was last fetched, so the home screen loads them again. */
    public void resetData() {
        clearDate("date_tv");
        clearDate("date_movies");
        clearDate("date_series");
    }

    public void saveDate(String key) {
        // Stores the local time as text in the pattern dd/MM/yyyy HH:mm, not as a number, so
        // readers must parse it with the same pattern.
        editor.putString(key, new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date()));
        editor.apply();
    }

    public void clearDate(String key) {
        // Writes an empty string instead of removing the key, so getDate returns "" both after a
        // clear and when the key was never set.
        editor.putString(key, "");
        editor.apply();
    }

    public String getDate(String key) {
        return preferences.getString(key, "");
    }

    public void setAppFlags(boolean isRtl, boolean isMaintenance, boolean isScreenshot, boolean isApk, boolean isVpn) {
        editor.putBoolean("is_rtl", isRtl);
        editor.putBoolean("is_maintenance", isMaintenance);
        editor.putBoolean("is_screenshot", isScreenshot);
        editor.putBoolean("is_apk", isApk);
        editor.putBoolean("is_vpn", isVpn);
        editor.apply();
    }

    public void setSourceFlags(boolean isXui, boolean isXuiRadio, boolean isStream, boolean isStreamRadio, boolean isLocal, boolean isTrial) {
        editor.putBoolean("is_xui_dns", isXui);
        editor.putBoolean("is_xui_radio", isXuiRadio);
        editor.putBoolean("is_stream_dns", isStream);
        editor.putBoolean("is_stream_radio", isStreamRadio);
        editor.putBoolean("is_local_storage", isLocal);
        editor.putBoolean("is_trial", isTrial);
        editor.apply();
    }

    public void setSelectionFlags(boolean xui, boolean stream, boolean playlist, boolean device, boolean single, boolean activation) {
        editor.putBoolean("select_xui", xui);
        editor.putBoolean("select_stream", stream);
        editor.putBoolean("select_playlist", playlist);
        editor.putBoolean("select_device_id", device);
        editor.putBoolean("select_single", single);
        editor.putBoolean("select_activation_code", activation);
        editor.apply();
    }

    public boolean isShimmerEnabled() {
        // Defaults to true when the key is unset.
        return preferences.getBoolean("shimmer_home", true);
    }

    public boolean isOptionTwo() {
        return preferences.getBoolean("shimmer_details", true);
    }

    public int getBlurRadius() {
        // Defaults to a radius of 25 when the key is unset.
        return preferences.getInt("blur_radius", 25);
    }

    public boolean isDownloadEnabled() {
        return preferences.getBoolean("is_download", false);
    }

    /** Hours between automatic list updates. */
    public int getUpdateInterval() {
        // Defaults to 24 hours when the key is unset.
        return preferences.getInt("add_data", 24);
    }

    public boolean getDecoderPreference() {
        return preferences.getBoolean("hardware_decoding", true);
    }

    public boolean isUse24HourFormat() {
        return preferences.getBoolean("time_format", true);
    }

    /** Whether the backend offers radio for the signed-in source type. */
    public boolean isStokedEnabled() {
        // Example: login_type one_ui reads is_xui_radio, while stream, none or any other type
        // reads is_stream_radio. A missing key gives false.
        return preferences.getBoolean(getLoginType().equals("one_ui") ? "is_xui_radio" : "is_stream_radio", false);
    }

    /** No purchase is recorded on this device. */
    public Boolean isPremium() {
        // The answer comes from AppConfig.isPaid, not from this preferences file.
        return AppConfig.isPaid;
    }

    /** The parental password, or "" when none is set. */
    public String getSavedValue() {
        String saved = preferences.getString("adult_password", "");
        // An empty stored value returns "" without touching the cipher, so decryptString only ever
        // receives non-empty text.
        return saved.isEmpty() ? "" : cipher.decryptString(saved);
    }
}
