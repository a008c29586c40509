// Stand-in for the update-download library's start runnable (R8 merged lambda, kind 13): only the members the merged code calls.
package E8;

public class m_2 implements Runnable {
    public final Object c;

    public m_2(Object first, Object second, Object third, int kind) {
        this.c = third;
    }

    @Override
    public void run() {
        ((n3.n_2) c).d();
    }
}
