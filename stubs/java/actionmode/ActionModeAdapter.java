// Stand-in for appcompat's SupportActionModeWrapper internal: only what the merged code names.
package actionmode;

public abstract class ActionModeAdapter extends android.view.ActionMode {
}
