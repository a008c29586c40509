// Stand-in for the Firebase In-App Messaging analytics subscribe callback: only the member the merged code implements.
package app.reactive;

import app.emitter.EventEmitter;

public interface SubscribeSource {
    void subscribeAnalytics(EventEmitter emitter);
}
