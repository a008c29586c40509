// Stand-in for a Firebase In-App Messaging internal (not served; R8 name): only the members the merged code calls.
package i6;

public interface m_2 {
    Object m();
}
