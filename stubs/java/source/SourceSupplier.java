// Stand-in for a media3 supplier internal: only the members the merged code calls.
package source;

public interface SourceSupplier {
    Object get();
}
