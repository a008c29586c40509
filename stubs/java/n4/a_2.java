// Stand-in for a Play services dynamic ObjectWrapper internal (not served): only the members the merged code calls.
package n4;

public class a_2 {
    public Object a;
}
