// Stand-in for an RxJava internal used by Firebase In-App Messaging (not served; R8 name): only the members the merged code calls.
package P8;

public final class c_2 {
    public static final Object a = new Object();
}
