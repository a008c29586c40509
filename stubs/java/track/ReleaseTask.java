// Stand-in for a media3 audio-sink internal (AudioTrack release on a shared executor; not public): only the members the merged code calls.
package track;

public class ReleaseTask {
}
