/*
 * Receives the map of counts once they are ready, through onCountsReady.
 */
package br.com.zalvinix.lite.executor;

import java.util.Map;

public interface CountCallback {
    void onCountsReady(Map counts);
}
