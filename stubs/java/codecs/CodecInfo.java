// Stand-in for media3's MediaCodecInfo internal: only the members the merged code reads.
package codecs;

public class CodecInfo {
    public String name;
    public boolean detachedSurfaceSupported;
}
