// Stand-in for a media3-session internal (the session module is not served): only the members the merged code calls.
package app.mediasession;

public class SessionWrapper {
    public Session session = new Session();

    public static class Session {
        public void setActive(boolean active) {
        }
    }
}
