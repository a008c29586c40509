// Stand-in for the app's answer handler of the push-notification permission request (the service is not served): never called.
package consent;

public final class ConsentCallback {
}
