// Stand-in for the Google Mobile Ads flag registry (not served): only the members the merged code reads.
package settings;

public class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
