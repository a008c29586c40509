// Stand-in for a kotlinx.coroutines internal (R8 name): only the members the merged code calls.
package F9;

public class i_2 {
    public H9.l_2 E;

    public Runnable B() {
        return null;
    }
}
