// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package J3;

public class n_2 {
    public static final n_2 B = new n_2();
    public final Object j = new Object();
    public final ErrorLog g = new ErrorLog();

    public static class ErrorLog {
        public void h(String where, Throwable error) {
        }
    }
}
