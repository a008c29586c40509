// Stand-in for a Guava futures internal class (R8 name): only the members the merged code calls.
package l5;

public class a_2 {
}
