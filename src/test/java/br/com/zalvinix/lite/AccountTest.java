/*
 * Robolectric tests of signing in, signing out and switching accounts against a local test server.
 * They check which screens start, which toasts and dialogs appear, and what the app leaves in its
 * preferences file. The helpers drive the real activities: fill types into the sign-in form,
 * clickHomeTile waits for the home to wire a tile, and signOut confirms the sign-out dialog.
 * start, signIn, signInScreen, nextStarted, until, homeClass and server come from a statically
 * imported helper class.
 */
package br.com.zalvinix.lite;

import static br.com.zalvinix.lite.StandIns.*;
import static org.junit.Assert.*;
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

import app.adapters.DetailRowHolder;
import br.com.zalvinix.lite.activity.*;
import br.com.zalvinix.lite.activity.ui.BlackPantherActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static SharedPreferences prefs() {
        // Opens the same file AppPreferences uses, so the assertions see exactly what the app
        // wrote.
        return RuntimeEnvironment.getApplication().getSharedPreferences("androidx.multidex_sp_helper", 0);
    }

    static void assertHome(Intent home) {
        assertEquals(BlackPantherActivity.class.getName(), home.getComponent().getClassName());
    }

    /** Builds the home screen and clicks one of its tiles once the home has wired them. */
    static Activity clickHomeTile(Intent home, int tile) {
        Activity activity = Robolectric.buildActivity(homeClass(home), home).setup().get();
        View view = activity.findViewById(tile);
        // A click made before a listener is attached would do nothing, so the helper waits until
        // the home has set one.
        until(view::hasOnClickListeners);
        view.performClick();
        return activity;
    }

    /** The home's sign-out tile and its confirm button; the intent of the screen it opens. */
    static Intent signOut(Intent home) {
        Activity activity = clickHomeTile(home, R.id.xtreamlayout);
        // Confirms the dialog the sign-out tile opened. The returned intent is whatever screen
        // that confirmation started.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_btn_reload_mobile).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static SignInActivity fill(String user, String url) {
        SignInActivity signIn = signInScreen(0);
        signIn.secondInput.setText(user);
        // The password is always "wrong", so this helper only drives rejection paths, never a
        // successful sign-in.
        signIn.thirdInput.setText("wrong");
        signIn.fourthInput.setText(url);
        signIn.findViewById(R.id.btn_login).performClick();
        return signIn;
    }

    @Test
    public void xtreamSignInOpensThemedHome() throws Exception {
        assertHome(signIn("alice", "secret1"));
        assertTrue(server.served.contains("/player_api.php"));
        assertEquals("one_ui", prefs().getString("login_type", ""));
        // server_url is the server's base plus a trailing slash, ready for getServerUrl to append
        // paths.
        assertEquals(server.base + "/", prefs().getString("server_url", ""));
        // Format 2 is what getLiveExtension maps to .m3u8.
        assertEquals(2, prefs().getInt("live_format", 0));
    }

    @Test
    public void streamSignInThroughDnsPicker() throws Exception {
        // start() returns the server whose details are edited. The finally block switches the flag
        // back off so later tests see the default.
        start().details.addProperty("is_stream_dns", "true");
        try {
            SignInActivity signIn = signInScreen(1);
            // the panel comes from the backend's stream_dns list; the URL field is hidden
            assertEquals(View.GONE, signIn.findViewById(R.id.empty_view).getVisibility());
            signIn.secondInput.setText("carol");
            signIn.thirdInput.setText("secret3");
            signIn.findViewById(R.id.btn_login).performClick();
            assertHome(nextStarted(signIn));
            assertEquals("stream", prefs().getString("login_type", ""));
            // Stream sign-ins store format 1, which getLiveExtension maps to .ts.
            assertEquals(1, prefs().getInt("live_format", 0));
        } finally {
            server.details.addProperty("is_stream_dns", "false");
        }
    }

    @Test
    public void wrongPasswordKeepsTheForm() throws Exception {
        SignInActivity signIn = fill("alice", start().base);
        // The rejection arrives asynchronously, so the test waits for both the form to reappear
        // and a toast to be shown.
        until(() -> signIn.findViewById(R.id.login_form).getVisibility() == View.VISIBLE && ShadowToast.getLatestToast() != null);
        assertEquals(signIn.getString(2131951776), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        // islogged must stay false after a rejected sign-in.
        assertFalse(prefs().getBoolean("islogged", false));
    }

    @Test
    public void emptyUserIsRefusedBeforeAnyRequest() throws Exception {
        SignInActivity signIn = fill("", start().base);
        // An error and focus on the user field show that validation stopped the attempt locally.
        assertNotNull(signIn.secondInput.getError());
        assertTrue(signIn.secondInput.hasFocus());
        // no sign-in task started: it would have hidden the form behind the loading view
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.login_form).getVisibility());
    }

    @Test
    public void blacklistedPanelIsRefused() throws Exception {
        start();
        // Only the panel URL differs from a normal fill, so it alone causes the Blacklist refusal.
        SignInActivity signIn = fill("alice", "http://Blocked.example:8080");
        assertEquals("Blacklist", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn.fourthInput.hasFocus());
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.login_form).getVisibility());
    }

    @Test
    public void signedInStartSignsInAgain() throws Exception {
        signIn("alice", "secret1");
        // Removing status means that finding Active again later proves the launcher signed in
        // afresh.
        prefs().edit().remove("status").commit();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, StartTest.launcherIntent()).setup().get();
        until(() -> ShadowDialog.getLatestDialog() instanceof app.dialog.WelcomeDialog);
        assertEquals("Bem-vindo(a) alice", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtWelcomeUser)).getText().toString());
        assertHome(nextStarted(launcher));
        assertEquals("Active", prefs().getString("status", ""));
    }

    @Test
    public void signOutFromHomeOpensTheAccountList() throws Exception {
        Intent users = signOut(signIn("alice", "secret1"));
        assertEquals(UsersListActivity.class.getName(), users.getComponent().getClassName());
        // logout cleared autologin, which is why the next launch offers the sources instead of
        // signing in.
        assertFalse(prefs().getBoolean("autologin", true));
        // the next start no longer signs in: it offers the sources
        assertEquals(SelectPlayerActivity.class.getName(), StartTest.launch().getComponent().getClassName());
    }

    @Test
    public void switchAccountSignsInWithTheSavedOne() throws Exception {
        signOut(signIn("alice", "secret1"));
        // Two sign-ins leave two saved accounts, and the second sign-out's intent opens the
        // account list.
        UsersListActivity users = Robolectric.buildActivity(UsersListActivity.class, signOut(signIn("carol", "secret3"))).setup().get();
        RecyclerView rows = users.findViewById(R.id.recyclerViewUsers);
        // Waiting for row 1 ensures both rows are bound before they are counted and clicked.
        until(() -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        ((DetailRowHolder) rows.findViewHolderForAdapterPosition(0)).primaryView.performClick();
        // Row 0 is alice's account, so picking it signs in with her saved data and restores format
        // 2.
        assertHome(nextStarted(users));
        assertEquals("alice", prefs().getString("username", ""));
        assertEquals(2, prefs().getInt("live_format", 0));
    }

    @Test
    public void profileShowsTheAccountStatus() throws Exception {
        Activity home = clickHomeTile(signIn("alice", "secret1"), R.id.xstreamlayout);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("alice", profile.usernameView.getText().toString());
        // The connections view shows active over maximum, here 0 of 2.
        assertEquals("0 / 2", profile.connectionsView.getText().toString());
        assertEquals("Welcome to the local panel", profile.messageView.getText().toString());
        assertEquals(View.VISIBLE, profile.activeStatusView.getVisibility());
    }
}
