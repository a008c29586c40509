// Stand-in for a Google Mobile Ads internal (executor): only the members the merged code calls.
package app.executor;

public class ThreadPool {
    public ThreadPool(int kind) {
    }
}
