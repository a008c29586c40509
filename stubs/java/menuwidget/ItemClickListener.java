// Stand-in for an appcompat internal (menu item click listener): only the members the merged code calls.
package menuwidget;

public interface ItemClickListener {
}
