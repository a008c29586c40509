// Stand-in for media3 ColorInfo ISO mappings: only the members the merged code calls.
package media;

public final class ColorMapping {
    public static int transferFromIso(int value) {
        return -1;
    }

    public static int colorSpaceFromIso(int value) {
        return -1;
    }
}
