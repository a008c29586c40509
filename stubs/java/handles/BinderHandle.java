// Stand-in for a Play-services dynamic-module object-wrapper (IObjectWrapper) handed to a remote call: only the members the merged code calls.
package handles;

public interface BinderHandle {
}
