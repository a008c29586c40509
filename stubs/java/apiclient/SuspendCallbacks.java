// Stand-in for a Play-services API-client internal (connection callbacks): only the members the merged code calls.
package apiclient;

public interface SuspendCallbacks {
    void onConnectionSuspended(int cause);
}
