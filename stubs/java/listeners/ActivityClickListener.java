// Stand-in for a Google Mobile Ads internal (runnable that flags completion): only the members the library code calls.
package listeners;

public final class ActivityClickListener implements Runnable {
    public final Runnable runnable;
    public boolean done;

    public ActivityClickListener(int kind, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.run();
        synchronized (this) {
            this.done = true;
            notifyAll();
        }
    }
}
