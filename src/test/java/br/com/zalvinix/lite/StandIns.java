package br.com.zalvinix.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import br.com.zalvinix.lite.activity.LauncherActivity;
import br.com.zalvinix.lite.activity.SelectPlayerActivity;
import br.com.zalvinix.lite.activity.SignInActivity;
import stubs.StandInServer;

/** Starts the stand-in servers once per test JVM, and runs the main looper while the app's tasks work. */
public final class StandIns {
    public static StandInServer server;

    public static synchronized StandInServer start() throws IOException {
        if (server == null) {
            server = StandInServer.start(0);
        }
        app.keystore.AndroidKeyStoreProvider.install();
        stubs.HostVideoDecoder.install();
        // the host installs the manifest's content providers (Picasso's keeps the app context); Robolectric does not
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        System.setProperty("app.server", server.base);
        server.backendDown = false;
        if (System.getProperty("app.log") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        online();
        return server;
    }

    /** The host device has an id and is on a Wi-Fi network with internet access. */
    public static void online() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs posted main-thread work, delayed work as its time comes, until the condition holds (10 s at most). */
    public static boolean until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /** Signs alice in and returns the started home screen once its live, movie and series lists are stored. */
    public static Activity home() throws IOException {
        Intent intent = signIn("alice", "secret1");
        Activity home = (Activity) Robolectric.buildActivity(homeClass(intent), intent).setup().get();
        SharedPreferences prefs = home.getSharedPreferences("androidx.multidex_sp_helper", 0);
        until(() -> !prefs.getString("date_tv", "").isEmpty() && !prefs.getString("date_movies", "").isEmpty()
                && !prefs.getString("date_series", "").isEmpty());
        return home;
    }

    /** Alice's sign-in without waiting for a home screen (use signIn). */
    static Intent homeSignIn() throws IOException {
        return signIn("alice", "secret1");
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> homeClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in like a user (source picker, xtream tile, sign-in form with the panel URL = server.base); the home screen's intent, null when none opens. */
    public static Intent signIn(String user, String password) throws IOException {
        start();
        SignInActivity signIn = signInScreen(0);
        signIn.firstInput.setText(user);
        signIn.secondInput.setText(user);
        signIn.thirdInput.setText(password);
        signIn.fourthInput.setText(server.base);
        signIn.findViewById(R.id.btn_login).performClick();
        return nextStarted(signIn);
    }

    /** Launches the app and opens the sign-in screen of the source picker's tile (0 xtream, 1 stream). */
    public static SignInActivity signInScreen(int tile) {
        Intent select = nextStarted(Robolectric.buildActivity(LauncherActivity.class, StartTest.launcherIntent()).setup().get());
        SelectPlayerActivity picker = Robolectric.buildActivity(SelectPlayerActivity.class, select).setup().get();
        RecyclerView grid = picker.findViewById(R.id.selectPlayerOptionsList);
        until(() -> grid.findViewHolderForAdapterPosition(tile) != null);
        grid.findViewHolderForAdapterPosition(tile).itemView.performClick();
        return Robolectric.buildActivity(SignInActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    /** The next activity the given one starts, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
