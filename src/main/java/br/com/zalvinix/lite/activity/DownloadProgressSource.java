/*
 * Counts the bytes passing through the wrapped source and turns the running count into a whole
 * percent of total.
 */
package br.com.zalvinix.lite.activity;

import android.os.Handler;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * The body of a running download: each read reports the percent done to the download handler
 * (message 1), once per percent.
 */
public final class DownloadProgressSource extends ForwardingSource {
    public final long total;
    public final Handler handler;
    public long written;
    /**
     * Starts at -1 so that even a first read worth 0% still sends one message.
     */
    public int lastPercent = -1;

    public DownloadProgressSource(Source source, long total, Handler handler) {
        super(source);
        this.total = total;
        this.handler = handler;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        // Reads that return -1 at the end of the body, or 0, add nothing and send nothing.
        if (read > 0) {
            written += read;
            // Integer percent: with 2,500 of 10,000 bytes written, 2500 * 100 / 10000 gives 25.
            // When total is 0 or negative, as when the length is unknown, the percent stays 0, so
            // only the first read reports.
            int percent = total > 0 ? (int) (written * 100 / total) : 0;
            if (percent != lastPercent) {
                lastPercent = percent;
                handler.sendMessage(handler.obtainMessage(1, String.valueOf(percent)));
            }
        }
        return read;
    }
}
