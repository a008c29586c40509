/*
 * Serves as a playback clock: before start it reports a fixed base position, and after start it
 * adds the time elapsed since start, scaled by playback speed. The download methods turn byte
 * counts into throttled progress messages. On the main thread these go straight to the download
 * service's handler; from other threads they go through a lazily created ProgressHandler. The
 * preference methods read and write one long under a string key, caching it after the first read.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.MediaClock;

/**
 * The same fields serve several roles: a media clock, a download progress relay
 * and a stored long preference.
 */
public final class SavedPositionClock implements MediaClock {
    /**
     * Field meaning depends on the role. As a clock, the fields hold the speed, a Clock, the base
     * position in microseconds and the elapsedRealtime at start. For progress, they hold the
     * service, a ProgressHandler, the last report time in ms and the byte count at that time. For
     * preferences, they hold the owner, the key string, the default value and the cached value.
     */
    public Object owner;
    public Object target;
    public long referenceTime;
    public long lastPosition;
    public boolean started;

    public SavedPositionClock(z4.d0_2 dVar, String str, long j) {
        this.owner = dVar;
        g4.A_2.e(str);
        this.target = str;
        this.referenceTime = j;
    }

    public void ensureHandler() {
        if (((support.ProgressHandler) this.target) != null) {
            return;
        }
        // The second check inside the class lock stops a thread that waited on the lock from
        // replacing a handler another thread just created.
        synchronized (SavedPositionClock.class) {
            if (((support.ProgressHandler) this.target) == null) {
                Looper mainLooper = Looper.getMainLooper();
                this.target = new support.ProgressHandler(this, mainLooper, 3);
            }
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return (PlaybackParameters) this.owner;
    }

    @Override
    public long getPositionUs() {
        long j = this.referenceTime;
        if (!this.started) {
            return j;
        }
        ((Clock) this.target).getClass();
        // Example: with a base of 5,000,000 µs and a start 2,000 ms ago, speed 1 returns
        // 7,000,000; at speed 2 the media time for 2,000 ms is 4,000,000, which gives 9,000,000.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.lastPosition;
        PlaybackParameters p = (PlaybackParameters) this.owner;
        return p.speed == 1.0f ? Util.msToUs(elapsedRealtime) + j : p.getMediaTimeUsForPlayoutTimeMs(elapsedRealtime) + j;
    }

    public void onProgress(long j, long j2, float f) {
        // The first call announces the start once: on the main thread as message 0 to the service
        // handler, and elsewhere as ProgressHandler message 1 carrying totalBytes.
        if (!this.started) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                DownloadService downloadService = (DownloadService) this.owner;
                Message obtainMessage = downloadService.handler.obtainMessage();
                obtainMessage.what = 0;
                downloadService.handler.sendMessage(obtainMessage);
            } else {
                ensureHandler();
                support.ProgressHandler handler = (support.ProgressHandler) this.target;
                Message obtainMessage2 = handler.obtainMessage(1);
                Bundle bundle = new Bundle();
                bundle.putLong("totalBytes", j2);
                obtainMessage2.setData(bundle);
                ((support.ProgressHandler) this.target).sendMessage(obtainMessage2);
            }
            this.started = true;
        }
        // A call with all three arguments at -1 is passed on unchanged instead of being throttled.
        if (j == -1 && j2 == -1 && f == -1.0f) {
            postProgress(-1L, -1L, -1.0f, -1.0f);
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long j3 = currentTimeMillis - this.referenceTime;
        // Reports at most once every 100 ms, except for the final report. Speed is bytes per ms
        // since the last report: 51,000 - 1,000 bytes over 200 ms gives 250. A zero interval is
        // raised to 1 so the division stays finite.
        if (j3 >= 100 || j == j2 || f >= 1.0f) {
            if (j3 == 0) {
                j3 = 1;
            }
            postProgress(j, j2, f, (float) (j - this.lastPosition) / j3);
            this.referenceTime = currentTimeMillis;
            this.lastPosition = j;
        }
        if ((j == j2 || f >= 1.0f) && Looper.myLooper() != Looper.getMainLooper()) {
            ensureHandler();
            support.ProgressHandler handler2 = (support.ProgressHandler) this.target;
            handler2.sendMessage(handler2.obtainMessage(3));
        }
    }

    public void postProgress(long j, long j2, float f, float f2) {
        // On the main thread only the percent is forwarded; the byte counts and speed are dropped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sendPercent(f);
            return;
        }
        ensureHandler();
        support.ProgressHandler handler = (support.ProgressHandler) this.target;
        Message obtainMessage = handler.obtainMessage(2);
        Bundle bundle = new Bundle();
        bundle.putLong("numBytes", j);
        bundle.putLong("totalBytes", j2);
        bundle.putFloat("percent", f);
        bundle.putFloat("speed", f2);
        obtainMessage.setData(bundle);
        ((support.ProgressHandler) this.target).sendMessage(obtainMessage);
    }

    public void resetPosition(long j) {
        this.referenceTime = j;
        if (this.started) {
            ((Clock) this.target).getClass();
            this.lastPosition = SystemClock.elapsedRealtime();
        }
    }

    public void savePosition(long j) {
        SharedPreferences.Editor edit = ((z4.d0_2) this.owner).z0().edit();
        edit.putLong((String) this.target, j);
        edit.apply();
        this.lastPosition = j;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters p) {
        if (this.started) {
            // Rebasing first makes the time already played count at the old speed before the new
            // speed applies.
            resetPosition(getPositionUs());
        }
        this.owner = p;
    }

    public void sendPercent(float f) {
        // Nothing is sent when cancelled is true or null. The fraction becomes a whole-percent
        // string, so 0.457 gives "45", which DownloadProgressHandler parses back.
        if (Boolean.FALSE.equals(((DownloadService) this.owner).cancelled)) {
            DownloadService downloadService = (DownloadService) this.owner;
            Handler handler = downloadService.handler;
            Message obtainMessage = handler.obtainMessage();
            obtainMessage.what = 1;
            StringBuilder sb = new StringBuilder();
            sb.append((int) (f * 100.0f));
            sb.append("");
            obtainMessage.obj = sb.toString();
            handler.sendMessage(obtainMessage);
        }
    }

    public void start() {
        if (!this.started) {
            ((Clock) this.target).getClass();
            this.lastPosition = SystemClock.elapsedRealtime();
            this.started = true;
        }
    }

    public long loadSavedPosition() {
        if (!this.started) {
            this.started = true;
            // Only the first call reads the preference, falling back to referenceTime when the key
            // is absent; later calls return the cached value, which savePosition also updates.
            this.lastPosition = ((z4.d0_2) this.owner).z0().getLong((String) this.target, this.referenceTime);
        }
        return this.lastPosition;
    }

    public SavedPositionClock() {
    }
}
