// Stand-in for an androidx core WindowInsetsAnimationCompat internal as the shrunk build names it: only the members the merged code uses.
package app.ui.helpers;

public class AdapterWrapper {
}
