/*
 * Plays a YouTube video in landscape, full screen, with screenshots blocked, taking the video
 * reference from the stream_id extra. The player view follows the activity lifecycle, and two
 * YouTubePlayerListener instances built from the same link handle the player's events. Remote keys
 * are handled in dispatchKeyEvent, which seeks ten seconds from currentSeconds and toggles play
 * and pause, but only once youTubePlayer has been assigned. Back and home keys reach onKeyDown.
 */
package br.com.zalvinix.lite.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

public class YouTubePlayerActivity extends BaseActivity {
    public ProgressBar progressBar;
    /**
     * Last known playback position in seconds and the base for the ten-second seeks. This class
     * does not update it.
     */
    public Float currentSeconds = (float) 0.0;
    public YouTubePlayerTracker playbackState = new YouTubePlayerTracker();
    /**
     * This class does not assign it. While it is null, dispatchKeyEvent leaves every key to the
     * default handling.
     */
    public YouTubePlayer youTubePlayer;

    /**
     * Read to choose between pause and play. This class never changes it, so whatever sets it must
     * keep it current.
     */
    public boolean isPlaying = false;
    public YouTubePlayerView playerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_youtube_player);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        playerView = (YouTubePlayerView) findViewById(R.id.player_view);
        final String youtube_link = getIntent().getStringExtra("stream_id");
        Log.e("logYoutubeLink", youtube_link);
        // Registering the view as a lifecycle observer lets the player library pause and release
        // the player along with the activity, so this class has no manual release step.
        getLifecycle().addObserver(playerView);
        progressBar.setVisibility(View.VISIBLE);
        // Both listeners get the same link; their modes 0 and 1 decide what each does with player
        // events.
        playerView.addYouTubePlayerListener(new YouTubePlayerListener(this, youtube_link, 0));
        playerView.addYouTubePlayerListener(new YouTubePlayerListener(this, youtube_link, 1));
        // Back presses sent through the dispatcher go to BackPressCallback mode 17.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 17));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current second is truncated to an int, so 83.7 seconds is saved as 83.
        outState.putInt("current", (int) playbackState.getCurrentSecond());
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        int action = event.getAction();
        // Back finishes the activity outright and home hands off to AppUtils.goHome. Other keys,
        // and key-up events, go to the default handling.
        if (action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Runs before onKeyDown, so the seek and play keys handled here are consumed and never
        // reach it. Only key-down events act, so each press counts once rather than on both down
        // and up.
        if (event.getAction() == KeyEvent.ACTION_DOWN && youTubePlayer != null) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Seeks relative to currentSeconds, not the live player time. With currentSeconds
                // at 42.5, left seeks to 32.5 and right to 52.5.
                youTubePlayer.seekTo(currentSeconds - 10.0F);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                youTubePlayer.seekTo(currentSeconds + 10.0F);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                // All three media keys toggle by isPlaying, so even a plain PLAY key pauses when
                // isPlaying is true.
                if (isPlaying) {
                    youTubePlayer.pause();
                } else {
                    youTubePlayer.play();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
