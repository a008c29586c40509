// Stand-in for a dependency-injection internal (provider key): only the members the merged code calls.
package provider;

public class ProviderKey {
}
