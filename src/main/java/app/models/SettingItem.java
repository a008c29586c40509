/*
 * Pairs a setting's title with the resource id of its icon.
 */
package app.models;

public class SettingItem {
    public String title;
    public int iconRes;

    public SettingItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
