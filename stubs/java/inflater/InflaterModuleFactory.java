// Stand-in for a Firebase In-App Messaging Dagger module factory: only the constructor the merged code calls.
package inflater;

import providers.Provider;

public class InflaterModuleFactory implements Provider<Object> {
    public final InflaterModule module;
    public final int kind;

    public InflaterModuleFactory(InflaterModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
