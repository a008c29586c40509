// Stand-in for a library session: only the constructor the merged code calls.
package session;

public class Session {
    public Session(Object config, Object preferences) {
    }
}
