// Stand-in for a dependency-injection internal (checks): only the members the merged code calls.
package provider;

public final class ProviderChecks {
    public static void requireValue(Object value) {
    }
}
