// Stand-in for a Google Mobile Ads internal (API-level executor): only the members the merged code calls.
package app.common;

import app.executor.ThreadPool;

public class ExecutorApi26 extends ThreadPool {
    public ExecutorApi26(int kind) {
        super(kind);
    }
}
