package app.thread;

import callbacks.EmptyListCallback;

import listeners.ActivityClickListener;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.Vl;

import java.util.concurrent.Exchanger;
import java.util.concurrent.Executor;

import providers.IndexedProvider;

/**
 * Executor that invokes on a single Looper thread.
 */
public final class LooperExecutor implements Executor {

  public static final Object TOKEN = new Object();
  public static final IndexedProvider EXCHANGER_POOL = new IndexedProvider(11);

  public final Handler handler;
  public final Looper looper;
  public final ResultHolder resultHolder = new ResultHolder();

  public LooperExecutor(Looper looper) {
    // Fails fast with NullPointerException on a null looper, before any field is set.
    looper.getClass();
    this.looper = looper;
    this.handler = new Handler(looper);
  }

  /**
   * Runs the task on the looper thread, directly when already on it, and then exchanges
   * a token with the exchanger that received the outcome.
   */
  public final Object runAndExchange(Vl task) {
    Exchanger exchanger = null;

    try {
      // Posting and waiting from the looper's own thread would deadlock, so the task runs inline
      // and resultHolder takes the outcome.
      if (Looper.myLooper() == looper) {
        Boolean result;
        try {
          task.call();
          // FALSE marks success; null marks a thrown exception.
          result = Boolean.FALSE;
        } catch (Exception e) {
          e.printStackTrace();
          result = null;
        }
        exchanger = resultHolder;
        resultHolder.result = result;
      } else {
        exchanger = (ThreadBoundExchanger) EXCHANGER_POOL.get();
        if (!this.handler.post(new EmptyListCallback(this, task, exchanger, 14))) {
          // The looper has quit, so no partner will ever exchange.
          return null;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      throw new UnknownError("UnknownError exchange error " );
    }
    try {
      // Blocks for the partner side; an interrupt returns null.
      return exchanger.exchange(TOKEN);
    } catch (InterruptedException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Runs the runnable on the looper thread and blocks until it has finished.
   */
  public final void runBlockingOnLooper(Runnable runnable) {
    if (Looper.myLooper() == looper) {
      runnable.run();
    } else {
      final ActivityClickListener runMade = new ActivityClickListener(7, runnable);
      // When post fails, nothing waits and the runnable never runs.
      if (this.handler.post(runMade)) {
        synchronized (runMade) {
          while (!runMade.done) {
            try {
              // Interrupts are swallowed; the loop waits until done is set, which also covers
              // spurious wakeups.
              runMade.wait();
            } catch (java.lang.InterruptedException ignored) { }
          }
        }
      }
    }
  }

  @Override
  public final void execute(Runnable command) {
    this.handler.post(command);
  }
}
