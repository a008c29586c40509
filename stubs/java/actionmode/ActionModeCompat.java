// Stand-in for appcompat's ActionMode internal: only what the merged code names.
package actionmode;

public class ActionModeCompat {
}
