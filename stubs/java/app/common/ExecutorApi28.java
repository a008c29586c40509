// Stand-in for a Google Mobile Ads internal (API-level executor): only the members the merged code calls.
package app.common;

import app.executor.ThreadPool;

public class ExecutorApi28 extends ThreadPool {
    public ExecutorApi28(int kind) {
        super(kind);
    }
}
