// Stand-in for a Google Play services Tasks internal class (not served): only the members the merged code calls.
package E4;

public interface h_2 {
    q_2 a(Object result) throws Exception;
}
