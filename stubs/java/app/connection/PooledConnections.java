// Stand-in for okhttp's real connection pool: only the constructor the merged code calls.
package app.connection;

public class PooledConnections {
    public final Object taskRunner;

    public PooledConnections(Object taskRunner) {
        this.taskRunner = taskRunner;
    }
}
