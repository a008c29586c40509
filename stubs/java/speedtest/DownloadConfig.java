// Stand-in for the speed-test library (not served): downloads the file at url once on a worker thread,
// reports progress through DispatchTask kind 11 every 200 ms and once more at the end (which also gives the listener the final rate).
package speedtest;

import android.content.Context;

import java.io.InputStream;
import java.math.BigDecimal;

import app.connect.DispatchTask;
import app.progress.ProgressModel;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import progress.ProgressListener;
import progress.SpeedTestSession;

public class DownloadConfig implements Runnable {
    public Context context;
    public Object listener;
    public Object url;
    public int mode;
    public int received;
    public int total;
    public long startTime;
    public long lastTime;

    public static ProgressModel sampleOf(DownloadConfig config) {
        long elapsed = Math.max(1L, config.lastTime - config.startTime);
        BigDecimal rate = BigDecimal.valueOf(config.received * 8000.0d / elapsed);
        ProgressModel sample = new ProgressModel();
        sample.downloadSpeed = rate;
        sample.uploadSpeed = rate;
        sample.progressDownload = config.total > 0 ? config.received * 100f / config.total : 0f;
        sample.progressTotal = sample.progressDownload;
        return sample;
    }

    public void start() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        SpeedTestSession session = new SpeedTestSession();
        session.config = this;
        ProgressListener progress = new ProgressListener();
        progress.source = session;
        startTime = System.currentTimeMillis();
        lastTime = startTime;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url((String) url).build()).execute()) {
            total = (int) response.body().contentLength();
            InputStream in = response.body().byteStream();
            byte[] buffer = new byte[8192];
            long lastReport = startTime;
            int n;
            while ((n = in.read(buffer)) != -1) {
                received += n;
                lastTime = System.currentTimeMillis();
                if (lastTime - lastReport >= 200L) {
                    lastReport = lastTime;
                    new DispatchTask(11, progress).run();
                }
            }
        } catch (Exception ignored) {
        }
        lastTime = System.currentTimeMillis();
        new DispatchTask(11, progress).run();
    }
}
