// Stand-in for a library-internal merged holder class (R8 name): only the members the merged code calls.
package C1;

public class A_2 {
    public final Object D;

    public A_2(int kind, Object payload) {
        this.D = payload;
    }
}
