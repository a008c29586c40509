// Stand-in for okhttp's real connection pool: only the constructor the merged code calls.
package app.connection;

public class PooledConnections {
    public PooledConnections(Object taskRunner) {
    }
}
