// Stand-in for a kotlinx.coroutines internal (child handle node): only the members the library code calls.
package app.tasks2;

public abstract class ExceptionHandlerBase {
    public ExceptionHandlerBase(JobHandle handle) {
    }

    public abstract boolean handleChildFailure(Throwable throwable);
}
