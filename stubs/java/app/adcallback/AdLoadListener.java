// Stand-in for the app's interstitial ad load callback (the ads SDK is not served): never called.
package app.adcallback;

public final class AdLoadListener {
}
