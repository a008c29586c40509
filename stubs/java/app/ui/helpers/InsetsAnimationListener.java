// Stand-in for an androidx core WindowInsetsAnimationCompat internal as the shrunk build names it: only the members the merged code uses.
package app.ui.helpers;

import widget.TransitionState;

public class InsetsAnimationListener {
    public TransitionState state;
}
