// Stand-in for a media3-exoplayer internal: only the members the merged code calls.
package app.analytics;

public class Event {
}
