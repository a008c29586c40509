// Stand-in for appcompat's SupportActionModeWrapper.CallbackWrapper internal: only the members the merged code calls.
package actions;

import actionmode.ActionModeAdapter;
import actionmode.ActionModeCompat;

public class CallbackWrapper {
    public Object callback;
    public Object menus;
    public Object context;

    public ActionModeAdapter wrap(ActionModeCompat mode) {
        return null;
    }
}
