// Stand-in for ProfileInstaller's diagnostics callback as the merged code implements it.
package profile;

import java.io.Serializable;

public interface DiagnosticsCallback {
    void logCompressedDiagnostic();

    void reportResult(int code, Serializable data);
}
