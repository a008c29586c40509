// Stand-in for a Firebase In-App Messaging binding factory (Dagger): only the constructor the merged code calls.
package bindings;

import inflater.InflaterModuleFactory;
import providers.Provider;

public class BindingFactory implements Provider<Object> {
    public BindingFactory(Provider<?> messageProvider, Provider<?> configProvider, InflaterModuleFactory inflaterProvider, int kind) {
    }
}
