// Stand-in for androidx.core's Insets as merged: only what the merged code names.
package insets;

public class EdgeInsets {
}
