// Stand-in for the WebView support-library boundary interface (androidx.webkit is not served): only the members the merged code calls.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

public interface WebViewProviderFactoryBoundaryInterface {
    Object createWebView(WebView webView);

    String[] getSupportedFeatures();

    Object getStatics();
}
