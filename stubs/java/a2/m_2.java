// Stand-in for a lifecycle/observer internal (R8 name): only the members the merged code calls.
package a2;

public class m_2 {
}
