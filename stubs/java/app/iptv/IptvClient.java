// Stand-in for a gRPC/OkHttp transport internal merged into the app: only the members the merged code calls.
package app.iptv;

public class IptvClient {
    public Object transport;

    public void flush() {
    }
}
