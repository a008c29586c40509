package model;

/**
 * A menu tile: label, icon and whether it is always shown enabled.
 */
public class PlayerMenuItem {
    public String label;
    public int iconRes;
    public Boolean enabled;

    public PlayerMenuItem(String label, int iconRes, Boolean enabled) {
        this.label = label;
        this.iconRes = iconRes;
        this.enabled = enabled;
    }
}
