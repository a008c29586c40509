// Stand-in for a media3-session internal class (R8 name): only the members the merged code calls.
package C1;

public class t_2 {
    public D1.G_2 a;
}
