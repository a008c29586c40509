// Stand-in for androidx.core's SupportMenu as merged: only what the merged code names.
package menus;

public class MenuModel {
}
