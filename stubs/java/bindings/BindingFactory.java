// Stand-in for a Firebase In-App Messaging binding factory (Dagger): only the constructor the merged code calls.
package bindings;

import inflater.InflaterModuleFactory;
import providers.Provider;

public class BindingFactory implements Provider<Object> {
    public final Provider<?> messageProvider;
    public final Provider<?> configProvider;
    public final InflaterModuleFactory inflaterProvider;
    public final int kind;

    public BindingFactory(Provider<?> messageProvider, Provider<?> configProvider, InflaterModuleFactory inflaterProvider, int kind) {
        this.messageProvider = messageProvider;
        this.configProvider = configProvider;
        this.inflaterProvider = inflaterProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
