// Stand-in for Play services' ApiException: only the members the merged code calls.
package apierrors;

import com.google.android.gms.common.api.Status;

public class ApiFailure extends Exception {
    public ApiFailure(Status status) {
    }
}
