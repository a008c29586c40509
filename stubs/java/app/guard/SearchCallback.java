// Stand-in for the Kotlin coroutines flow-abort exception merged into CompositeDelegate: only the members the merged code uses.
package app.guard;

import java.util.concurrent.CancellationException;

public class SearchCallback extends CancellationException {
    public final Object owner;

    public SearchCallback(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
