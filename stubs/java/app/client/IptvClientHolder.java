// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.client;

import app.iptv.IptvClient;

public class IptvClientHolder {
    public IptvClient client;
}
