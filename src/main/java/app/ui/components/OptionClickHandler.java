/*
 * Handles row taps in several lists, with the kind chosen at construction deciding how source is
 * cast and what the stored index means. Several kinds take a position in the shown, filtered list
 * and find the same entry in the full list by name or path, because the receiving callback works
 * with full-list positions. The other kinds set the playback speed, forward a channel to an item
 * listener, or run a settings action looked up by the row's localized title.
 */
package app.ui.components;

import android.content.Intent;
import android.view.View;

import app.adapters.ItemListAdapter;
import app.adapters.ItemListAdapter2;
import app.adapters.SettingsAdapter;

import callback.ItemClickCallback;

import model.CategoryItem;
import model.Channel;
import app.models.SettingItem;
import app.model.VideoItem;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.CatchUpLiveItemListener;
import br.com.zalvinix.lite.activity.ExoPlayerActivity;
import br.com.zalvinix.lite.activity.LocalStorageActivity;
import br.com.zalvinix.lite.activity.LocalStoragePermissionListener;
import br.com.zalvinix.lite.activity.SettingActivity;
import br.com.zalvinix.lite.activity.SettingItemRunnable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class OptionClickHandler implements View.OnClickListener {
    /**
     * The position is captured when the row is bound and is not re-read at click time.
     */
    public final int index;
    public final RecyclerView.Adapter source;

    public final int kind;

    public OptionClickHandler(RecyclerView.Adapter adapter, int index, int kind0) {
        this.kind = kind0;
        this.source = adapter;
        this.index = index;
    }

    /**
     * The setting item is not stored, and the kind is fixed at 4.
     */
    public OptionClickHandler(SettingsAdapter adapter, SettingItem settingItem, int index) {
        this.kind = 4;
        this.source = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int i;
        switch (kind) {
            case 0: {
                MixedListAdapter mixedListAdapter = (MixedListAdapter) source;
                PlayerControlBar playerControlBar = (PlayerControlBar) mixedListAdapter.context;
                // Picking the speed that is already current only closes the popup.
                if (index != mixedListAdapter.selectedIndex) {
                    PlayerControlBar.setPlaybackSpeed(playerControlBar, ((float[]) mixedListAdapter.extra)[index]);
                }
                playerControlBar.settingsWindow.dismiss();
                break;
            }

            case 1: {
                ItemListAdapter itemListAdapter = (ItemListAdapter) source;
                // Maps the tapped filtered entry to its first name match in allItems. Example:
                // items [News, Sports], allItems [Movies, News, Sports], a tap at 1 gives "Sports"
                // and then 2. With no match, -1 is passed to onPosition; duplicate names resolve
                // to the first.
                String categoryName = ((CategoryItem) itemListAdapter.items.get(index)).name;
                int i0 = -1;
                for (i = 0; i < itemListAdapter.allItems.size(); i++) {
                    if (categoryName.equals(((CategoryItem) itemListAdapter.allItems.get(i)).name)) {
                        i0 = i;
                        break;
                    }
                }
                
                itemListAdapter.listener.onPosition(i0);
                break;
            }

            case 2: {
                ContentAdapter contentAdapter = (ContentAdapter) source;
                // primaryData is the shown list and secondaryData the full one; channels are
                // matched by getName, so the first with the same name wins, and no match sends -1
                // to select.
                String channelName = ((Channel) ((ArrayList) contentAdapter.primaryData).get(index)).getName();
                int i0 = -1;
                for (i = 0; i < ((ArrayList) contentAdapter.secondaryData).size(); i++) {
                    if (channelName.equals(((Channel) ((ArrayList) contentAdapter.secondaryData).get(i)).getName())) {
                        i0 = i;
                        break;
                    }
                }

                CatchUpLiveItemListener catchUpLiveItemListener = (CatchUpLiveItemListener) contentAdapter.host;
                catchUpLiveItemListener.activity.loader.select(i0);
                break;
            }

            case 3: {
                ItemListAdapter2 itemListAdapter2 = (ItemListAdapter2) source;
                itemListAdapter2.getClass();
                // Only positions inside the list are forwarded; any other tap is ignored.
                if (index != -1 && index >= 0 && index < itemListAdapter2.items.size()) {
                    Channel liveVideoPojo = (Channel) itemListAdapter2.items.get(index);
                    itemListAdapter2.itemClickListener.onItemClick(liveVideoPojo, index);
                    break;
                }
                break;
            }

            case 4: {
                ItemClickCallback settingsAdapterItemListener = ((SettingsAdapter) source).listener;
                settingsAdapterItemListener.getClass();
                SettingActivity activity = (SettingActivity) settingsAdapterItemListener.host;
                // The label is read from the listener's own item list at the tapped index, not
                // from the adapter.
                String settingLabel = ((SettingItem) ((ArrayList) settingsAdapterItemListener.items).get(index)).title;
                
                // A setting with a null title does nothing.
                if (settingLabel != null) {
                    // maps each setting label to the action it starts
                    Map hashMap = new HashMap();
                    hashMap.put(
                        activity.getResources().getString(R.string.connect_form_oven), 
                        new SettingItemRunnable(activity, 10)
                    );

                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_settings_update_channels), 
                        new SettingItemRunnable(activity, 1)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_settings_log_view), 
                        new SettingItemRunnable(activity, 2)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_settings_language), 
                        new SettingItemRunnable(activity, 3)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_clear_button), 
                        new SettingItemRunnable(activity, 4)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_settings_sort), 
                        new SettingItemRunnable(activity, 5)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_settings_reload_epg), 
                        new SettingItemRunnable(activity, 6)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_update_app_button), 
                        new SettingItemRunnable(activity, 7)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_settings_reload), 
                        new SettingItemRunnable(activity, 8)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_settings_automation), 
                        new SettingItemRunnable(activity, 9)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_sub_settings_epg), 
                        new SettingItemRunnable(activity, 11)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_settings_autoplay), 
                        new SettingItemRunnable(activity, 12)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_settings_tech_details), 
                        new SettingItemRunnable(activity, 13)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_settings_main_settings), 
                        new SettingItemRunnable(activity, 14)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_settings_themes), 
                        new SettingItemRunnable(activity, 15)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_settings_credits), 
                        new SettingItemRunnable(activity, 16)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_share_app_button), 
                        new SettingItemRunnable(activity, 17)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.menu_about), 
                        new SettingItemRunnable(activity, 0)
                    );
                    hashMap.put(
                        activity.getResources().getString(R.string.nav_menu_settings_clean_favorites), 
                        new SettingItemRunnable(activity, 18)
                    );

                    // The map is rebuilt on every tap from the current localized strings, so
                    // matching follows the active language. A title with no entry does nothing,
                    // and if two resources share the same text, the later put wins.
                    Runnable runnable = (Runnable) hashMap.get(settingLabel);
                    if (runnable != null) {
                        runnable.run();
                    }
                    break;
                }
                break;
            }

            default: {
                ContentAdapter contentAdapter = (ContentAdapter) source;
                // For this kind secondaryData is the shown list of videos and tertiaryData the
                // full one, matched by path.
                String videoPath = ((VideoItem) ((ArrayList) contentAdapter.secondaryData).get(index)).path;
                int i0 = -1;
                for (i = 0; i < ((ArrayList) contentAdapter.tertiaryData).size(); i++) {
                    if (videoPath.equals(((VideoItem) ((ArrayList) contentAdapter.tertiaryData).get(i)).path)) {
                        i0 = i;
                        break;
                    }
                }

                // Here primaryData holds the permission listener, unlike kind 2, where it holds
                // the shown list.
                LocalStoragePermissionListener localStorage = (LocalStoragePermissionListener) contentAdapter.primaryData;
                localStorage.getClass();
                
                LocalStorageActivity activity = localStorage.activity;
                activity.getClass();

                Intent intent = new Intent(activity, ExoPlayerActivity.class);
                intent.putExtra("player_type", "local");
                // i0 indexes activity.files, so the lookup relies on the path being found and on
                // files having the same order as tertiaryData.
                intent.putExtra("video_name", ((VideoItem) activity.files.get(i0)).title);
                intent.putExtra("video_url", ((VideoItem) activity.files.get(i0)).path);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
