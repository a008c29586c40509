// Stand-in for the Google Mobile Ads service registry (not served): only the members the merged code uses.
package services;

public class AdServices {
    public static final AdServices instance = new AdServices();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static class ErrorReporter {
        public void reportError(String where, Throwable error) {
        }
    }
}
