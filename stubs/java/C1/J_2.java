// Stand-in for a media3-session internal class (R8 name): only the members the merged code calls.
package C1;

public class J_2 {
    public J_2(Y_2 owner, int kind) {
    }
}
