// Stand-in for Play-services ConnectionResult: only the members the merged code calls.
package gmscommon;

public class ConnectionOutcome {
    public static final ConnectionOutcome SUCCESS = new ConnectionOutcome();
}
