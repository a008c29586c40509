/*
 * Declares a location source that reports its last known fix, is started and stopped with a
 * Continuation argument, and notifies subscribed handlers.
 */
package app.location;

import android.location.Location;

import com.onesignal.common.events.IEventNotifier;

import kotlin.coroutines.Continuation;

public interface LocationProvider extends IEventNotifier {
    @Override
    boolean getHasSubscribers();

    Location getLastLocation();

    Object start(Continuation completion);

    Object stop(Continuation completion);

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
