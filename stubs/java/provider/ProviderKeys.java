// Stand-in for a dependency-injection internal (provider keys): only the members the merged code calls.
package provider;

public final class ProviderKeys {
    public static final ProviderKey DEFAULT_KEY = new ProviderKey();
}
