// Stand-in for a library-internal holder class (R8 name; media3-ui surface sync helper): only the members the merged code calls.
package e6;

public class c_2 {
    public Object D;
}
