/*
 * Hands a value between two threads, and only the thread that built the instance may call
 * exchange; any other thread gets a RuntimeException. exchangeWithTimeout goes straight to the
 * base Exchanger, so a second thread can deliver data without that check.
 */
package app.thread;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ThreadBoundExchanger extends Exchanger {
    public final long threadId;
    public final String threadName;

    public ThreadBoundExchanger() {
        // Captured at construction, so the instance must be created on the thread that will later
        // wait in exchange.
        threadId = Thread.currentThread().getId();
        threadName = Thread.currentThread().getName();
    }

    /**
     * Exchanges with a 5 second timeout, without the owner thread check.
     */
    public final void exchangeWithTimeout(Object data) throws InterruptedException, TimeoutException {
        // Gives up with TimeoutException after 5000 ms if no partner arrives; the value received
        // back is dropped.
        super.exchange(data, 5000, TimeUnit.MILLISECONDS);
    }

    @Override
    public final Object exchange(Object data) throws InterruptedException {
        final long id = Thread.currentThread().getId();
        if (id != threadId) {
            throw new RuntimeException("you must call exchange in the thread id:" + id + " thread name:" + this.threadName);
        } else {
            return super.exchange(data);
        }
    }

    @Override
    public final Object exchange(Object data, long timeout, TimeUnit timeUnit)
            throws InterruptedException, TimeoutException {
        final long id = Thread.currentThread().getId();
        if (id != threadId) {
            throw new RuntimeException("you must call exchange in the thread id:" + id + " thread name:" + this.threadName);
        } else {
            return super.exchange(data, timeout, timeUnit);
        }

    }
}
