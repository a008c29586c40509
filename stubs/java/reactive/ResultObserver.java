// Stand-in for an RxJava SingleObserver-like internal: only the members the merged code implements.
package reactive;

import disposables.Subscription;

public interface ResultObserver {
    void onTrackLoadCompleted(Object result);

    void onPendingPlacement(Subscription placement);

    void onError(Throwable error);
}
