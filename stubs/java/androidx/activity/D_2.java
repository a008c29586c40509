// Stand-in for activity's OnBackPressedDispatcher as the merged code passes it: only the members the merged code calls.
package androidx.activity;

public class D_2 {
}
