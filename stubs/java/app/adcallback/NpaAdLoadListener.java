// Stand-in for the app's non-personalized ad load callback (the ads SDK is not served): never called.
package app.adcallback;

public final class NpaAdLoadListener {
}
