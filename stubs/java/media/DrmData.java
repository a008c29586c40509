// Stand-in for a media3 common-type internal as the shrunk build names it (Bundle round trip): only the members the merged code uses.
package media;

public class DrmData {
}
