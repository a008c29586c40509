// Stand-in for appcompat Toolbar internals (its menu view is private): only the members the merged code calls.
package menu;

public class Toolbar {
    public ActionMenuView C;
    public MenuHostHelper l0;
}
