// Stand-in for the OneSignal SDK's IEventNotifier (the SDK is not served): only the members the app code names.
package com.onesignal.common.events;

public interface IEventNotifier {
    boolean getHasSubscribers();

    void subscribe(Object handler);

    void unsubscribe(Object handler);
}
