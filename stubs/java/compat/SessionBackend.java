// Stand-in for a media3-session internal class (not served): only the members the merged code calls.
package compat;

public class SessionBackend {
    public Ref token;

    public static class Ref {
        public Object value;
    }
}
