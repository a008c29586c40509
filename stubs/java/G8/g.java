// Stand-in for an RxJava internal used by Firebase In-App Messaging (not served; R8 name): only the members the merged code calls.
package G8;

public class g {
    public g(Object value) {
    }

    public static g a(Object value) {
        return new g(value);
    }

    public void b(R8.i_2 observer) {
    }
}
