// Stand-in for a media3 common-type internal as the shrunk build names it (Bundle round trip): only the members the merged code uses.
package media;

public class ColorDetails {
    public static final String KEY_COLOR_SPACE = "color_space";
    public static final String KEY_COLOR_RANGE = "color_range";
    public static final String KEY_COLOR_TRANSFER = "color_transfer";
    public static final String KEY_HDR_INFO = "hdr_info";
    public static final String KEY_LUMA_BIT_DEPTH = "luma_bit_depth";
    public static final String KEY_CHROMA_BIT_DEPTH = "chroma_bit_depth";
    public static final ColorDetails DEFAULT = new ColorDetails(-1, -1, -1, -1, -1, null);

    public ColorDetails(int colorSpace, int colorRange, int colorTransfer, int lumaBitdepth, int chromaBitdepth, byte[] hdrStaticInfo) {
    }
}
