// Stand-in for a media3-exoplayer internal: only the members the merged code calls.
package app.core;

import app.common.StorageCallback;

public class Client {
    public Client(StorageCallback callback) {
    }
}
