// Stand-in name for okhttp's Platform under the shrunk build's name: only the members the inlined enqueue calls.
package S9;

public class n_2 {
    public static final n_2 a = new n_2();

    public Object g() {
        return null;
    }
}
