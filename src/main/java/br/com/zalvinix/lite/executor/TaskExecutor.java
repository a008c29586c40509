/*
 * Runs one of two jobs, chosen by the constructor that built it. That constructor stores mode 0 or
 * 1 and keeps the listener as an Object. onInit, getLabel and onResult each branch on mode and
 * cast callback to the matching listener type. The code getLabel returns reaches onResult together
 * with the fields filled on the way: credentials, account and formats for login, message and
 * channels for the playlist.
 */
package br.com.zalvinix.lite.executor;

import android.app.Activity;
import android.net.Uri;

import app.login.LoginListener;
import app.model.Account;
import app.model.Credentials;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.BaseHelper;
import callbacks.PlaylistListener;
import model.Channel;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Mode 0 signs in to a panel: it posts the credentials to the server's player_api.php and hands
 * the user_info and server_info parts to the listener. Mode 1 loads an M3U playlist, from a picked
 * file when fromFile is TRUE or else from a URL, into channels grouped by group-title.
 */
public final class TaskExecutor extends BaseHelper {
    public final int mode;
    public final Object callback;
    public final String source;
    public final RequestBody body;
    public final Activity activity;
    public final Boolean fromFile;
    public Credentials credentials;
    public Account account;
    public String formats = "";
    public String message = "";
    public final ArrayList channels = new ArrayList();

    public TaskExecutor(LoginListener listener, String server, RequestBody body) {
        super(0);
        this.mode = 0;
        this.callback = listener;
        this.source = server;
        this.body = body;
        this.activity = null;
        this.fromFile = Boolean.FALSE;
    }

    public TaskExecutor(Activity activity, Boolean fromFile, String source, PlaylistListener listener) {
        super(0);
        this.mode = 1;
        this.callback = listener;
        this.source = source;
        this.body = null;
        this.activity = activity;
        this.fromFile = fromFile;
    }

    @Override
    public final void onInit() {
        if (mode == 0) {
            ((LoginListener) callback).onStart();
        } else {
            ((PlaylistListener) callback).onStart();
        }
    }

    @Override
    public final String getLabel() {
        return mode == 0 ? login() : loadPlaylist();
    }

    @Override
    public final void onResult(Object result) {
        if (mode == 0) {
            ((LoginListener) callback).onLogin((String) result, credentials, account, formats);
        } else {
            ((PlaylistListener) callback).onLoginResult((String) result, message, channels);
        }
    }

    /**
     * "1" for an active account, "error 300" for an account the panel reports in any other state
     * (expired, banned, disabled), "0" for a refused login or no answer.
     */
    private String login() {
        try {
            // A slash is added only when missing, so both "S" and "S/" lead to "S/player_api.php".
            String server = source.endsWith("/") ? source : source + "/";
            JSONObject root = new JSONObject(AppUtils.postRequest(server + "player_api.php", body));
            // A reply without user_info, or without server_info further down, throws and ends as
            // "0".
            JSONObject userInfo = root.getJSONObject("user_info");
            // auth must be exactly 1; a missing field counts as 0.
            if (userInfo.optInt("auth", 0) != 1) {
                return "0";
            }
            Gson gson = new Gson();
            credentials = gson.fromJson(userInfo.toString(), Credentials.class);
            account = gson.fromJson(root.getJSONObject("server_info").toString(), Account.class);
            if (userInfo.has("allowed_output_formats")) {
                // Formats are kept as the JSON array's text, such as ["m3u8","ts"]. Without the
                // key, formats stays "".
                formats = userInfo.getJSONArray("allowed_output_formats").toString();
            }
            return "Active".equals(credentials.status) ? "1" : "error 300";
        } catch (Exception e) {
            return "0";
        }
    }

    private String loadPlaylist() {
        try {
            String text;
            if (Boolean.TRUE.equals(fromFile)) {
                StringBuilder builder = new StringBuilder();
                // The source is a content URI string read through the content resolver as UTF-8.
                // Lines are rejoined with '\n' for the split below.
                InputStream in = activity.getContentResolver().openInputStream(Uri.parse(source));
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line).append('\n');
                    }
                    reader.close();
                } finally {
                    // The stream is closed in finally so it is released even when reading throws.
                    if (in != null) {
                        in.close();
                    }
                }
                text = builder.toString();
            } else {
                text = AppUtils.getRequest(source);
            }
            // Leading blank space is ignored, but the text must open with the #EXTM3U header. The
            // message set here reaches the listener with "0".
            if (!text.trim().startsWith("#EXTM3U")) {
                message = "Playlist inválida";
                return "0";
            }
            Pattern logoPattern = Pattern.compile("tvg-logo=\"([^\"]*)\"");
            Pattern groupPattern = Pattern.compile("group-title=\"([^\"]*)\"");
            String name = null;
            String logo = "";
            String group = "";
            // Each line is trimmed, so a \r from Windows line endings does not reach names or
            // URLs.
            for (String line : text.split("\n")) {
                line = line.trim();
                if (line.startsWith("#EXTINF")) {
                    // Attribute pairs are removed before searching for the comma, so a comma
                    // inside a quoted value is not taken for the separator. For #EXTINF:-1
                    // tvg-logo="L" group-title="News",Channel One this gives name "Channel One",
                    // logo "L" and group "News". Without a comma, indexOf gives -1 and the whole
                    // stripped line is kept.
                    name = line.replaceAll("[\\w-]+=\"[^\"]*\"", "");
                    name = name.substring(name.indexOf(',') + 1).trim();
                    Matcher logoMatch = logoPattern.matcher(line);
                    logo = logoMatch.find() ? logoMatch.group(1) : "";
                    Matcher groupMatch = groupPattern.matcher(line);
                    group = groupMatch.find() ? groupMatch.group(1) : "";
                } else if (!line.isEmpty() && !line.startsWith("#") && name != null) {
                    channels.add(new Channel(String.valueOf(channels.size() + 1), name, line, logo, group));
                    name = null;
                }
            }
            return "1";
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null".
            message = String.valueOf(e.getMessage());
            return "0";
        }
    }
}
