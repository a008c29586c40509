// Stand-in for a dependency-injection internal (bound provider): only the members the merged code calls.
package provider;

import br.com.zalvinix.lite.activity.ActivityBridge;

public class BoundProvider {
    public BoundProvider(ActivityBridge bridge, ProviderKey key) {
    }
}
