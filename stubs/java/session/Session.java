// Stand-in for a library session: only the constructor the merged code calls.
package session;

public class Session {
    public final Object config;
    public final Object preferences;

    public Session(Object config, Object preferences) {
        this.config = config;
        this.preferences = preferences;
    }
}
