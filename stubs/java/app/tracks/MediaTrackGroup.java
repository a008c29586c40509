// Stand-in for media3's TrackGroup: only what the merged code names.
package app.tracks;

public class MediaTrackGroup {
}
