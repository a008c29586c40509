// Stand-in for the Firebase In-App Messaging analytics event emitter: only what the merged code names.
package app.emitter;

public class EventEmitter {
}
