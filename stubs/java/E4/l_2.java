// Stand-in for a Google Play services Tasks internal class (not served): only the members the merged code calls.
package E4;

public class l_2 implements c_2 {
    public Continuation E;
    public q_2 F = new q_2();

    public void T(Exception error) {
        F.k(error);
    }

    public interface Continuation {
        Object p(q_2 task) throws Exception;
    }
}
