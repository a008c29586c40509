// Stand-in for an RxJava internal used by Firebase In-App Messaging (not served; R8 name): only the members the merged code calls.
package K8;

public interface c_2 {
    Object apply_2(Object value);
}
