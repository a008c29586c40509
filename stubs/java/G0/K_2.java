// Stand-in for a library-internal class (R8 name, library not identified): only the members the merged code calls.
package G0;

public class K_2 {
}
