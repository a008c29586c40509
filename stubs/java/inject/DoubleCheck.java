// Stand-in for Dagger's DoubleCheck: only the member the merged code calls.
package inject;

import providers.Provider;

public class DoubleCheck {
    public static <T> Provider<T> provider(Provider<T> delegate) {
        return delegate;
    }
}
