// Stand-in for a Play services service-connection internal (not served): only the members the merged code calls.
package c4;

public class j implements Runnable {
    public j(l_2 connection, int kind) {
    }

    @Override
    public void run() {
    }
}
