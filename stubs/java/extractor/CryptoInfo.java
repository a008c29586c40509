// Stand-in for a media3 extractor internal (TrackOutput.CryptoData): only the members the merged code calls.
package extractor;

public class CryptoInfo {
    public CryptoInfo(int mode, int encryptedBlocks, int clearBlocks, byte[] key) {
    }
}
