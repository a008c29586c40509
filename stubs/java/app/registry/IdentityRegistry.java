// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.registry;

import java.util.HashSet;

public class IdentityRegistry {
    public Object registered = new HashSet<Object>();
}
