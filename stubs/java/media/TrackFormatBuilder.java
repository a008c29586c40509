// Stand-in for a media3 common-type internal as the shrunk build names it (Bundle round trip): only the members the merged code uses.
package media;

import collect.FixedList;

import java.util.List;

/**
 * Here labels starts null, whereas media3's Format.Builder starts it as an empty list.
 */
public class TrackFormatBuilder {
    public String id;
    public String label;
    public String language;
    public String codecs;
    public String containerMimeType;
    public String sampleMimeType;
    public int selectionFlags;
    public int roleFlags;
    public int auxiliaryTrackType;
    public int averageBitrate = -1;
    public int peakBitrate = -1;
    public int maxInputSize = -1;
    public int width = -1;
    public int height = -1;
    public int rotationDegrees;
    public int stereoMode = -1;
    public int maxSubLayers = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int pcmEncoding = -1;
    public int encoderDelay;
    public int encoderPadding;
    public int accessibilityChannel = -1;
    public int tileCountHorizontal = -1;
    public int tileCountVertical = -1;
    public int cryptoType;
    public long subsampleOffsetUs = Long.MAX_VALUE;
    public float frameRate = -1f;
    public float pixelWidthHeightRatio = 1f;
    public FixedList labels;
    public List initializationData;
    public DrmData drmData;
    public byte[] projectionData;
    public ColorDetails colorInfo;
}
