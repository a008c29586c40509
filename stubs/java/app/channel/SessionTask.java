// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.channel;

public class SessionTask {
    public static class Owner {
        public Object session;
    }

    public Owner owner;
    public SessionRequest request;
}
