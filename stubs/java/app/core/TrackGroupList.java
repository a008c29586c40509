// Stand-in for media3's TrackGroupArray: only the constructor the merged code calls.
package app.core;

import app.tracks.MediaTrackGroup;

public class TrackGroupList {
    public TrackGroupList(MediaTrackGroup[] groups) {
    }
}
