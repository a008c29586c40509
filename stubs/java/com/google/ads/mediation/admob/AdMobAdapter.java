// Stand-in for the Google Mobile Ads AdMob mediation adapter (not served): only its class name is used.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
