/*
 * Passes every exception, with the handler's context, to UncaughtExceptions.handle and then
 * reports it handled by returning true.
 */
package app.tasks2;

public class CoroutineExceptionHandlerImpl extends AbstractExceptionHandler {
    public CoroutineExceptionHandlerImpl(kotlin.coroutines.CoroutineContext parentContext, boolean exceptionHandler) {
        super(parentContext, exceptionHandler);
    }

    @Override
    public final boolean handleException(Throwable throwable) {
        UncaughtExceptions.handle(this.context, throwable);
        return true;
    }



}
