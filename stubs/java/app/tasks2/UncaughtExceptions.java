// Stand-in for kotlinx.coroutines' handleCoroutineException: only the members the library code calls.
package app.tasks2;

import kotlin.coroutines.CoroutineContext;

public final class UncaughtExceptions {

    public static void handle(CoroutineContext context, Throwable throwable) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
    }
}
