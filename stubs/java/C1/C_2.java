// Stand-in for a media3-session internal class (R8 name): only the members the merged code calls.
package C1;

public class C_2 {
    public G_2 b;
    public Object a;
}
