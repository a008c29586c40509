// Stand-in for a Play services dynamic ObjectWrapper internal (not served): only the members the merged code calls.
package n4;

public final class b_2 {
    public static Object X1(a_2 wrapper) {
        return wrapper.a;
    }
}
