/*
 * Routes clicks on the live-TV screen to one of five actions chosen by an integer code: an
 * ordering dialog (0), the category filter screen (1), the multi-screen activity (2), the
 * full-screen player (3), and leaving the screen (any other code). Fragment state such as items,
 * visibleState and the adapters' selected and focused positions is read directly. The full-screen
 * path publishes the channel list through AppConfig before it starts the activity. The ordering
 * dialog is held in the static DialogHelper.currentDialog.
 */
package app.live;

import app.ui.components.DialogClickListener;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.adapters.ActionClickListener;
import config.AppConfig;
import app.dialog.DialogHelper;
import app.dialog.SettingsClickListener;
import app.iptv.IptvStore;
import model.Channel;
import app.ui.DialogStyler;

import br.com.zalvinix.lite.activity.ExoPlayerLiveActivity;
import br.com.zalvinix.lite.activity.FilterCategoriesActivity;
import br.com.zalvinix.lite.activity.LauncherActivity;
import br.com.zalvinix.lite.activity.MultipleScreenActivity;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

import java.net.CookieManager;
import java.util.ArrayList;

public final class ClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final LiveStreamFragment fragment;

    public ClickListener(LiveStreamFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View v) {
        LiveStreamFragment f = fragment;
        switch (action) {
            case 0: {
                CookieManager cookies = LiveStreamFragment.cookies;
                androidx.fragment.app.FragmentActivity activity = f.getActivity();
                LiveTvListener listener = new LiveTvListener(f);
                if (activity != null) {
                    if (DialogHelper.currentDialog != null) {
                        DialogHelper.currentDialog = null;
                    }
                    // The IptvStore supplies the boolean preference read below and is also passed
                    // to the two action listeners of the dialog.
                    IptvStore store = new IptvStore(activity, 5);
                    (DialogHelper.currentDialog = new Dialog(activity)).requestWindowFeature(Window.FEATURE_NO_TITLE);
                    DialogHelper.currentDialog.setContentView(2131624061);
                    DialogHelper.currentDialog.findViewById(2131427840).setOnClickListener(new SettingsClickListener(17));
                    // orderChoice starts as FALSE and is then replaced by the stored "live_order"
                    // preference.
                    Boolean no = Boolean.FALSE;
                    DialogHelper.orderChoice = no;
                    Boolean yes = Boolean.TRUE;
                    // Only the live order applies to this screen
                    if (yes.equals(yes)) {
                        DialogHelper.orderChoice = store.getBooleanPref("live_order");
                    } else if (yes.equals(no)) {
                        DialogHelper.orderChoice = store.getBooleanPref("movie_order");
                    } else if (yes.equals(no)) {
                        DialogHelper.orderChoice = store.getBooleanPref("series_order");
                    }
                    RadioGroup group = (RadioGroup) DialogHelper.currentDialog.findViewById(2131428252);
                    // If the stored value is TRUE, the first radio button is checked. If it is
                    // FALSE or null, yes.equals(...) is false, so the second one is checked.
                    if (yes.equals(DialogHelper.orderChoice)) {
                        group.check(2131428238);
                    } else {
                        group.check(2131428239);
                    }
                    DialogHelper.currentDialog.findViewById(2131428238).setOnClickListener(new SettingsClickListener(18));
                    DialogHelper.currentDialog.findViewById(2131428239).setOnClickListener(new SettingsClickListener(19));
                    RadioButton button = (RadioButton) DialogHelper.currentDialog.findViewById(2131428238);
                    RadioButton button1 = (RadioButton) DialogHelper.currentDialog.findViewById(2131428239);
                    // Both action views receive the same store and LiveTvListener, and they are
                    // handed the radio buttons directly rather than the group.
                    DialogHelper.currentDialog.findViewById(2131427478)
                            .setOnClickListener(new DialogClickListener(store, listener, button, button1, 3));
                    DialogHelper.currentDialog.findViewById(2131427480)
                            .setOnClickListener(new ActionClickListener(store, listener, button, 1));
                    DialogStyler.applyBackground(DialogHelper.currentDialog, android.R.color.transparent);
                    DialogHelper.currentDialog.getWindow().getAttributes().windowAnimations = 2132018468;
                    // The bars are hidden and the layout is set after show(), once the window
                    // exists. -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    DialogHelper.currentDialog.show();
                    Window window = DialogHelper.currentDialog.getWindow();
                    AppUtils2.hideBars(window);
                    window.setLayout(-1, -2);
                }
                break;
            }
            case 1: {
                CookieManager cookies = LiveStreamFragment.cookies;
                Intent filterIntent = new Intent(f.getActivity(), FilterCategoriesActivity.class);
                // The filter screen opens through activityLauncher with "cat_type" set to "live",
                // so its result comes back through the callback that launcher was registered with.
                filterIntent.putExtra("cat_type", "live");
                f.activityLauncher.launch(filterIntent);
                break;
            }
            case 2: {
                // The player is stopped only when the view model already has a non-null state
                // value.
                if (f.viewModel != null && f.viewModel.state.value != null) {
                    f.player.stop();
                }
                // Resetting extraValue to "0" makes LiveTvListener.onItemClick treat the next
                // tapped channel as new, because it compares the stream id against this field.
                f.extraValue = "0";
                Intent multiIntent = new Intent(f.requireActivity(), MultipleScreenActivity.class);
                f.startActivity(multiIntent, null);
                break;
            }
            case 3: {
                CookieManager cookies = LiveStreamFragment.cookies;
                // Nothing happens unless the embedded player is active and the list is non-empty.
                if (f.isPlayerActive() && !f.items.isEmpty()) {
                    AppConfig.currentPosition = f.visibleState;
                    ArrayList<Channel> items = AppConfig.channels;
                    if (!items.isEmpty()) items.clear();
                    AppConfig.channels.addAll(f.items);
                    // The scroll positions of both lists are saved under "category1" and "live1"
                    // before leaving, using the adapters' selected and focused positions.
                    f.networkHelper.saveScrollState("category1", f.categoryList, f.channelAdapter.selected);
                    f.networkHelper.saveScrollState("live1", f.channelList, f.streamAdapter.focusedPosition);
                    Intent i = new Intent(f.requireActivity(), ExoPlayerLiveActivity.class);
                    ActivityOptions opts = ActivityOptions.makeSceneTransitionAnimation(
                            f.requireActivity(), f.playerView, "player_transition");
                    // TV devices start the player without a transition. Other devices animate
                    // playerView as the shared element "player_transition".
                    if (AppUtils.isTvDevice(f.requireContext())) {
                        f.startActivity(i, null);
                    } else {
                        Bundle b = opts.toBundle();
                        f.startActivity(i, b);
                    }
                }
                break;
            }
            default:
                // The null check comes first, so a missing autoPlayValue takes the plain finish()
                // path. When it is "TRUE", "status" is stored as "FALSE" and LauncherActivity is
                // started before this activity finishes.
                if (f.autoPlayValue != null && f.autoPlayValue.equals("TRUE")) {
                    f.getActivity()
                            .getSharedPreferences("app_state_status", 0)
                            .edit()
                            .putString("status", "FALSE")
                            .apply();
                    Intent launcherIntent = new Intent(f.getActivity(), LauncherActivity.class);
                    f.startActivity(launcherIntent, null);
                    f.getActivity().finish();
                } else {
                    f.getActivity().finish();
                }
                break;
        }
    }
}
