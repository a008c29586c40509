// Stand-in name for kotlin.coroutines.EmptyCoroutineContext under the shrunk build's name.
package i9;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class j {
    public static final CoroutineContext C = EmptyCoroutineContext.INSTANCE;
}
