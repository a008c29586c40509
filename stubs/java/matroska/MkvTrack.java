// Stand-in for a media3 Matroska extractor internal (Track): only the members the merged code calls.
package matroska;

import extractor.CryptoInfo;

/**
 * Each field starts at Java's default here, whereas media3's Matroska Track starts several
 * elsewhere, such as width at -1 and sampleRate at 8000.
 */
public class MkvTrack {
    public int width, height, bitsPerChannel, displayWidth, displayHeight, displayUnit, projectionType, stereoMode;
    public int colorSpace, colorTransfer, colorRange, maxContentLuminance, maxFrameAverageLuminance, channelCount;
    public int audioBitDepth, sampleRate, type, number, blockAddIdType, defaultSampleDurationNs, maxBlockAdditionId;
    public float projectionPoseYaw, projectionPosePitch, projectionPoseRoll;
    public float primaryRChromaticityX, primaryRChromaticityY, primaryGChromaticityX, primaryGChromaticityY;
    public float primaryBChromaticityX, primaryBChromaticityY, whitePointChromaticityX, whitePointChromaticityY;
    public float maxMasteringLuminance, minMasteringLuminance;
    public byte[] projectionData, codecPrivate, sampleStrippedBytes, dolbyVisionConfigBytes;
    public boolean hasColorInfo, awaitingAnalysis, flagDefault, flagForced, isWebm, hasContentEncryption;
    public long codecDelayNs, seekPreRollNs;
    public String language, codecId;
    public Object output;
    public CryptoInfo cryptoData;
}
