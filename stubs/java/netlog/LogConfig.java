// Stand-in for a network-log configuration holder: only the member the merged code reads.
package netlog;

public class LogConfig {
    public static LogConfig current = new LogConfig();
}
