// Stand-in for the WebView support-library boundary interface (androidx.webkit is not served): only the members the merged code calls.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
