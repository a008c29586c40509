// Stand-in for media3's SmoothStreaming manifest: only what the merged code names.
package manifest;

public class Manifest {
}
