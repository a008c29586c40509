// Stand-in for a media3-session internal class (not served): only the members the merged code calls.
package app.playback;

public class SessionCommandsWrapper {
}
