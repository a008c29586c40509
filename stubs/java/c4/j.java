// Stand-in for a Play services service-connection internal (not served): only the members the merged code calls.
package c4;

public class j implements Runnable {
    public final l_2 a;
    public final int b;

    public j(l_2 connection, int kind) {
        this.a = connection;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
