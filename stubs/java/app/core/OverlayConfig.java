// Stand-in for a Google Mobile Ads overlay state holder: only the members the merged code uses.
package app.core;

import java.util.Map;

public class OverlayConfig {
    public String sessionToken;
    public Object overlayData;
    public boolean overlayShown;

    public void fireEvent(String name, Map<String, String> data) {
    }
}
