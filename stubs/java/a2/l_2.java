// Stand-in for a lifecycle/observer internal (R8 name): only the members the merged code calls.
package a2;

public interface l_2 {
    void b(k target, m_2 item);
}
