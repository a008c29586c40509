// Stand-in for a kotlinx.coroutines internal (R8 name): only the members the merged code calls.
package H9;

public class l_2 {
    public void y(F9.i_2 dispatcher, Runnable task) {
    }
}
