package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.zalvinix.lite.activity.LauncherActivity;
import br.com.zalvinix.lite.activity.ProfileActivity;
import br.com.zalvinix.lite.activity.SelectPlayerActivity;
import br.com.zalvinix.lite.activity.SignInActivity;
import br.com.zalvinix.lite.activity.UsersListActivity;
import br.com.zalvinix.lite.activity.ui.BlackPantherActivity;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("androidx.multidex_sp_helper", 0);
    }

    static int logins(StandInServer server) {
        synchronized (server.served) {
            return (int) server.served.stream().filter("/player_api.php"::equals).count();
        }
    }

    /** Builds the home screen and clicks one of its tiles once the home has wired them. */
    static Activity clickHomeTile(Intent home, int tile) {
        Activity activity = Robolectric.buildActivity(StandIns.homeClass(home), home).setup().get();
        View view = activity.findViewById(tile);
        StandIns.until(() -> view.hasOnClickListeners());
        view.performClick();
        return activity;
    }

    /** The home's sign-out tile and its confirm button; the intent of the screen it opens. */
    static Intent signOut(Intent home) {
        Activity activity = clickHomeTile(home, R.id.xtreamlayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_btn_reload_mobile).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static SignInActivity fill(String user, String password, String url) {
        SignInActivity signIn = StandIns.signInScreen(0);
        signIn.secondInput.setText(user);
        signIn.thirdInput.setText(password);
        signIn.fourthInput.setText(url);
        signIn.findViewById(R.id.btn_login).performClick();
        return signIn;
    }

    @Test
    public void xtreamSignInOpensThemedHome() throws Exception {
        StandInServer server = StandIns.start();
        Intent home = StandIns.signIn("alice", "secret1");
        assertEquals(BlackPantherActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, logins(server));
        assertEquals("one_ui", prefs().getString("login_type", ""));
        assertEquals(server.base + "/", prefs().getString("server_url", ""));
        assertEquals(2, prefs().getInt("live_format", 0));
        assertTrue(prefs().getBoolean("autologin", false));
    }

    @Test
    public void streamSignInThroughDnsPicker() throws Exception {
        StandInServer server = StandIns.start();
        server.details.addProperty("is_stream_dns", "true");
        try {
            SignInActivity signIn = StandIns.signInScreen(1);
            // the panel comes from the backend's stream_dns list; the URL field is hidden
            assertEquals(View.GONE, signIn.findViewById(R.id.empty_view).getVisibility());
            signIn.secondInput.setText("carol");
            signIn.thirdInput.setText("secret3");
            signIn.findViewById(R.id.btn_login).performClick();
            Intent home = StandIns.nextStarted(signIn);
            assertEquals(BlackPantherActivity.class.getName(), home.getComponent().getClassName());
            assertEquals("stream", prefs().getString("login_type", ""));
            assertEquals(1, prefs().getInt("live_format", 0));
        } finally {
            server.details.addProperty("is_stream_dns", "false");
        }
    }

    @Test
    public void wrongPasswordKeepsTheForm() throws Exception {
        StandInServer server = StandIns.start();
        SignInActivity signIn = fill("alice", "wrong", server.base);
        StandIns.until(() -> signIn.findViewById(R.id.login_form).getVisibility() == View.VISIBLE && ShadowToast.getLatestToast() != null);
        assertEquals(signIn.getString(2131951776), ShadowToast.getTextOfLatestToast());
        assertEquals(1, logins(server));
        assertEquals(null, shadowOf(signIn).getNextStartedActivity());
        assertFalse(prefs().getBoolean("islogged", false));
    }

    @Test
    public void emptyUserIsRefusedBeforeAnyRequest() throws Exception {
        StandInServer server = StandIns.start();
        SignInActivity signIn = fill("", "secret1", server.base);
        assertNotNull(signIn.secondInput.getError());
        assertTrue(signIn.secondInput.hasFocus());
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.login_form).getVisibility());
        assertEquals(0, logins(server));
    }

    @Test
    public void blacklistedPanelIsRefused() throws Exception {
        StandInServer server = StandIns.start();
        SignInActivity signIn = fill("alice", "secret1", "http://Blocked.example:8080");
        assertEquals("Blacklist", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn.fourthInput.hasFocus());
        assertEquals(0, logins(server));
    }

    @Test
    public void signedInStartSignsInAgain() throws Exception {
        StandInServer server = StandIns.start();
        StandIns.signIn("alice", "secret1");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, StartTest.launcherIntent()).setup().get();
        StandIns.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Bem-vindo(a) alice", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtWelcomeUser)).getText().toString());
        Intent home = StandIns.nextStarted(launcher);
        assertEquals(BlackPantherActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2, logins(server));
    }

    @Test
    public void signOutFromHomeOpensTheAccountList() throws Exception {
        Intent users = signOut(StandIns.signIn("alice", "secret1"));
        assertEquals(UsersListActivity.class.getName(), users.getComponent().getClassName());
        assertFalse(prefs().getBoolean("autologin", true));
        // the next start no longer signs in: it offers the sources
        Intent next = StartTest.launch();
        assertEquals(SelectPlayerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void switchAccountSignsInWithTheSavedOne() throws Exception {
        StandInServer server = StandIns.start();
        signOut(StandIns.signIn("alice", "secret1"));
        Intent list = signOut(StandIns.signIn("carol", "secret3"));
        UsersListActivity users = Robolectric.buildActivity(UsersListActivity.class, list).setup().get();
        RecyclerView rows = users.findViewById(R.id.recyclerViewUsers);
        StandIns.until(() -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent home = StandIns.nextStarted(users);
        assertEquals(BlackPantherActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("alice", prefs().getString("username", ""));
        assertEquals(2, prefs().getInt("live_format", 0));
        assertEquals(3, logins(server));
    }

    @Test
    public void profileShowsTheAccountStatus() throws Exception {
        Activity home = clickHomeTile(StandIns.signIn("alice", "secret1"), R.id.xstreamlayout);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("alice", profile.usernameView.getText().toString());
        assertEquals("0 / 2", profile.connectionsView.getText().toString());
        assertEquals("Welcome to the local panel", profile.messageView.getText().toString());
        assertEquals(View.VISIBLE, profile.activeStatusView.getVisibility());
        assertEquals(View.GONE, profile.inactiveStatusView.getVisibility());
        assertFalse(profile.expiryView.getText().toString().isEmpty());
    }
}
