/*
 * Runs one of two background jobs on an AsyncTask, chosen by which constructor built it.
 * doInBackground produces a String off the main thread, and onPostExecute receives it on the main
 * thread. In mode 0 the owner is an EmptyListCallback whose pending future, request fields and web
 * view are read, and the URL built in the background is loaded into that web view afterwards. In
 * mode 1 a device id is posted to a remote endpoint, and the outcome comes back as either a
 * "code:body" string or a string starting with "ERROR:".
 */
package app.bridge;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;

import br.com.zalvinix.lite.activity.LauncherActivity;
import br.com.zalvinix.lite.utils.AppUtils;

import com.google.android.gms.internal.ads.B4_2;
import com.google.android.gms.internal.ads.C4_2;
import com.google.android.gms.internal.ads.H7_2;

import logging.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.util.DateFlagReader;
import config.AppConfig;

// Mode 0 builds the ad URL for the callback's web view; mode 1 registers the device id.
public final class AsyncLoader extends AsyncTask {

    /**
     * 0 selects the ad-URL job and 1 the device-id job. The constructor fixes it, and both
     * doInBackground and onPostExecute switch on it.
     */
    public final int mode;

    /**
     * Holds an EmptyListCallback in mode 0. In mode 1 the caller must assign a LauncherActivity
     * here before execute, because the no-argument constructor leaves it unset and the device
     * branch casts it.
     */
    public Object owner;


    public AsyncLoader(EmptyListCallback callback) {

        super();

        this.mode = 0;

        this.owner = callback;

    }

    public AsyncLoader() {

        super();

        this.mode = 1;

    }


    @Override
    public final java.lang.Object doInBackground(
            java.lang.Object[] params) {

        switch (mode) {

            case 0: {

                Void[] inputs =

                        (Void[]) params;

                EmptyListCallback callback = (EmptyListCallback) owner;

                try {

                    // Waits at most 1000 ms for the future. On timeout, interruption or failure
                    // the error is logged and callback.result keeps whatever it held before, so
                    // the rewrite step below may be skipped.
                    callback.result = (B4_2) callback.future.get(1000L, TimeUnit.MILLISECONDS);

                } catch (java.lang.InterruptedException | ExecutionException e) {

                    Logger.error("", e);

                } catch (TimeoutException e) {

                    Logger.error("", e);

                }

                // Uri.Builder methods return the same builder, so parts and builder are one object
                // and every parameter lands on the URI built below.
                Uri.Builder builder = new Uri.Builder();

                Uri.Builder parts = builder

                        .scheme("https://")
                        .appendEncodedPath((String)H7_2.d.p());

                String query = (String) callback.request.query;

                // The three fixed parameters go first, in the order query, pubId, mappver, each
                // encoded by appendQueryParameter.
                parts.appendQueryParameter("query", query);

                String pubId = (String) callback.request.pubId;

                parts.appendQueryParameter("pubId", pubId);

                String version = (String) callback.request.mappVersion;

                parts.appendQueryParameter("mappver", version);

                TreeMap extraParams = (TreeMap) callback.request.params;

                // The params map is a TreeMap, so extra parameters follow in sorted key order. For
                // example, {b=2, a=1} appends a=1 and then b=2.
                for (String k : (Set<String>) extraParams.keySet()) {

                    String v = (String)extraParams.get(k);

                    builder.appendQueryParameter(k, v);

                }

                String key = "#";

                Uri url = builder.build();

                B4_2 enrichment = callback.result;

                // Only a non-null result rewrites the URI. If the rewrite throws C4_2, the error
                // is logged and the unrewritten URI is kept.
                if (enrichment != null) {

                    try {

                        String bundleFragment = enrichment.b.c(callback.context);

                        url = B4_2.d(url, bundleFragment);

                    } catch (C4_2 n) {

                        Logger.error("Unable to process ad data", n);

                    }

                }

                // Only the encoded query of the built URI is used, passed to DateFlagReader.concat
                // with the base URL and the "#" key. Its result is the string onPostExecute loads.
                String baseUrl = callback.baseUrl();

                String query2 = url.getEncodedQuery();

                return DateFlagReader.concat(baseUrl, key, query2);

            }

            default: {

                String[] args =

                        (String[]) params;

                String deviceId = args[0];

                // On a TV device the endpoint ends in /create-device-id-tv, otherwise in
                // /create-device-id.
                String suffix =

                        AppUtils.isTvDevice((LauncherActivity) owner)

                                ? "/create-device-id-tv" : "/create-device-id";

                // AppConfig.endpoint receives a default base URL, and the suffix is appended to
                // whatever it returns.
                String endpoint =

                        AppConfig.endpoint("https://devices.example/api").concat(suffix);

                Log.e("logIdAndroid", endpoint);

                String result;

                HttpURLConnection connection = null;

                try {

                    URL url = new URL(endpoint);

                    java.net.URLConnection rawConnection = url.openConnection();

                    connection =

                            (HttpURLConnection) rawConnection;

                    connection.setRequestMethod("POST");

                    connection.setDoOutput(true);

                    connection.setDoInput(true);

                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                    // Both connecting and reading wait up to 15 seconds. Exceeding either raises
                    // SocketTimeoutException, which is handled below.
                    connection.setConnectTimeout(15000);

                    connection.setReadTimeout(15000);

                    // Builds a form body of device_id and api_key, each URL-encoded as UTF-8. A
                    // device id of "a b" is sent as device_id=a+b.
                    java.lang.StringBuilder bodyBuilder = new java.lang.StringBuilder()

                            .append("device_id=")

                            .append(URLEncoder.encode(deviceId, "UTF-8"))

                            .append("&api_key=");

                    String apiKey = "YOUR_API_KEY";

                    java.lang.StringBuilder fullBody = bodyBuilder
                            .append(URLEncoder.encode(apiKey, "UTF-8"));

                    String body = fullBody.toString();

                    OutputStream outputStream =

                            connection.getOutputStream();

                    BufferedWriter writer = new BufferedWriter(

                            new OutputStreamWriter(outputStream, "UTF-8"));

                    writer.write(body);

                    writer.flush();

                    // Closing the writer pushes out the whole body before getResponseCode, which
                    // sends the request and blocks until the reply arrives.
                    writer.close();

                    outputStream.close();

                    int responseCode = connection.getResponseCode();

                    java.lang.StringBuilder statusBuilder = new StringBuilder()

                            .append("Código: ");

                    String statusLine = statusBuilder.append(responseCode).toString();

                    Log.d("HTTP Response", statusLine);

                    InputStream inputStream;

                    // Codes 200 to 299 read the normal stream. Any other code reads the error
                    // stream, so the server's error body is still returned.
                    if (responseCode >= 200 && responseCode < 300) {

                        inputStream = connection.getInputStream();

                    } else {

                        inputStream = connection.getErrorStream();

                    }

                    InputStreamReader streamReader =

                            new InputStreamReader(inputStream);

                    BufferedReader reader = new BufferedReader(streamReader);

                    java.lang.StringBuilder response = new java.lang.StringBuilder();

                    while (true) {

                        String line = reader.readLine();

                        if (line == null) {

                            break;

                        }

                        // Lines are joined with no separator, so newlines in the body are dropped.
                        response.append(line);

                    }

                    reader.close();

                    inputStream.close();

                    connection.disconnect();

                    java.lang.StringBuilder outputBuilder = new StringBuilder()

                            .append(responseCode).append(":");

                    String responseText = response.toString();

                    // On success the output is the status code, a colon and the body. A 201 with
                    // body ok becomes "201:ok".
                    String output = outputBuilder.append(responseText).toString();

                    return output;

                } catch (SocketTimeoutException e) {

                    e.printStackTrace();

                    // SocketTimeoutException is caught before IOException because it is a
                    // subclass. Every failure path returns a string starting with "ERROR:", which
                    // keeps it apart from the "code:body" success form.
                    result = "ERROR:Timeout na conexão";

                } catch (IOException e) {

                    e.printStackTrace();

                    java.lang.StringBuilder errorBuilder = new StringBuilder()

                            .append("ERROR:Erro de IO - ");

                    String message = e.getMessage();

                    String error = errorBuilder.append(message).toString();

                    result = error;

                } catch (Exception e) {

                    e.printStackTrace();

                    java.lang.StringBuilder errorBuilder = new StringBuilder()

                            .append("ERROR:");

                    String message = e.getMessage();

                    String error = errorBuilder.append(message).toString();

                    result = error;

                } finally {

                    // Runs on every path, including after the success path has already
                    // disconnected.
                    if (connection != null) {

                        connection.disconnect();

                    }

                }

                return result;

            }

        }

    }


    @Override
    public final void onPostExecute(java.lang.Object result) {

        switch (mode) {

            case 0: {

                String url = (String) result;

                WebView webView =

                        ((EmptyListCallback) owner).webView;

                // Nothing is loaded if the web view is gone or the background step produced no
                // URL.
                if (webView == null || url == null) {

                    return;

                }

                webView.loadUrl(url);

                return;

            }

            default: {

                String response =

                        (String) result;

                return;

            }

        }

    }

}
