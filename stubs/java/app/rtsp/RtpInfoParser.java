// Stand-in for a media3-exoplayer-rtsp internal (the rtsp module is not served): only the members the merged code calls.
package app.rtsp;

import android.net.Uri;

import app.collect.ArrayFrozenList;

public final class RtpInfoParser {
    public static ArrayFrozenList parse(Uri uri, String header) {
        return ArrayFrozenList.EMPTY;
    }
}
