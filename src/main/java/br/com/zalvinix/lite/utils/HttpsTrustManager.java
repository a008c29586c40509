/*
 * Installs a TLS SSLContext built from the platform default trust managers as the default socket
 * factory for new HttpsURLConnection instances. The trust managers are looked up once and cached
 * in a static field, so later calls reuse them with a fresh SSLContext; on any setup exception the
 * error is logged and the previous defaults stay in place.
 */
package br.com.zalvinix.lite.utils;

import android.util.Log;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public abstract class HttpsTrustManager implements X509TrustManager {

    public static TrustManager[] trustManagers;

    public static void enableSsl() {

        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            if (trustManagers == null) {
                final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates.
                trustManagerFactory.init((KeyStore) null);
                trustManagers = trustManagerFactory.getTrustManagers();
            }
            sslContext.init(null, trustManagers, new SecureRandom());

            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            Log.e("HttpsTrustManager", "Error enabling SSL", e);
        }
    }

}
