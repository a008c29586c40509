// Stand-in for an appcompat internal (cascading popup entry): only the members the merged code calls.
package menuview;

public class PopupEntry {
    public MenuModel menu;
}
