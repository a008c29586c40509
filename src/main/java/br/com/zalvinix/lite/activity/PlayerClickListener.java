package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import br.com.zalvinix.lite.R;
import config.AppConfig;
import app.database.StreamDatabase;
import model.Channel;

import java.util.ArrayList;

/**
 * Multi-purpose click listener for ExoPlayerLiveActivity.
 * A single class handles all of the activity's click actions by dispatching on mode.
 */
public final class PlayerClickListener implements View.OnClickListener {

    public final int mode;
    public final ExoPlayerLiveActivity activity;

    public PlayerClickListener(ExoPlayerLiveActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    /**
     * The mode fixed at construction picks the action; unknown modes fall through to showControls.
     */
    @Override
    public void onClick(View view) {
        ExoPlayerLiveActivity a = this.activity;
        switch (mode) {
            case 0:
                a.backButton.setVisibility(View.GONE);
                a.prevIcon.setVisibility(View.VISIBLE);
                a.nextIcon.setVisibility(View.VISIBLE);
                a.loadingProgress.setVisibility(View.VISIBLE);
                break;
            case 1:
                a.handlePlayback(a.player);
                break;
            case 2:
                a.closeActivity();
                break;
            case 3:
                a.playerView.toggleControls();
                break;
            case 4:
                l0.l0_2 params = a.player.K();
                // track type 3 is the text (subtitle) track
                if (!params.E.contains(3)) {
                    // Copies the current parameters and sets or clears the type 3 flag, so each
                    // click flips the state. The icon follows the new state.
                    N0.j builder = new N0.j((N0.k) params);
                    builder.h(3, true);
                    a.player.x(new N0.k(builder));
                    a.closeButton.setImageResource(R.drawable.ic_subtitles_on);
                } else {
                    N0.j builder = new N0.j((N0.k) params);
                    builder.h(3, false);
                    a.player.x(new N0.k(builder));
                    a.closeButton.setImageResource(R.drawable.ic_subtitles_off);
                }
                break;
            case 5:
                // Modes 5 and 6 flip the same player value and differ only in which icon, phone or
                // tablet, is updated.
                a.player.e1(!a.player.h());
                a.fullscreenIcon.setImageResource(
                        Boolean.TRUE.equals(Boolean.valueOf(a.player.h()))
                                ? R.drawable.ic_fullscreen_on : R.drawable.ic_fullscreen_off);
                break;
            case 6:
                a.player.e1(!a.player.h());
                a.fullscreenIconTablet.setImageResource(
                        Boolean.TRUE.equals(Boolean.valueOf(a.player.h()))
                                ? R.drawable.ic_fullscreen_on : R.drawable.ic_fullscreen_off);
                break;
            case 7: {
                // AppConfig.currentIndex must be a valid index into AppConfig.channels; both
                // branches read it.
                ArrayList<Channel> streams = AppConfig.channels;
                if (Boolean.TRUE.equals(a.favoritesStore.hasLiveStream("fav_live",
                        streams.get(AppConfig.currentIndex).getStreamId()))) {
                    StreamDatabase store = a.favoritesStore;
                    String streamId = streams.get(AppConfig.currentIndex).getStreamId();
                    if (streamId != null) {
                        try {
                            if (Boolean.TRUE.equals(store.hasLiveStream("fav_live", streamId))) {
                                // Deletion is limited to the current user's row. If it throws, the
                                // favourite stays, but the icon and toast still report removal.
                                store.db.delete("fav_live", "stream_id=? AND user_id=?",
                                        new String[]{streamId, String.valueOf(store.preferences.getUserId())});
                            }
                        } catch (Exception ignored) {
                            // a failed removal is ignored
                        }
                    }
                    a.favoriteIcon.setImageResource(R.drawable.ic_epg_filled);
                    Toast.makeText(a, a.getString(R.string.favourite_removed), 0).show();
                } else {
                    // Saved to the same "fav_live" table that the check above queries.
                    a.favoritesStore.saveLive("fav_live",
                            streams.get(AppConfig.currentIndex), 0);
                    a.favoriteIcon.setImageResource(R.drawable.ic_epg_unfilled);
                    Toast.makeText(a, a.getString(R.string.favourite_added), 0).show();
                }
                break;
            }
            case 8:
                a.previousChannel();
                break;
            case 9:
                a.previousChannel();
                break;
            case 10:
                a.hideCategoryPanel();
                break;
            case 11: {
                // The player is stopped before the multi-screen activity takes over, and finishing
                // keeps Back from returning here.
                if (a.player != null) a.player.i1();
                Intent i = new Intent(a, MultipleScreenActivity.class);
                i.putExtra("is_player", true);
                i.putExtra("stream_id", ((Channel) AppConfig.channels.get(AppConfig.currentIndex)).getStreamId());
                a.startActivity(i);
                a.finish();
                break;
            }
            case 12:
                if (a.player != null && a.playerView != null) {
                    // scaleMode cycles 1 → 2 → 3 → 1. From 1 it sets resize mode 3 with g1(1), and
                    // from 2 resize mode 4 with g1(2). Any other value, such as 0, resets to
                    // resize mode 0 with g1(1).
                    switch (a.scaleMode) {
                        case 1:
                            a.playerView.setResizeMode(3);
                            a.player.g1(1);
                            a.scaleMode = 2;
                            break;
                        case 2:
                            a.playerView.setResizeMode(4);
                            a.player.g1(2);
                            a.scaleMode = 3;
                            break;
                        default:
                            a.playerView.setResizeMode(0);
                            a.player.g1(1);
                            a.scaleMode = 1;
                            break;
                    }
                }
                break;
            case 13:
                a.toggleInfoOverlay(true);
                break;
            case 14:
                a.toggleInfoOverlay(false);
                break;
            default:
                a.showControls();
                break;
        }
    }
}
