// Stand-in for the speed-test library session (not served): only the members the merged code calls.
package progress;

import speedtest.DownloadConfig;

public class SpeedTestSession {
    public DownloadConfig config;
}
