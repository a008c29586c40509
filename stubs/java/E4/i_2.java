// Stand-in for a Firebase messaging internal class (R8 name): only the members the merged code calls.
package E4;

public class i_2 {
    public void b(Object result) {
    }
}
