// Stand-in for a media3 PlayerControlView internal (the control bar the merged settings/track/speed code belongs to): only the members that code uses.
package app.ui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

public class PlayerControlBar extends FrameLayout {
    public Player player;
    public boolean fullscreen;
    public boolean showPlayButtonIfSuppressed;
    public boolean resetTimeoutOnDismiss;
    public int repeatToggleModes;
    public int settingsWindowMargin;
    public final PopupWindow settingsWindow;
    public final ControlsLayoutManager layoutManager = new ControlsLayoutManager();
    public ContentAdapter settingsAdapter;
    public MixedListAdapter speedAdapter;
    public ItemAdapter qualityAdapter;
    public ItemAdapter subtitleAdapter;
    public View settingsButton;
    public View nextButton;
    public View previousButton;
    public View fastForwardButton;
    public View rewindButton;
    public View playPauseButton;
    public View repeatToggleButton;
    public View shuffleButton;
    public View speedButton;
    public View qualityButton;
    public ImageView subtitleButton;
    public Drawable subtitleOnDrawable;
    public Drawable subtitleOffDrawable;
    public String subtitleOnDescription;
    public String subtitleOffDescription;

    public PlayerControlBar(Context context) {
        super(context);
        settingsWindow = new PopupWindow(context);
    }

    /**
     * Skips only a null player, whereas media3's control view also skips a player lacking the
     * speed-and-pitch command.
     */
    public static void setPlaybackSpeed(PlayerControlBar bar, float speed) {
        if (bar.player != null) {
            bar.player.setPlaybackSpeed(speed);
        }
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * Empty here, whereas media3's control view puts the adapter in its settings list, resizes the
     * window and shows it as a drop-down.
     */
    public void displaySettingsWindow(RecyclerView.Adapter adapter) {
    }

    public void updateSettingsWindowSize() {
    }

    public void updatePlayPauseButton() {
    }

    public void updateProgress() {
    }

    public void updateRepeatModeButton() {
    }

    public void updateShuffleButton() {
    }

    public void updateNavigation() {
    }

    public void updateTimeline() {
    }

    public void updatePlaybackSpeedList() {
    }

    public void updateTrackLists() {
    }
}
