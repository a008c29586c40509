// Stand-in for the appcompat action-menu presenter (internal): only the members the merged code calls.
package menu;

public class MenuPresenter {
    public void hideOverflow() {
    }
}
