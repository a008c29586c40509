// Stand-in for a lifecycle/observer internal (R8 name): only the members the merged code calls.
package a2;

public class k {
    public void a(m_2 item) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d(m_2 item) {
    }

    public void e(m_2 item) {
    }
}
