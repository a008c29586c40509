// Stand-in for a guava Supplier of HandlerThread used by media3: only the members the merged code calls.
package codecs;

public interface ThreadSupplier {
    Object get();
}
