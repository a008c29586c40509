// Stand-in for a media3-session internal class (R8 name): only the members the merged code calls.
package C1;

public class Y_2 {
    public void G(int command, J_2 task, D1.G_2 controller, boolean fromController) {
    }
}
