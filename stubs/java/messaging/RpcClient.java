// Stand-in for Firebase messaging's Rpc internal: only the members the merged code calls.
package messaging;

import android.os.Bundle;

import tasks.TaskResult;

public class RpcClient {
    public TaskResult send(Bundle data) {
        return null;
    }
}
