// Stand-in for an appcompat internal (menu item): only the members the merged code calls.
package menuview;

public class MenuEntryImpl {
}
