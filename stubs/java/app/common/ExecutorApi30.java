// Stand-in for a Google Mobile Ads internal (API-level executor): only the members the merged code calls.
package app.common;

import app.executor.ThreadPool;

public class ExecutorApi30 extends ThreadPool {
    public ExecutorApi30(int kind) {
        super(kind);
    }
}
