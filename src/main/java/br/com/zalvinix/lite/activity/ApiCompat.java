/*
 * Static one-line wrappers around platform calls from later Android releases: creating and finding
 * notification channels by fixed id, registering receivers with a flags argument, clipping a
 * canvas, requesting and abandoning audio focus, and entering picture-in-picture. Callers such as
 * the live player activity make these calls through here instead of calling the platform directly.
 */
package br.com.zalvinix.lite.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.nio.file.Path;

public abstract class ApiCompat {
    public static void touchPath(Object o) {
        Path path = (Path) o;
    }

    public static NotificationChannel createAvailabilityChannel(String str) {
        // findAvailabilityChannel looks the channel up by this same id string, so the two literals
        // must stay identical or the lookup returns null.
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }

    public static NotificationChannel findAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void registerReceiverCompat(ExoPlayerLiveActivity exoPlayerLiveActivity, android.content.BroadcastReceiver receiver, IntentFilter intentFilter) {
        exoPlayerLiveActivity.registerReceiver(receiver, intentFilter, 4);
    }

    public static void doNothing() {
    }

    /**
     * Removes the rectangle from the canvas clip, so later drawing skips that area until the
     * canvas state is restored.
     */
    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    /**
     * findFcmChannel must use this identical id to find the channel created here.
     */
    public static NotificationChannel createFcmChannel(String str) {
        return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
    }

    /**
     * Focus is tracked per request object, so this must be given the same AudioFocusRequest that
     * requestAudioFocus received.
     */
    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(1);
    }

    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static void enterPipMode(ExoPlayerLiveActivity exoPlayerLiveActivity, PictureInPictureParams pictureInPictureParams) {
        exoPlayerLiveActivity.enterPictureInPictureMode(pictureInPictureParams);
    }

    public static void requestAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.requestAudioFocus(audioFocusRequest);
    }

    public static Intent registerReceiverNotExported(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing stays registered; the call only returns the current sticky
        // broadcast that matches the filter, or null if there is none.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static NotificationChannel findFcmChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }
}
