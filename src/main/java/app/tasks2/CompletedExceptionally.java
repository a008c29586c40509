/*
 * Holds the Throwable a computation failed with and a handled flag stored as an int, 1 or 0, so
 * HANDLED_UPDATER can change it atomically. toString shows the simple class name and the cause.
 */
package app.tasks2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {

        public final Throwable cause;


        private volatile int _handled;
        public static final AtomicIntegerFieldUpdater HANDLED_UPDATER =
                AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");




    public CompletedExceptionally(Throwable cause, boolean handled) {
            this.cause = cause;
            this._handled = handled ? 1 : 0;
        }

        @Override
        public final String toString() { return getClass().getSimpleName() + '[' + cause + ']'; }

}
