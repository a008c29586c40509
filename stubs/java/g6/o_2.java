// Stand-in for a Firebase In-App Messaging internal (not served; R8 name): only the members the merged code calls.
package g6;

public class o_2 extends RuntimeException {
    public o_2(String message, int kind) {
        super(message);
    }
}
