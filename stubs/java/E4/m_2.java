// Stand-in for a Google Play services Tasks internal class (not served): only the members the merged code calls.
package E4;

public class m_2 implements c_2 {
    public Object D = new Object();
    public Object F;

    public m_2(o_2 executor, c_2 listener) {
        this.F = listener;
    }

    public void T(Exception error) {
    }

    public void b() {
    }
}
