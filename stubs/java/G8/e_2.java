// Stand-in for an RxJava internal used by Firebase In-App Messaging (not served; R8 name): only the members the merged code calls.
package G8;

public interface e_2 {
    void i(Q8.i_2 value);
}
