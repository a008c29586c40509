// Stand-in for the Firebase In-App Messaging display callbacks: only the member the merged code calls.
package callbacks;

public interface DisplayCallbacks {
    void onImpression();
}
