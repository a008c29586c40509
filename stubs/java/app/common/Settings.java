// Stand-in for a Google Mobile Ads internal (settings): only the members the merged code calls.
package app.common;

public class Settings {
    public boolean enabled;
    public float scale;
}
