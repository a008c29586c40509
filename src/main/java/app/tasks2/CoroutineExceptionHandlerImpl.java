package app.tasks2;

public class CoroutineExceptionHandlerImpl extends AbstractExceptionHandler {
    public CoroutineExceptionHandlerImpl(i9.i_2 parentContext, boolean exceptionHandler) {
        super(parentContext, exceptionHandler);
    }

    /**
     * Always reports the throwable and returns true, so it counts as handled.
     */
    @Override
    public final boolean handleException(Throwable throwable) {
        UncaughtExceptions.handle(this.context, throwable);
        return true;
    }



}
