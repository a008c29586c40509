// Stand-in for the Firebase In-App Messaging auto-dismiss callback: only the member the merged code implements.
package app.inapp;

public interface DismissListener {
    void dismissFiam();
}
