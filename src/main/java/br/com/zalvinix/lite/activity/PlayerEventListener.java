/*
 * Media3 player listener that turns playback callbacks into changes on an ExoPlayerActivity. The
 * ready and buffering states toggle the loading spinner and may start an auto-hide timer. The
 * ended state clears the stored resume point and can schedule autoplay of the next item. Errors
 * are retried through the activity's pendingSeekCount counter, which the ready state resets to 1.
 * Most callbacks do nothing once the activity is finishing.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;


import java.net.CookieManager;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import app.models.EpisodeData;
import config.AppConfig;
import timers.ActivityCountDownTimer;

public final class PlayerEventListener implements Player.Listener {
    public final ExoPlayerActivity activity;

    public PlayerEventListener(ExoPlayerActivity exoPlayerActivity) {
        this.activity = exoPlayerActivity;
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {
        // Passes the new audio session id to setLoudnessGain, but only while the activity is not
        // finishing.
        ExoPlayerActivity exoPlayerActivity = activity;
        if (!exoPlayerActivity.isFinishing()) {
            CookieManager cookieManager = ExoPlayerActivity.cookieManager;
            exoPlayerActivity.setLoudnessGain(value);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        ExoPlayerActivity exoPlayerActivity = activity;
        if (!exoPlayerActivity.isFinishing()) {
            // In Media3, 3 is STATE_READY, 2 is STATE_BUFFERING and 4 is STATE_ENDED; any other
            // value, such as STATE_IDLE, falls to the last branch and does nothing.
            if (state == 3) {
                exoPlayerActivity.loadingProgress.setVisibility(8);
                // Resetting the counter to 1 restarts the retry count. After this reset, errors
                // raise it to 2, 3, 4 and 5 with a retry each time, and a fifth error in a row
                // stops playback.
                exoPlayerActivity.pendingSeekCount = 1;
                // The timer starts only when no overlay or picture-in-picture is active and none
                // exists yet; the null check keeps repeated READY events from stacking timers.
                if (!(exoPlayerActivity.isFinishing() || exoPlayerActivity.inPictureInPicture || exoPlayerActivity.playlistVisible || exoPlayerActivity.settingsVisible || exoPlayerActivity.hideTimer != null)) {
                    if (Boolean.TRUE.equals(AppConfig.autoHideEnabled)) {
                        exoPlayerActivity.hideTimer = new ActivityCountDownTimer(exoPlayerActivity, exoPlayerActivity.idleTimeoutMillis, 1).start();
                    }
                }
            } else if (state == 2) {
                exoPlayerActivity.loadingProgress.setVisibility(0);
            } else {
                try {
                    // When playback ends, watchHistory.removeSeek is called with the key
                    // "movie_seek" for movies, or "epi_seek" for the current episode from
                    // AppConfig.
                    if (state == 4 && exoPlayerActivity.watchHistory != null) {
                        if (exoPlayerActivity.playerType.equals("movie")) {
                            exoPlayerActivity.watchHistory.removeSeek("movie_seek", exoPlayerActivity.movieId, exoPlayerActivity.title);

                        } else {
                            if (exoPlayerActivity.playerType.equals("episodes")) {
                                EpisodeData episode = (EpisodeData) AppConfig.episodes.get(AppConfig.currentEpisode);
                                exoPlayerActivity.watchHistory.removeSeek("epi_seek", episode.id, episode.title);
                                if (((SharedPreferences) exoPlayerActivity.preferences.preferences).getBoolean("is_autoplay_epg", false)) {
                                    // If the is_autoplay_epg preference is true,
                                    // ExoPlayerActivityTask mode 1 is posted to the main thread
                                    // after 30 ms.
                                    new Handler(Looper.getMainLooper()).postDelayed(new ExoPlayerActivityTask(exoPlayerActivity, 1), 30);

                                }

                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        View view = activity.playerView.getVideoSurfaceView();
        // The buffer size is fixed only for a SurfaceView and only when both dimensions are
        // positive; Media3 reports an unknown size as 0x0, which is skipped.
        if (view instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) view;
            int width = videoSize.width;
            if (width > 0) {
                int height = videoSize.height;
                if (height > 0) {
                    surfaceView.getHolder().setFixedSize(width, height);
                }
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackError) {
        ExoPlayerActivity exoPlayerActivity = activity;
        if (!exoPlayerActivity.isFinishing()) {
            int retries = exoPlayerActivity.pendingSeekCount;
            // With the counter at 4, this error sets it to 5, shows "5/5" and posts another
            // attempt. The next error finds 5, which fails the check, and falls through to stop
            // playback.
            if (retries < 5) {
                exoPlayerActivity.pendingSeekCount = retries + 1;
                Toast.makeText(exoPlayerActivity, "Playback error - " + exoPlayerActivity.pendingSeekCount + "/5 ", 0).show();
                // DeferredTask mode 3 with this listener runs on the main thread 600 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(3, this), 600);
                return;
            }
            // After the last attempt the counter returns to 1, the player stops, the spinner hides
            // and the Media3 error code name is shown.
            exoPlayerActivity.pendingSeekCount = 1;
            exoPlayerActivity.player.stop();
            exoPlayerActivity.loadingProgress.setVisibility(8);
            Toast.makeText(exoPlayerActivity, "Failed : ".concat(playbackError.getErrorCodeName()), 0).show();

        }
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
        ExoPlayerActivity exoPlayerActivity = activity;
        if (!exoPlayerActivity.isFinishing()) {
            // The screen stays on only while the player reports that it is playing.
            exoPlayerActivity.playerView.setKeepScreenOn(playing);
        }
    }
}
