// Stand-in for the Firebase In-App Messaging display host: only the members the merged code reads.
package display;

public class ImpressionTimerHost {
    public State state;

    public static class State {
        public Message message;
        public Object callbacks;
    }

    public static class Message {
        public Metadata metadata;
    }

    public static class Metadata {
        public Object name;
    }
}
