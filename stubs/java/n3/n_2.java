// Stand-in for the update-download library the shrunk build names n3 (not served): only the members the merged code calls; it downloads with okhttp3.
package n3;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import app.ui.helpers.MultiDelegate;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class n_2 {
    public final l_2 a;

    public n_2(l_2 options) {
        this.a = options;
    }

    public static n_2 c(l_2 options) {
        return new n_2(options);
    }

    public void d() {
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(a.I).build()).execute();
            try {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null || a.W == null) {
                    Log.e(k.e, "download failed: " + a.I);
                    return;
                }
                save(body);
            } finally {
                response.close();
            }
            if (a.X != null) {
                new Handler(Looper.getMainLooper()).post(new Finished(a.X, Uri.fromFile(a.W)));
            }
        } catch (IOException e) {
            Log.e(k.e, "download failed: " + a.I, e);
        } finally {
            synchronized (j.a.d) {
                r_2.a.a.remove(a.I);
            }
        }
    }

    public void save(ResponseBody body) throws IOException {
        long total = body.contentLength();
        long done = 0;
        long start = SystemClock.elapsedRealtime();
        long reported = 0;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(a.W);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                long now = SystemClock.elapsedRealtime();
                if (a.Y != null && (now - reported >= 200 || done == total)) {
                    reported = now;
                    a.Y.onProgress(done, total, done * 1000 / Math.max(1, now - start));
                }
            }
        } finally {
            out.close();
        }
    }

    public static class Finished implements Runnable {
        public final MultiDelegate callback;
        public final Uri file;

        public Finished(MultiDelegate callback, Uri file) {
            this.callback = callback;
            this.file = file;
        }

        @Override
        public void run() {
            callback.onDownloadFinished(file);
        }
    }
}
