// Stand-in for a Play-services API-client internal (connection callbacks): only the members the merged code calls.
package apiclient;

import android.os.Bundle;

import gmscommon.ConnectionOutcome;

public interface ConnectionListener {
    void onConnected(Bundle bundle);

    void setResult(ConnectionOutcome outcome);

    void onSuspended(int cause);
}
