// Stand-in for a Google Mobile Ads internal (view signals): only the members the merged code calls.
package app.signal;

public class ViewSignalProvider {
    public Object getViewSignals() {
        return null;
    }
}
