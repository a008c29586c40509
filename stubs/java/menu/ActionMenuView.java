// Stand-in for appcompat ActionMenuView internals (its presenter is private): only the members the merged code calls.
package menu;

public class ActionMenuView {
    public MenuPresenter V;
    public menuwidget.ItemClickListener e0;
    public br.com.zalvinix.lite.activity.ActivityBridge W;
}
