// Stand-in for a Firebase messaging internal continuation: only the members the merged code reads.
package messaging;

public final class RpcContinuation {
    public static final RpcContinuation INSTANCE = new RpcContinuation();
}
