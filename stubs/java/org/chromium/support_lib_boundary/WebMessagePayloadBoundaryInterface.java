// Stand-in for the androidx.webkit boundary interface (webkit is not served): only the members the merged code calls.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
