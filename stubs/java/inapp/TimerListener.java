// Stand-in for the Firebase In-App Messaging impression timer listener: only the member the merged code implements.
package inapp;

public interface TimerListener {
    void onImpressionTimerFinish();
}
