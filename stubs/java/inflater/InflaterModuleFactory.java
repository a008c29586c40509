// Stand-in for a Firebase In-App Messaging Dagger module factory: only the constructor the merged code calls.
package inflater;

import providers.Provider;

public class InflaterModuleFactory implements Provider<Object> {
    public InflaterModuleFactory(InflaterModule module, int kind) {
    }
}
