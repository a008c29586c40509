/*
 * Handles row clicks for four different adapters, and the type code picks which one. Code 0
 * restarts playback on a chosen episode, 1 opens a notification's web view, 2 plays a single
 * stream, and any other value signs in with a saved device. Each branch casts the stored adapter
 * and holder to the types of its own screen, so a mismatched type code fails with
 * ClassCastException. The two constructors differ only in argument order. Choices are handed on
 * through static AppConfig fields or intent extras.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import config.AppConfig;
import app.delegate.CompositeDelegate;
import app.iptv.IptvStore;
import app.dialog.WelcomeDialog;
import login.LoginCallback;
import model.UserAccount;
import app.models.DeviceData;
import app.models.EpisodeData;
import app.model.NotificationData;
import app.model.SingleItem;
import app.ui.components.ContentAdapter;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ActivityCallback;
import br.com.zalvinix.lite.activity.ExoPlayerActivity;
import br.com.zalvinix.lite.activity.ExoPlayerStateListener;
import br.com.zalvinix.lite.activity.NotificationsActivity;
import br.com.zalvinix.lite.activity.NotificationsWebActivity;
import br.com.zalvinix.lite.activity.SignInDeviceActivity;
import br.com.zalvinix.lite.activity.SingleStreamActivity;
import br.com.zalvinix.lite.executor.TaskExecutor;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import java.net.CookieManager;
import java.util.ArrayList;

public final class RowClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    /**
     * The position captured when the listener was built. Branches also read getAdapterPosition(),
     * which reflects the holder's current place and can differ from it after the list changes.
     */
    public final int position;
    public final RecyclerView.ViewHolder holder;
    public final int type;

    public RowClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public RowClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = this.position;
        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        switch (this.type) {
            case 0: {
                RecyclerView.ViewHolder bannerHolder = (BannerHolder) holder;
                StreamListAdapter listAdapter = (StreamListAdapter) adapter;
                listAdapter.getClass();
                try {
                    ExoPlayerStateListener listener = (ExoPlayerStateListener) listAdapter.listener;
                    EpisodeData episode = (EpisodeData) listAdapter.items.get(position);
                    int adapterPosition = bannerHolder.getAdapterPosition();
                    // Calling getClass() on the listener and the activity only forces a
                    // NullPointerException when either is null, and the catch then logs it.
                    listener.getClass();
                    CookieManager cookieManager = ExoPlayerActivity.cookieManager;
                    ExoPlayerActivity activity = listener.activity;
                    activity.getClass();
                    // The episode index goes into the static AppConfig field before
                    // startPlayback() runs on the player activity.
                    AppConfig.currentEpisode = adapterPosition;
                    activity.startPlayback();
                    // The adapter then records the same position as selectedIndex and rebinds
                    // every row.
                    listAdapter.selectedIndex = bannerHolder.getAdapterPosition();
                    listAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("RowClickListener", "Failed to start episode playback", e);
                }
                return;
            }
            case 1: {
                MultiTypeAdapter2 notificationAdapter = (MultiTypeAdapter2) adapter;
                NotificationData notification = (NotificationData) notificationAdapter.items.get(position);
                int adapterPosition = ((InfoViewHolder) holder).getAdapterPosition();
                ActivityCallback callback = (ActivityCallback) notificationAdapter.payload;
                callback.getClass();
                int initialState = NotificationsActivity.DEFAULT_FLAG;
                Context context = (NotificationsActivity) callback.host;
                // No extras go on the intent; the chosen notification's index is carried only by
                // this static field, which is set before the activity starts.
                AppConfig.selectedNotificationIndex = adapterPosition;
                context.startActivity(new Intent(context, NotificationsWebActivity.class));
                return;
            }
            case 2: {
                ContentAdapter contentAdapter = (ContentAdapter) adapter;
                ArrayList streams = (ArrayList) contentAdapter.secondaryData;
                SingleItem item = (SingleItem) streams.get(((ImageCardHolder) holder).getAdapterPosition());
                ActivityCallback callback = (ActivityCallback) contentAdapter.tertiaryData;
                callback.getClass();
                int initialValue = SingleStreamActivity.INITIAL_VALUE;
                SingleStreamActivity activity = (SingleStreamActivity) callback.host;
                // Without a connection, only a Toasty message is shown.
                if (!AppUtils2.isInternetConnected(activity)) {
                    Toasty.makeText((Context) activity, true, activity.getString(R.string.no_internet_connection), 0);
                    return;
                }

                CompositeDelegate delegate = new CompositeDelegate((Context) activity);
                // Records the login type in the helper preferences file. apply() updates memory at
                // once and writes to disk in the background, so the value is already readable when
                // the player activity starts.
                SharedPreferences.Editor editor = activity.getSharedPreferences("androidx.multidex_sp_helper", 0).edit();
                editor.putString("login_type", "single_stream");
                editor.apply();
                Intent intent = new Intent(activity, ExoPlayerActivity.class);
                intent.putExtra("player_type", "single");
                // The name and URL come from the activity's own stream list at the position
                // captured at construction, not from the adapter item looked up above.
                intent.putExtra("video_name", ((SingleItem) activity.streams.get(position)).name);
                intent.putExtra("video_url", ((SingleItem) activity.streams.get(position)).url);
                activity.startActivity(intent);
                return;
            }
            default: {
                MultiTypeAdapter deviceAdapter = (MultiTypeAdapter) adapter;
                DeviceData selected = (DeviceData) deviceAdapter.items.get(((ButtonRowHolder) holder).getAdapterPosition());
                SignInDeviceActivity activity = (SignInDeviceActivity) ((ActivityCallback) deviceAdapter.extra).host;
                // The device is read from the activity's list at the stored position. Its name,
                // password, URL and type build the UserAccount, and TaskExecutor then runs against
                // its URL with credentials from AppUtils.buildCredentials, reporting to a
                // LoginCallback given a WelcomeDialog for the user name.
                DeviceData device = (DeviceData) activity.devices.get(position);
                // Duration 0 is Toast.LENGTH_SHORT, and the login is skipped while offline.
                if (!AppUtils2.isInternetConnected(activity)) {
                    Toast.makeText(activity, activity.getString(R.string.no_internet_connection), 0).show();
                    return;
                }

                (new TaskExecutor(new LoginCallback(activity, new WelcomeDialog(activity, device.userName), new UserAccount("", device.userName, device.password, device.url, device.userName, device.type)), device.url, AppUtils.buildCredentials(device.userName, device.password))).execute();
            }
        }

    }
}
