/*
 * Wraps a JobHandle and declines every child failure: handleChildFailure always returns false.
 */
package app.tasks2;

public final class UnhandledExceptionFilter extends ExceptionHandlerBase {
    public UnhandledExceptionFilter(JobHandle exceptionHandler) {
        super(exceptionHandler);
    }

    @Override
    public final boolean handleChildFailure(Throwable throwable) {
        return false;
    }
}
