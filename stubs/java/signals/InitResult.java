// Stand-in for a Google Mobile Ads signal-init result (not served): only what the merged code names.
package signals;

public class InitResult {
}
