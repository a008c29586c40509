// Stand-in for a Google Mobile Ads internal (component-registry entry): only the members the merged code calls.
package app.bridge;

public class ImmersiveMode {
    public long timestamp;

    public ImmersiveMode(int kind) {
    }
}
