// Stand-in for an appcompat internal (menu builder): only the members the merged code calls.
package menuview;

public class MenuModel {
}
