// Stand-in for the androidx.webkit boundary interface (webkit is not served): only what the merged code names.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
