// Stand-in for a Firebase messaging internal executor: only the members the merged code reads.
package messaging;

public final class RpcExecutor {
    public static final RpcExecutor INSTANCE = new RpcExecutor();
}
