// Stand-in for a Google Mobile Ads internal (exchanger holding an inline result): only the members the library code calls.
package app.thread;

import java.util.concurrent.Exchanger;

public final class ResultHolder extends Exchanger {
    public Object result;

    @Override
    public Object exchange(Object data) {
        return this.result;
    }
}
