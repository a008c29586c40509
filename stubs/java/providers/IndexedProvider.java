// Stand-in for a Google Mobile Ads internal (thread-local exchanger pool): only the members the library code calls.
package providers;

import app.thread.ThreadBoundExchanger;

public final class IndexedProvider {
    public IndexedProvider(int kind) {
    }

    public Object get() {
        return new ThreadBoundExchanger();
    }
}
