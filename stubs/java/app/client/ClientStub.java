// Stand-in for a Play-services client internal (client stub): only the members the merged code calls.
package app.client;

public class ClientStub {
    public final Channel channel = new Channel();

    public static class Channel {
        public ServiceBinder binder = new ServiceBinder();

        public void connect() {
        }
    }
}
