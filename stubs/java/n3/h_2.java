// Stand-in for the update-download library the shrunk build names n3 (not served): only the members the merged code calls; it downloads with okhttp3.
package n3;

public class h_2 implements Runnable {
    public final Object a;

    public h_2(Object task, int kind) {
        this.a = task;
    }

    @Override
    public void run() {
        ((Runnable) a).run();
    }
}
