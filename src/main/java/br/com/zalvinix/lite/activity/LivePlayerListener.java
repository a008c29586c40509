/*
 * Media3 player listener for the live screen that keeps the activity's audio effect, overlays and
 * retry state in step with the player. A new audio session replaces the loudness enhancer and
 * reopens the equalizer. Ready attaches the player to its view once, plays it and may start the
 * auto-hide timer. Ended and error both set forceReload and call retryPlayback, but only while the
 * window has focus. Track changes toggle the subtitle button, and most callbacks return early once
 * the activity is finishing.
 */
package br.com.zalvinix.lite.activity;

import android.media.audiofx.LoudnessEnhancer;
import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;

import java.net.CookieManager;
import java.util.Iterator;

import config.AppConfig;
import timers.ActivityCountDownTimer;

public final class LivePlayerListener implements Player.Listener {
   

   
   public final ExoPlayerLiveActivity activity;

   
   public LivePlayerListener(ExoPlayerLiveActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAudioSessionIdChanged(int sessionId) {
      final ExoPlayerLiveActivity activity = this.activity;
      if (activity.isFinishing())
         return;

      CookieManager manager = ExoPlayerLiveActivity.cookieManager;
      // A session id of 0 or less is ignored, so the existing enhancer stays in place.
      if (sessionId > 0) {
         try {
            // The old enhancer is released before a new one is bound to the new session.
            if (activity.loudnessEnhancer != null) {
               activity.loudnessEnhancer.release();
            }

            activity.loudnessEnhancer = new LoudnessEnhancer(sessionId);
            activity.openEqualizer(true);
         } catch (Exception e) {
            // On any failure the field is left null, so the activity has no enhancer rather than a
            // stale one.
            activity.loudnessEnhancer = null;
         }
      }
   }

   @Override
   public final void onPlaybackStateChanged(int playbackState) {
      final ExoPlayerLiveActivity activity = this.activity;
      if (activity.isFinishing())
         return;

      // State 3 is Player.STATE_READY; this branch is skipped while a forced reload is pending.
      if (!activity.forceReload && playbackState == 3) {
         activity.fullscreenIcon.setImageResource(2131231215);
         activity.retryCount = 0;

         // The timer starts only when none is running, so repeated ready events do not stack
         // timers; PiP, tablets and a shown info overlay never auto-hide.
         if (!activity.isFinishing() && !activity.inPipMode && !activity.isTablet
               && !activity.infoOverlayShown && activity.autoHideTimer == null) {
            if (Boolean.TRUE.equals(AppConfig.autoHideEnabled)) {
               activity.autoHideTimer = new ActivityCountDownTimer(activity,
                     activity.timeoutMillis,
                     2
               ).start();
            }
         }
      }

      // 8 is View.GONE, so the radar view is hidden in every state except buffering (2).
      if (playbackState != 2) {
         activity.radarView.setVisibility(8);
      }

      if (playbackState == 3) {
         activity.retryCount = 0;
         activity.radarView.setVisibility(8);

         // The player is attached to the view only once
         if (!activity.playerAttached) {
            activity.playerAttached = true;
            activity.playerView.setPlayer(activity.player);
         }

         activity.player.play();
      }

      // State 4 is Player.STATE_ENDED; a live stream ending is treated like a failure and retried.
      if (playbackState == 4) {
         Log.e("PlayerLiveActivity", "end!");
         if (activity.windowFocused) {
            activity.forceReload = true;
            ExoPlayerLiveActivity.retryPlayback(activity);
         }
      }
   }

   @Override
   public final void onPlayerError(PlaybackException error) {
      Log.e("PlayerLiveActivity", "Error - " + error);
      final ExoPlayerLiveActivity activity = this.activity;
      if (activity.isFinishing())
         return;

      CookieManager manager = ExoPlayerLiveActivity.cookieManager;
      // Retries happen only while the window has focus, so a backgrounded screen does not keep
      // reloading.
      if (activity.windowFocused) {
         activity.forceReload = true;
         ExoPlayerLiveActivity.retryPlayback(activity);
      }
   }

   @Override
   public final void onTracksChanged(Tracks tracks) {
      final ExoPlayerLiveActivity activity = this.activity;
      final Iterator iterator = tracks.getGroups().listIterator(0);
      boolean subtitleFound = false;

      // Shows the subtitle button when a text track is available
      while (iterator.hasNext()) {
         Tracks.Group group = (Tracks.Group) iterator.next();
         // Type 3 is the text track type, and only each group's first format is checked for a
         // "text" MIME type.
         if (group.getType() == 3 && group.getTrackFormat(0).sampleMimeType != null && group.getTrackFormat(0).sampleMimeType.startsWith("text")) {
            activity.closeButton.setImageResource(2131231166);
            activity.closeButton.setVisibility(0);
            subtitleFound = true;
            break;
         }
      }

      if (!subtitleFound) {
         activity.closeButton.setVisibility(8);
      }
   }

   @Override
   public final void onIsLoadingChanged(boolean loading) {
      if (loading) {
         this.activity.loadingProgress.setVisibility(8);
      }
   }

   @Override
   public final void onRenderedFirstFrame() {
      this.activity.radarView.setVisibility(8);
   }
}
