// Stand-in for an RxJava internal used by Firebase In-App Messaging (not served; R8 name): only the members the merged code calls.
package R8;

public final class e_2 {
    public static final G8.g C = new G8.g(null);
}
