// Stand-in for a Guava futures internal class (R8 name): only the members the merged code calls.
package C1;

public class J0_2 {
}
