// Stand-in for a Google Play services Tasks internal class (not served): only the members the merged code calls.
package E4;

public class q_2 {
    public final ListenerQueue b = new ListenerQueue();
    public boolean d;
    public Object result;
    public Exception error;

    public Exception f() {
        return error;
    }

    public Object g() {
        return result;
    }

    public void k(Exception error) {
        this.error = error;
    }

    public void l(Object result) {
        this.result = result;
    }

    public void m() {
        this.d = true;
    }

    public q_2 b(o_2 executor, Object listener) {
        return this;
    }

    public q_2 c(o_2 executor, Object listener) {
        return this;
    }

    public void o() {
    }

    public static class ListenerQueue {
        public void j(m_2 listener) {
        }
    }
}
