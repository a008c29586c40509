// Stand-in for a kotlinx.coroutines internal (exception handler base): only the members the library code calls.
package app.tasks2;

import kotlin.coroutines.CoroutineContext;

public abstract class AbstractExceptionHandler {
    public final CoroutineContext context;

    public AbstractExceptionHandler(CoroutineContext context, boolean exceptionHandler) {
        this.context = context;
    }

    public abstract boolean handleException(Throwable throwable);
}
