// Stand-in for ExifInterface's SeekableByteOrderedDataInputStream: only the members the library code calls.
package app.media;

import java.io.IOException;
import java.io.InputStream;

public class RatingClickListener extends ByteOrderedDataInput {

    public RatingClickListener(InputStream in) {
        super(in);
    }

    public void seek(long target) throws IOException {
        if (target < this.position) {
            throw new IOException("Cannot seek backwards");
        }
        skipFully((int) (target - this.position));
    }
}
