/*
 * Serves MediaDataSource reads from the RatingClickListener's stream, keeping the last read offset
 * in position so that sequential reads skip the seek. The size is reported as unknown, and a
 * failed read sets position to -1 so the next call seeks again.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends android.media.MediaDataSource {
    public final RatingClickListener stream;
    /**
     * Offset just past the last successful read, starting at 0; -1 after a failure.
     */
    public long position;

    public StreamMediaDataSource(RatingClickListener stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return -1;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        RatingClickListener stream = this.stream;
        if (size == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }

        try {
            // Example: with position 100 and 50 bytes available, a request at 150 returns -1 while
            // one at 149 seeks; when position is -1 the bound is skipped and the seek always
            // happens.
            if (this.position != position) {
                // A known position with the target past the remaining data cannot be read
                if (this.position >= 0 && position >= this.position + stream.stream.available()) {
                    return -1;
                }
                stream.seek(position);
                this.position = position;
            }
            // The request is cut to what the stream reports as available before reading.
            int nbytes = size > stream.stream.available() ? stream.stream.available() : size;
            nbytes = stream.read(buffer, offset, nbytes);
            if (nbytes >= 0) {
                this.position += nbytes;
                return nbytes;
            }
        } catch (final IOException ignoredE) {
        }
        this.position = -1;
        return -1;
    }
}
