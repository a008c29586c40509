// Stand-in for an appcompat internal (state-image helper): only the members the merged code calls.
package menu;

public class StateImageView {
    public Object pending;

    public void drawableStateChanged() {
    }
}
